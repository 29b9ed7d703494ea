/*
 * Shows a small dialog menu of three image buttons, each paired with a text label, for choosing
 * how to browse movies. A click posts a MenuMovieCommandEvents on the EventBus with the command
 * string "new", "search" or "fullMovie" and closes the dialog, so the subscriber decides what
 * opens next. Focus changes swap a button's icon and recolour its label, and onResume sizes the
 * window to a quarter of the display width, centred on screen.
 */
package com.torsanix.movie.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torsanix.R;
import com.torsanix.movie.event.MenuMovieCommandEvents;
import com.torsanix.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;

public class MenuMovieSubmenu extends DialogFragment {
    public TextView lblAllMovie;
    public TextView lblSearchCat;
    public TextView lblNewMov;
    public ImageView btnSearchAll;
    public ImageView btnNewMovie;
    public ImageView btnSearchMovie;
    /**
     * This is the application context, used only to look up label colours in the focus listeners.
     */
    private Context mContext;
    private AppPreferences appPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        // Gives the dialog window a solid black background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        return inflater.inflate(R.layout.movie_menu_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        btnNewMovie = view.findViewById(R.id.btnNewMovie);
        lblNewMov = view.findViewById(R.id.lblNewMov);
        btnSearchMovie = view.findViewById(R.id.btnSearchMovie);
        lblSearchCat = view.findViewById(R.id.lblSearchCat);
        btnSearchAll = view.findViewById(R.id.btnSearchAll);
        lblAllMovie = view.findViewById(R.id.lblAllMovie);


        // The first button takes focus before its focus listener is attached below, so that
        // listener does not run for this first focus. The focused icon is therefore set by hand
        // here.
        btnNewMovie.requestFocus();
        btnNewMovie.setFocusable(true);
        btnNewMovie.setImageResource(R.mipmap.ic_new_movie_focus);
        btnNewMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // The command string is all the subscriber receives, so changing it needs a
                    // matching change wherever MenuMovieCommandEvents is handled.
                    EventBus.getDefault().post(new MenuMovieCommandEvents("new"));
                    dismiss();

            }
        });
        btnNewMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focused, the button shows its focus icon and an ico_focus label. When it
                // loses focus, it switches to the selected icon and white text.
                if (hasFocus) {
                    btnNewMovie.setImageResource(R.mipmap.ic_new_movie_focus);
                    lblNewMov.setTextColor(ContextCompat.getColor(mContext, R.color.ico_focus));
                } else {
                    btnNewMovie.setImageResource(R.mipmap.ic_new_movie_selected);
                    lblNewMov.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });

        btnSearchMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    EventBus.getDefault().post(new MenuMovieCommandEvents("search"));
                    dismiss();

            }
        });
        // This listener does the same icon and colour swap for the search button, using its own
        // icon pair.
        btnSearchMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    btnSearchMovie.setImageResource(R.mipmap.ic_search_movie_selected);

                    lblSearchCat.setTextColor(ContextCompat.getColor(mContext, R.color.ico_focus));
                } else {
                    btnSearchMovie.setImageResource(R.mipmap.ic_search_movie_normal);
                    lblSearchCat.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
        btnSearchAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    EventBus.getDefault().post(new MenuMovieCommandEvents("fullMovie"));
                    dismiss();

            }
        });
        // This listener does the same swap for the all-movies button.
        btnSearchAll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    btnSearchAll.setImageResource(R.mipmap.ic_holywood_select);

                    lblAllMovie.setTextColor(ContextCompat.getColor(mContext, R.color.ico_focus));
                } else {
                    btnSearchAll.setImageResource(R.mipmap.ic_holywood_default);
                    lblAllMovie.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs in onResume because the dialog window exists by then, and the size is applied
        // again each time the dialog comes back to the foreground.
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;

        // The attributes set below are applied after this layout call, so they decide the final
        // width.
        window.setLayout((100*width), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);



        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        // The final width is a quarter of the display width; for example, 1920 pixels gives 480,
        // and the height wraps the content.
        params.width = (display.getWidth() / 4);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The cast holds because a window's attributes are WindowManager.LayoutParams.
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);


    }



}
