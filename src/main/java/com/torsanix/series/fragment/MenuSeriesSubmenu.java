/*
 * A small dialog menu with three icon buttons, each paired with a text label. A click posts a
 * MenuMovieCommandEvents carrying "new", "search" or "all_series" on the default EventBus and then
 * dismisses the dialog. Focus listeners swap each button's icon and its label colour between a
 * focused and a normal look. The first button starts focused. onResume centres the dialog and
 * sizes it to a quarter of the display width, with the height wrapping the content.
 */
package com.torsanix.series.fragment;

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

public class MenuSeriesSubmenu extends DialogFragment {

    private AppPreferences appPreferences;
    private Context mContext;
    /**
     * Set in onViewCreated; each button is paired by position with the label whose colour its
     * focus listener changes.
     */
    public ImageView btnNewMovie, btnSearchMovie, btnSearchAll;
    public TextView lblNewMov, lblSearchCat, lblAllMovie;

    public MenuSeriesSubmenu() {
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        this.mContext = getActivity().getApplicationContext();
        // The dialog window's background is made opaque black before the layout is inflated.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        return layoutInflater.inflate(R.layout.menu_series_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        btnNewMovie = view.findViewById(R.id.btnNewMovie);
        lblNewMov = view.findViewById(R.id.lblNewMov);
        btnSearchMovie = view.findViewById(R.id.btnSearchMovie);
        lblSearchCat = view.findViewById(R.id.lblSearchCat);
        btnSearchAll = view.findViewById(R.id.btnSearchAll);
        lblAllMovie = view.findViewById(R.id.lblAllMovie);

        // The focused icon is set by hand because the focus listener is attached only below, so
        // this requestFocus does not trigger it.
        btnNewMovie.requestFocus();
        btnNewMovie.setFocusable(true);
        btnNewMovie.setImageResource(R.mipmap.ic_new_movie_focus);

        // The command string is what subscribers receive; posting happens before dismiss.
        btnNewMovie.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EventBus.getDefault().post(new MenuMovieCommandEvents("new"));
                MenuSeriesSubmenu.this.dismiss();
            }
        });
        // Gaining focus shows the focus icon and ico_focus label colour; losing it shows the
        // "selected" icon and a white label.
        btnNewMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    btnNewMovie.setImageResource(R.mipmap.ic_new_movie_focus);
                    lblNewMov.setTextColor(ContextCompat.getColor(mContext, R.color.ico_focus));
                    return;
                }
                btnNewMovie.setImageResource(R.mipmap.ic_new_movie_selected);
                lblNewMov.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        });

        btnSearchMovie.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EventBus.getDefault().post(new MenuMovieCommandEvents("search"));
                MenuSeriesSubmenu.this.dismiss();
            }
        });

        // The search button uses a selected/normal icon pair, unlike the first button's
        // focus/selected pair.
        btnSearchMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    btnSearchMovie.setImageResource(R.mipmap.ic_search_movie_selected);
                    lblSearchCat.setTextColor(ContextCompat.getColor(MenuSeriesSubmenu.this.mContext, R.color.ico_focus));
                    return;
                }
                btnSearchMovie.setImageResource(R.mipmap.ic_search_movie_normal);
                lblSearchCat.setTextColor(ContextCompat.getColor(MenuSeriesSubmenu.this.mContext, R.color.white));
            }
        });

        // Sends "all_series" and closes the menu, like the other buttons.
        btnSearchAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EventBus.getDefault().post(new MenuMovieCommandEvents("all_series"));
                MenuSeriesSubmenu.this.dismiss();
            }
        });

        // Same focus styling pattern as the others, using the default/select icon pair for this
        // button.
        btnSearchAll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    btnSearchAll.setImageResource(R.mipmap.ic_holywood_select);
                    lblAllMovie.setTextColor(ContextCompat.getColor(mContext, R.color.ico_focus));
                    return;
                }
                btnSearchAll.setImageResource(R.mipmap.ic_holywood_default);
                lblAllMovie.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        });
    }

    public void onResume() {
        super.onResume();
        super.onResume();

        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        // This width is replaced below because the same window attributes are overwritten
        // afterwards.
        window.setLayout((width * 100), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // These are the attributes setLayout just changed, so this width wins: a 1920-pixel
        // display gives a 480-pixel dialog, with the height wrapping content.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = (display.getWidth() / 4);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }
}
