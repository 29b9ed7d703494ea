/*
 * Binds each season episode to a row showing its number and title, plus a watched marker when the
 * database holds a last-watched record for the episode id. Clicks and focus post
 * EpisodeSelectedEvent and EpisodeFocusedEvent, carrying the model from the row's tag and the
 * bound position. Focus also turns the title yellow and starts its marquee. selectedPosition holds
 * a one-time focus request that is used during binding.
 */
package com.torsanix.series.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.database.dao.SeriesWatched;
import com.torsanix.series.events.EpisodeFocusedEvent;
import com.torsanix.series.events.EpisodeSelectedEvent;
import com.torsanix.series.model.EpisodesModel;
import com.torsanix.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EpisodeSeasonAdapter extends RecyclerView.Adapter<EpisodeSeasonAdapter.ViewHolder> implements Serializable {

    private static final String TAG = EpisodeSeasonAdapter.class.getSimpleName();
    int number;
    /**
     * The list passed to the constructor is kept as is; getItemCount reads its size, so changes to
     * it need a notify call before they show.
     */
    public List<EpisodesModel> episodeModels;
    private final Context mContext;
    private final AppPreferences appPreferences;
    private final RecyclerView mRecyclerView;
    private List<SeriesWatched> seriesWatched;
    /**
     * The row at this position requests focus when it is bound, then the field is cleared.
     * Starting at 0 gives focus to the first row.
     */
    private Integer selectedPosition = 0;

    public EpisodeSeasonAdapter(List<EpisodesModel> episodeModelList, Context context, RecyclerView recyclerView) {
        this.episodeModels = episodeModelList;
        mContext = context;
        mRecyclerView = recyclerView;
        appPreferences = new AppPreferences(context);
    }

    /**
     * Arms one focus request for the row at this position.
     */
    public void setSelectedPosition(int position) {
        // Only records the position. Nothing is rebound here, so focus happens on the next bind of
        // that row, which the caller must trigger.
        selectedPosition = position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView episodeName;
        public ImageView watchedSeries;

        public ViewHolder(View v) {
            super(v);
            episodeName = v.findViewById(R.id.lblEpisodeName);
            watchedSeries = v.findViewById(R.id.imgSeriesWatched);
            // Starts hidden; each bind then sets it from the database lookup.
            watchedSeries.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public EpisodeSeasonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_menu_episode_new, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            number = position + 1;
            try {
                // The marquee scrolls only while the TextView is selected, which the focus
                // listener sets; a repeat limit of -1 scrolls without end. If the title is null,
                // toUpperCase throws and the fallback below shows just the episode number.
                holder.episodeName.setText(episodeModels.get(position).getEpisodeNum() + " " + episodeModels.get(position).getTitle().toUpperCase());
                holder.episodeName.setSingleLine();
                holder.episodeName.setMarqueeRepeatLimit(-1);
                holder.episodeName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.itemView.setTag(episodeModels.get(position));
            } catch (Exception e) {
                e.printStackTrace();
                holder.itemView.setTag(episodeModels.get(position));
                holder.episodeName.setText(String.valueOf(episodeModels.get(position).getEpisodeNum()));
            }

            // Runs one DAO query per bind on the binding thread, parsing the model id as an
            // Integer. Any returned record shows the marker and none hides it, which also resets
            // recycled rows.
            List<SeriesWatched> watchedSeries = FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatchedEpisode(Integer.valueOf(episodeModels.get(position).getId()));
            if (watchedSeries.size() > 0) {
                holder.watchedSeries.setVisibility(View.VISIBLE);
            } else {
                holder.watchedSeries.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model comes from the view's tag set during binding; the position is the
                    // one captured at bind time.
                    EventBus.getDefault().post(new EpisodeSelectedEvent((EpisodesModel) v.getTag(), position));
                }
            });
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        EventBus.getDefault().post(new EpisodeFocusedEvent((EpisodesModel) v.getTag(), position));
                        holder.episodeName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                        holder.episodeName.setSelected(true);
                    } else {
                        holder.episodeName.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        holder.episodeName.setSelected(false);
                    }
                }
            });

            // The null check is needed before unboxing for the comparison. Example: after
            // setSelectedPosition(3), binding row 3 requests focus and clears the field, so later
            // rebinds of row 3 do not take focus again.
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
        return episodeModels.size();
    }
}
