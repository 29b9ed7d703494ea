/*
 * Shows movie categories as rows in a vertical grid. Each bind writes the uppercased name, resets
 * the unfocused colours and wires the listeners. Focus restyles the row and starts its marquee,
 * and a click posts MovieCategoryPressedEvent on the default EventBus. The selectedPosition field
 * is shared by setSelectedPosition, the click handler and binding: whichever sets it, the next
 * bind of the matching row requests focus and clears it. A click therefore rebinds every row so
 * that focus returns to the clicked one.
 */
package com.torsanix.movie.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanix.R;
import com.torsanix.live.model.LiveCatModel;
import com.torsanix.movie.event.MovieCategoryPressedEvent;
import com.torsanix.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MovieCategoryAdapter extends RecyclerView.Adapter<MovieCategoryAdapter.ViewHolder> implements Serializable {
    // Tag for logging
    private static final String TAG = MovieCategoryAdapter.class.getSimpleName();
    /**
     * Kept as the caller's list, not a copy, and read on every bind and count, so changes to it
     * need a notify call before the grid sees them.
     */
    private final List<LiveCatModel> movieCatModels;
    private final Context mContext;
    private final VerticalGridView verticalGridView;
    private final AppPreferences appPreferences;
    /**
     * A non-null value makes the row at that position request focus once when bound; -1 arms
     * this for the first bind.
     */
    private Integer selectedPosition = -1;

    /**
     * Constructor for the category items
     *
     * @param context Context
     */
    public MovieCategoryAdapter(List<LiveCatModel> movieCatModels, Context context, VerticalGridView mVerticalGridView) {
        this.movieCatModels = movieCatModels;
        mContext = context;
        verticalGridView = mVerticalGridView;
        appPreferences = new AppPreferences(context);
    }

    /*
     * Mengarah ke item yang dipilih
     * */
    public void setSelectedPosition(int position) {
        // Arms one focus request for the row at this position; -1 arms it for the next bind.
        selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Only a missing resource is caught; it leaves the row partly bound, and any other
        // exception from these steps still reaches the caller.
        try {

            // Locale.ROOT keeps casing independent of the device language, so, for example, a
            // lowercase i always becomes I.
            holder.categoryName.setText(movieCatModels.get(position).getCategoryName().toUpperCase(Locale.ROOT));
            // The model rides on the view so the click handler reads the row's own item.
            holder.itemView.setTag(movieCatModels.get(position));
            holder.categoryName.setSingleLine();
            holder.categoryName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // -1 repeats the marquee without end; it scrolls only while the text is selected,
            // which the focus listener toggles.
            holder.categoryName.setMarqueeRepeatLimit(-1);
            // Recycled holders may still carry focused styling, so the unfocused colour and the
            // 14sp size are reset on every bind.
            holder.containers.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
            holder.categoryName.setTextSize(14);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    // Rebinding all rows reruns the focus check below, so the clicked row, now
                    // armed, takes focus again.
                    notifyDataSetChanged();
                    LiveCatModel movieCatModel = (LiveCatModel) view.getTag();
                    EventBus.getDefault().post(new MovieCategoryPressedEvent(movieCatModel, position));
                }
            });

            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Focus enlarges the text to 16sp, colours it yellow and starts the marquee;
                    // losing focus restores white 14sp text and the unfocused background.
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

            // The row at the selected position (or, for -1, whichever row binds first) takes focus,
            // then the flag is cleared so later binds leave focus alone.
            if (selectedPosition != null && (selectedPosition == -1 || selectedPosition == position)) {
                holder.itemView.requestFocus();
                selectedPosition = null;
            }

        } catch (Resources.NotFoundException e) {
            // Do nothing
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_category_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return movieCatModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryName, totalCh;
        public ConstraintLayout containers;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryName);
            containers = itemView.findViewById(R.id.containers);
        }
    }

}
