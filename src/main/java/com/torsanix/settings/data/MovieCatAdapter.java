/*
 * Binds a list of LiveCatModel categories into rows that show each upper-cased name as a scrolling
 * label. Gaining or losing focus restyles a row and posts a FirstMovieCatEvent. A click stores
 * that category in AppPreferences as the first movie category, resets the home screen's last row
 * and item, and posts a click event. selectedPosition decides which bound row takes focus, and it
 * does so only once.
 */
package com.torsanix.settings.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanix.R;
import com.torsanix.live.model.LiveCatModel;
import com.torsanix.settings.event.FirstMovieCatEvent;
import com.torsanix.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MovieCatAdapter extends RecyclerView.Adapter<MovieCatAdapter.ViewHolder> implements Serializable {
    private final List<LiveCatModel> liveCatModels;
    private static final String TAG = MovieCatAdapter.class.getSimpleName();
    private final Context mContext;
    private final HorizontalGridView horizontalGridView;
    /**
     * The row at this position requests focus when bound; the initial -1 lets the next bound row
     * request focus. Binding then resets it to null so later rows don't steal focus.
     */
    private Integer selectedPosition = -1;
    private final AppPreferences appPreferences;



    /**
     * Looks up the label and container views once per inflated row, so rebinding skips
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout constraintLayout;
        public TextView categoryName;
        public TextView totalCh;
        public ViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryName);
            constraintLayout = itemView.findViewById(R.id.container);
        }
    }

    public MovieCatAdapter(List<LiveCatModel> liveCatModels, Context context, HorizontalGridView mHorizontalGridView) {
        this.liveCatModels = liveCatModels;
        this.mContext = context;
        this.horizontalGridView = mHorizontalGridView;
        this.appPreferences = new AppPreferences(context);
    }


    /**
     * Arms the focus request for the row at this position when it is next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Stores the bound model as the row view's tag, so it can be read back from the view.
            holder.categoryName.setText(liveCatModels.get(position).getCategoryName().toUpperCase());
            holder.itemView.setTag(liveCatModels.get(position));
            holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.categoryName.setSingleLine();
            // A single line with a marquee and a repeat limit of -1 scrolls without end, but only
            // while the label is selected, which the focus listener switches on and off.
            holder.categoryName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.categoryName.setMarqueeRepeatLimit(-1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so the listener acts on that
                    // index.
                    selectedPosition = position;
                    // Rebinds every row. Because selectedPosition now holds this position, the
                    // clicked row requests focus when it is bound.
                    notifyDataSetChanged();
                    // Saves the category's index, id and name, and zeroes the home screen's last
                    // row and item.
                    appPreferences.setFirstMovieCatPosition(position);
                    appPreferences.setFirstMovieCat(liveCatModels.get(position).getCategoryId());
                    appPreferences.setFirstMovieCatName(liveCatModels.get(position).getCategoryName());
                    appPreferences.setHomeLastSelectedRow(0);
                    appPreferences.setHomeLastSelectedItem(0);
                    appPreferences.prefsEditor.apply();
                    appPreferences.prefsEditor.commit();
                    // Click events carry the flags (false, true), focus gain (true, false) and
                    // focus loss (false, false). Appending "" turns a null name into the text
                    // "null".
                    EventBus.getDefault().post(new FirstMovieCatEvent(liveCatModels.get(position).getCategoryName()+"",false,true));
                }
            });
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focus turns the label yellow at 16 and starts its marquee; losing focus
                    // restores white at 14 and stops the scroll.
                    if (hasFocus) {
                        holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                        holder.categoryName.setSelected(true);
                        holder.categoryName.setTextSize(16);
                        EventBus.getDefault().post(new FirstMovieCatEvent(liveCatModels.get(position).getCategoryName()+"",true,false));
                    }
                    else {
                        holder.categoryName.setSelected(false);
                        holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.categoryName.setTextSize(14);
                        EventBus.getDefault().post(new FirstMovieCatEvent(liveCatModels.get(position).getCategoryName()+"",false,false));
                    }
                }
            });

            /*
             * set selected position
             */
            if (selectedPosition != null && (selectedPosition == -1 || selectedPosition == position)) {
                // Example: with the initial -1, the first row bound takes focus and the field
                // becomes null, so no other row grabs focus. After a click on row 3, only row 3
                // takes focus during the rebind.
                holder.itemView.requestFocus();
                selectedPosition = null;
            }
        } catch (Resources.NotFoundException e) {
        }

    }





    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_cat_set_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    @Override
    public int getItemCount() {
        // Matches the size of the list passed in, so the list must not be null.
        return liveCatModels.size();
    }
}
