/*
 * Shows live TV category models as rows in a vertical grid, with upper-case marquee names and a
 * highlighted style on the focused row. Clicking a row sets it as the pending focus target,
 * triggers a full rebind, posts a LiveCategorySelectedEvent on the default EventBus and saves the
 * row position, category id and name through AppPreferences. onBindViewHolder reads
 * selectedPosition, gives focus to the first bound row that matches and resets it to null. Focus
 * therefore moves once per click or per setSelectedPosition call.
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

public class CategoryLiveOnScreenAdapter extends RecyclerView.Adapter<CategoryLiveOnScreenAdapter.ViewHolder> implements Serializable {
    private static final String TAG = CategoryLiveOnScreenAdapter.class.getSimpleName();
    /**
     * Kept by reference and indexed by adapter position on each bind and click. getItemCount
     * returns its size.
     */
    private final List<LiveCatModel> liveCatModels;
    private final VerticalGridView verticalGridView;
    private final Context mContext;
    /**
     * The row bound at this position requests focus once. A negative value, such as the initial
     * -1, makes the first bound row request focus.
     */
    private Integer selectedPosition = -1;
    private final AppPreferences appPreferences;

    public CategoryLiveOnScreenAdapter(List<LiveCatModel> liveCatModels, Context context, VerticalGridView mVerticalGridView) {
        this.liveCatModels = liveCatModels;
        mContext = context;
        verticalGridView = mVerticalGridView;
        // The click handler saves the selected category through this object's prefsEditor.
        appPreferences = new AppPreferences(context);
    }

    /**
     * The row at this position requests focus once when next bound; -1 makes the next bound row do so.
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
            // Binding always restores the unfocused look first, since a reused holder can arrive
            // still styled as focused from its previous row.
            holder.categoryName.setText(liveCatModels.get(position).getCategoryName().toUpperCase());
            holder.itemView.setTag(liveCatModels.get(position));

            holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.categoryName.setSingleLine();
            holder.categoryName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A limit of -1 loops the marquee without end. It runs only while the TextView is
            // selected, which the focus listener toggles.
            holder.categoryName.setMarqueeRepeatLimit(-1);
            holder.categoryName.setTextSize(14);
            holder.containers.setBackgroundColor(ContextCompat.getColor(mContext,
                    R.color.selector_unfocus));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting the position before notifyDataSetChanged makes this row take focus
                    // when it is rebound.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // The tag holds the model bound at this position, so the event matches the
                    // item that the preference writes read from the list.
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
                    // On focus gain the row gets yellow 16sp text, its marquee starts and the
                    // background turns to the focused colour. On loss it returns to white 14sp
                    // text on the unfocused background.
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

            // The selected item takes focus once when bound after the selection was set
            if (selectedPosition != null && (selectedPosition < 0 || selectedPosition == position)) {
                holder.itemView.requestFocus();
                selectedPosition = null;
            }
        } catch (Resources.NotFoundException e) {
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated from category_on_screen_adapter_layout without attaching it to the
        // parent, because RecyclerView attaches it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_on_screen_adapter_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows, so a pending focus request stays set until a row is bound.
        return liveCatModels.size();
    }
}
