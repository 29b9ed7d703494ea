/*
 * Binds a list of live TV category models to rows of a vertical grid, showing each name in upper
 * case with a scrolling marquee and restyling a row as it gains or loses focus. A click on a row
 * marks it as the focus target, rebinds every row, posts a LiveCategorySelectedEvent on the
 * default EventBus and stores the position, category id and name through AppPreferences.
 * selectedPosition is the state shared by the click handler, setSelectedPosition and
 * onBindViewHolder. Binding consumes it by focusing the matching row and then clearing it to null,
 * so each request moves focus once.
 */
package com.torsanix.live.data;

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
import com.torsanix.live.event.LiveCategorySelectedEvent;
import com.torsanix.live.model.LiveCatModel;
import com.torsanix.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryLiveNormalAdapter extends RecyclerView.Adapter<CategoryLiveNormalAdapter.ViewHolder> implements Serializable {
    private static final String TAG = CategoryLiveNormalAdapter.class.getSimpleName();
    /**
     * Held by reference. Rows are read from it by position on each bind and click, and its size is
     * the row count.
     */
    private final List<LiveCatModel> liveCatModels;
    private final VerticalGridView verticalGridView;
    private final Context mContext;
    /**
     * Null means no pending focus request. A row position gives focus to that row when it is
     * bound. Starting at -1 means the first row bound takes focus.
     */
    private Integer selectedPosition = -1;
    private final AppPreferences appPreferences;

    public CategoryLiveNormalAdapter(List<LiveCatModel> liveCatModels, Context context, VerticalGridView mVerticalGridView) {
        this.liveCatModels = liveCatModels;
        mContext = context;
        verticalGridView = mVerticalGridView;
        // The click handler writes the chosen category through this object's prefsEditor.
        appPreferences = new AppPreferences(context);
    }

    /**
     * Re-arms the one-time focus request for the row at this position, or for the next bind
     * when -1.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryName,totalCh;

        public ConstraintLayout containers;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryName);
            containers = itemView.findViewById(R.id.container);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // Each bind first resets text, colour, size and background to the unfocused style,
            // because a recycled holder may still carry the focused style of the row it showed
            // before.
            holder.categoryName.setText(liveCatModels.get(position).getCategoryName().toUpperCase());
            holder.itemView.setTag(liveCatModels.get(position));

            holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.categoryName.setSingleLine();
            holder.categoryName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A limit of -1 repeats the marquee without end. It only scrolls while the TextView is
            // selected, which the focus listener switches on and off.
            holder.categoryName.setMarqueeRepeatLimit(-1);
            holder.categoryName.setTextSize(14);
            holder.containers.setBackgroundColor(ContextCompat.getColor(mContext,
                    R.color.selector_unfocus));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // notifyDataSetChanged rebinds every row. With selectedPosition now set to
                    // this row, this row takes focus when it is rebound.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // The tag was set at bind time to the model at this position, so the event
                    // carries the same item that the preference writes below read from the list.
                    EventBus.getDefault().post(new LiveCategorySelectedEvent((LiveCatModel) view.getTag(), position));
                    appPreferences.setLastCategoryMenuPosition(position);
                    appPreferences.setLiveSelectedCatId(Integer.valueOf(liveCatModels.get(position).getCategoryId()));
                    appPreferences.setLiveSelectedCatName(liveCatModels.get(position).getCategoryName());

                    appPreferences.prefsEditor.apply();
                    appPreferences.prefsEditor.commit();
                }
            });
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // A true value means the row gained focus. It gets yellow 16sp text, a running
                    // marquee and the focused background. On loss, the bind-time defaults come
                    // back.
                    if (b) {
                        holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                        holder.categoryName.setSelected(true);
                        holder.categoryName.setTextSize(16);
                        holder.containers.setBackgroundColor(ContextCompat.getColor(mContext,
                                R.color.selector_focus));
                    } else {
                        holder.categoryName.setSelected(false);
                        holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.categoryName.setTextSize(14);
                        holder.containers.setBackgroundColor(ContextCompat.getColor(mContext,
                                R.color.selector_unfocus));
                    }
                }
            });

            // The selected item (or the next bound item for -1) takes focus once after the selection was set
            if (selectedPosition != null && (selectedPosition == -1 || selectedPosition == position)) {
                holder.itemView.requestFocus();
                selectedPosition = null;
            }
        } catch (Resources.NotFoundException e) {
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to the parent, because RecyclerView adds it to
        // the grid itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_live_normal_adapter_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        // With an empty list no row is bound, so an initial -1 stays pending until rows appear.
        return liveCatModels.size();
    }
}
