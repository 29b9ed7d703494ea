/*
 * Lists series categories, taken from LiveCatModel items, as rows in a VerticalGridView. Each row
 * shows the category name in capitals as a single-line marquee. Focus enlarges the name from 14 to
 * 16 sp, turns it yellow and swaps the row background, and losing focus reverses these changes.
 * Clicking a row records its position as the focus request, rebinds all rows and posts
 * SeriesCategoryClickEvent with the tagged model and position.
 */
package com.torsanix.series.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanix.R;
import com.torsanix.live.model.LiveCatModel;
import com.torsanix.series.events.SeriesCategoryClickEvent;
import com.torsanix.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeriesCategoryAdapter extends RecyclerView.Adapter<SeriesCategoryAdapter.ViewHolder> implements Serializable {

    private static final String TAG = SeriesCategoryAdapter.class.getSimpleName();
    /**
     * The list is kept as passed; getItemCount reads its size directly.
     */
    private final List<LiveCatModel> movieCatModels;
    private final Context mContext;
    private final AppPreferences appPreferences;
    private final VerticalGridView verticalGridView;

    public SeriesCategoryAdapter(List<LiveCatModel> movieCatModels, Context context, VerticalGridView mVerticalGridView) {
        this.movieCatModels = movieCatModels;
        mContext = context;
        verticalGridView = mVerticalGridView;
        appPreferences = new AppPreferences(context);
    }

    /**
     * Null means no pending focus request. The initial -1 makes the first row bound request
     * focus; any other value focuses the row at that position. The field is then cleared.
     */
    private Integer selectedPosition = -1;

    /**
     * Stores a focus request for the next bind; passing -1 makes whichever row is bound next take
     * focus.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView totalCh;
        public TextView categoryName;
        public ConstraintLayout containers;

        public ViewHolder(View v) {
            super(v);
            categoryName = v.findViewById(R.id.categoryName);
            containers = v.findViewById(R.id.container);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            holder.categoryName.setText(movieCatModels.get(position).getCategoryName().toUpperCase());
            holder.itemView.setTag(movieCatModels.get(position));
            holder.categoryName.setSingleLine();
            holder.categoryName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.categoryName.setMarqueeRepeatLimit(-1);
            // Size and background are reset on every bind because holders are reused; a holder
            // last shown focused would otherwise keep the larger text and the focus background.
            holder.categoryName.setTextSize(14);

            holder.containers.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds every visible row. The row whose position
                    // matches selectedPosition takes focus and clears it.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // notifyDataSetChanged only schedules the rebinding, so the event is posted
                    // before the clicked row rebinds and takes focus again.
                    EventBus.getDefault().post(new SeriesCategoryClickEvent((LiveCatModel) v.getTag(), position));
                }
            });
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                        holder.categoryName.setSelected(true);
                        holder.categoryName.setTextSize(16);
                        holder.containers.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));

                    } else {
                        holder.categoryName.setSelected(false);
                        holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.categoryName.setTextSize(14);
                        holder.containers.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                    }
                }
            });
            // Example: with the initial -1, the first row bound, whatever its position, takes
            // focus and the field becomes null. A later click on row 5 sets the field to 5, and
            // the rebind of row 5 focuses it.
            if (selectedPosition != null && (selectedPosition == -1 || selectedPosition == position)) {
                // Focus the selected item (or the first bound for -1), then clear the request
                holder.itemView.requestFocus();
                selectedPosition = null;
            }
        } catch (Resources.NotFoundException e) {

        }

    }

    @Override
    public SeriesCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_live_cat_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return movieCatModels.size();
    }
}
