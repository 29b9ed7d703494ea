/*
 * Lists seasons as rows with their name and episode count. Clicking a row posts
 * SeasonSelectedEvent and focusing it posts SeasonFocusEvent, each carrying the model from the row
 * tag and the bound position. Focus also turns the name yellow, and losing it turns the name
 * white. A one-time focus request, set through setSelectedPosition, is consumed during binding.
 */
package com.torsanix.series.data;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanix.R;
import com.torsanix.series.events.SeasonFocusEvent;
import com.torsanix.series.events.SeasonSelectedEvent;
import com.torsanix.series.model.SeasonsModel;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeasonMenuAdapter extends RecyclerView.Adapter<SeasonMenuAdapter.ViewHolder> implements Serializable {

    private static final String TAG = SeasonMenuAdapter.class.getSimpleName();
    private final List<SeasonsModel> seasonModelList;
    private final Context mContext;
    private final RecyclerView mRecyclerView;

    public SeasonMenuAdapter(List<SeasonsModel> seasonModelList, Context context, RecyclerView recyclerView) {
        this.seasonModelList = seasonModelList;
        mContext = context;
        mRecyclerView = recyclerView;
    }

    /**
     * The row at this position requests focus when it is bound, then the field is cleared. The
     * initial 0 focuses the first row.
     */
    private Integer selectedPosition = 0;

    /**
     * Only stores the position; the focus request takes effect when that row is next bound, and
     * nothing here triggers a rebind.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView episodeTotal, seasonName, seasonId;

        public ViewHolder(View v) {
            super(v);
            seasonName = v.findViewById(R.id.seasonName);
            episodeTotal = v.findViewById(R.id.episodeTotal);
        }
    }

    @Override
    public SeasonMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_menu_season, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(SeasonMenuAdapter.ViewHolder holder, final int position) {
        try {
            holder.seasonName.setText(seasonModelList.get(position).getName());
            // The count is joined straight to the word, e.g. 8 gives "8episodes".
            holder.episodeTotal.setText(seasonModelList.get(position).getEpisodeCount() + "episodes");
            // The tag lets the listeners read the model from the row's current binding rather than
            // from the list.
            holder.itemView.setTag(seasonModelList.get(position));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new SeasonSelectedEvent((SeasonsModel) v.getTag(), position));
                }
            });

            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // The colour changes before the event is posted, so subscribers run with
                        // the row already highlighted.
                        holder.seasonName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                        EventBus.getDefault().post(new SeasonFocusEvent((SeasonsModel) v.getTag(), position));
                    } else {
                        holder.seasonName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                }
            });

            // Example: with the initial 0, binding row 0 requests focus and sets the field to
            // null, so no later bind takes focus until setSelectedPosition is called again.
            if (selectedPosition != null && selectedPosition == position) {
                // Focus the selected item when it is bound, then clear the request
                holder.itemView.requestFocus();
                selectedPosition = null;
            }
        } catch (Resources.NotFoundException e) {

        }
    }

    @Override
    public int getItemCount() {
        return seasonModelList.size();
    }

}
