/*
 * Binds a list of live channels to rows showing a logo, a scrolling name, a play button and a
 * favourite toggle. Focus listeners restyle a row's icons, text colour and background as focus
 * moves between the row and its two buttons. Pressing play records the position and posts two
 * EventBus events: the chosen channel with its index, then the whole list. Favourite state lives
 * in the app database: checkIfIsOnFavorites reads it, stores the answer in the shared
 * channelsIsOnFavorite field and picks the matching icon, and a favourite click re-reads it before
 * calling insertChannel or deleteChannel. A pending target in selectedPosition makes one bound row
 * request focus.
 */
package com.torsanix.live.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.live.event.ChannelClickFromNormalEvent;
import com.torsanix.live.event.ChannelSendCollection;
import com.torsanix.live.model.LiveChanModel;
import com.torsanix.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelLiveNormalAdapter extends RecyclerView.Adapter<ChannelLiveNormalAdapter.ViewHolder> implements Serializable {
    private static final String TAG = ChannelLiveNormalAdapter.class.getSimpleName();
    private Context mContext;
    private AppPreferences appPreferences;
    private final VerticalGridView verticalGridView;
    /**
     * The list is kept as given; getItemCount and every bind read it directly, so the RecyclerView
     * sees changes to it only after it is notified.
     */
    private List<LiveChanModel> liveChannelModels;
    /**
     * Pending focus target: -1 lets the first row bound take focus, an index targets that row
     * only, and null means nothing is pending. It starts at -1, so on first display the first
     * bound row gets focus.
     */
    private Integer selectedPosition = -1;
    /**
     * One flag for all rows, not one per row: it holds the last result written by
     * checkIfIsOnFavorites or insertChannel, whichever row that was for.
     */
    private Boolean channelsIsOnFavorite = false;

    /**
     * Looks up the row's child views once per inflated row; the fields are public so the adapter's
     * listeners can restyle them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout constraintLayout;

        public TextView channelName;
        public ImageView imgFavorite, imgPlay, imgChannel;

        public ViewHolder(View itemView) {
            super(itemView);

            constraintLayout = itemView.findViewById(R.id.container);
            channelName = itemView.findViewById(R.id.lblChannel);
            imgFavorite = itemView.findViewById(R.id.imgFavorite);
            imgPlay = itemView.findViewById(R.id.imgPlay);
            imgChannel = itemView.findViewById(R.id.imgChannel);
        }
    }

    public ChannelLiveNormalAdapter(List<LiveChanModel> liveChannelModels, Context mContext, VerticalGridView verticalGridView) {
        appPreferences = new AppPreferences(mContext);
        this.mContext = mContext;
        this.liveChannelModels = liveChannelModels;
        this.verticalGridView = verticalGridView;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Rows are recycled, so a view may still carry another channel's styling; the default
            // add and play icons are restored before the database check below adjusts them.
            holder.imgFavorite.setVisibility(View.VISIBLE);
            holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
            holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play_hover));
            holder.imgPlay.setFocusable(true);

            holder.channelName.setText(liveChannelModels.get(position).getName().toUpperCase());
            // Single line, marquee ellipsis and a repeat limit of -1 make a long name scroll
            // without end, but only while the TextView is selected, which the focus listeners
            // switch on and off.
            holder.channelName.setSingleLine();
            holder.channelName.setMarqueeRepeatLimit(-1);
            holder.channelName.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            // The tag carries the model, so code holding only the view can reach its channel
            // without a position.
            holder.itemView.setTag(liveChannelModels.get(position));

            // Matches the favourite icon to the database for this stream id. The query runs on the
            // binding thread at every bind.
            checkIfIsOnFavorites(liveChannelModels.get(position).getStreamId(), holder);

            // error() shows the no-logo drawable when the icon fails to load; into() also replaces
            // any earlier Glide load into this ImageView, so a recycled row does not keep the
            // previous logo.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.drawable.no_channel_logo);
            requestOptions.isDiskCacheStrategySet();
            Glide.with(mContext)
                    .load(liveChannelModels.get(position).getStreamIcon())
                    .apply(requestOptions)
                    .into(holder.imgChannel);

            // position is the bind-time index held by the listener. Storing it in selectedPosition
            // makes this row take focus again when it is next bound; the channel event is posted
            // before the list event.
            holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    EventBus.getDefault().post(new ChannelClickFromNormalEvent(liveChannelModels.get(position), position));
                    EventBus.getDefault().post(new ChannelSendCollection(liveChannelModels));
                }
            });

            // Focus on the play button highlights the whole row, with a yellow name and the focus
            // background; losing it restores the white name and the unfocused background.
            holder.imgPlay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play));
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
                    } else {
                        holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play_hover));
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                    }
                }
            });

            // The row itself changes only the name's colour and marquee, not the background, which
            // its child buttons control.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (isFocus) {
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                    } else {
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                }
            });

            // In both branches the icon and colours set first are then replaced by
            // checkIfIsOnFavorites, which picks the add or remove variant from the stored state;
            // those first settings remain only if the lookup throws.
            holder.imgFavorite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorite_select));
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));

                        checkIfIsOnFavorites(liveChannelModels.get(position).getStreamId(), holder);
                    } else {
                        holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));

                        checkIfIsOnFavorites(liveChannelModels.get(position).getStreamId(), holder);
                    }
                }
            });

            // The database is re-read first because channelsIsOnFavorite is shared and may hold
            // another row's result. For example, if stream 42 already has a stored row, the check
            // sets true and the click deletes it; otherwise a FavoriteChannel with its id, icon
            // and name is inserted.
            holder.imgFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkIfIsOnFavorites(liveChannelModels.get(position).getStreamId(), holder);
                    if (channelsIsOnFavorite) {
                        deleteChannel(liveChannelModels.get(position).getStreamId(), holder);
                    } else {
                        insertChannel(liveChannelModels.get(position).getStreamId(), holder, liveChannelModels.get(position).getStreamIcon(), liveChannelModels.get(position).getName());
                    }
                }
            });

            // With -1 whichever row binds first takes focus; otherwise only the stored row does.
            // Clearing to null limits this to a single row per request.
            if (selectedPosition != null && (selectedPosition == -1 || selectedPosition == position)) {
                holder.itemView.requestFocus();
                selectedPosition = null;
            }
        } catch (Resources.NotFoundException e) {
        }
    }

    /**
     * channelSource is the stream id that getFavoriteChannel and deleteFavoriteChannel also use as
     * the key. After the insert the icon becomes a remove variant, the focused one when the button
     * has focus. The flag is set only after the insert and restyle succeed; if any step throws,
     * the exception is dropped and the flag keeps its old value.
     */
    private void insertChannel(int channelSource, ViewHolder holder, String channelIcon, String channelName) {
        try {
            FavoriteChannel favoriteChannel = new FavoriteChannel();
            favoriteChannel.channelSource = channelSource;
            favoriteChannel.channelName = channelName;
            favoriteChannel.channelIcon = channelIcon;

            FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().insertFavoriteChannel(favoriteChannel);

            if (holder.imgFavorite.isFocused()) {
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorite_default));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
            } else {
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorites_focus));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
            }

            channelsIsOnFavorite = true;
            holder.imgFavorite.refreshDrawableState();
        } catch (Exception ignored) {
        }
    }

    /**
     * Mirrors insertChannel with the add icons. It leaves channelsIsOnFavorite as it was; the
     * check that every favourite click runs first sets it again.
     */
    private void deleteChannel(int channelSource, ViewHolder holder) {
        try {
            FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteFavoriteChannel(channelSource);

            if (holder.imgFavorite.isFocused()) {
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorite_default));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
            } else {
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
            }

            holder.imgFavorite.refreshDrawableState();
        } catch (Exception ignored) {
        }
    }

    /**
     * Any count above zero means favourite, so several stored rows for one stream id still read as
     * one favourite. There are four outcomes: stored and focused gives the focused remove icon
     * with the row highlighted, stored and unfocused gives the plain remove icon, and not stored
     * gives the matching add icons. On an exception the flag and the views keep their previous
     * values.
     */
    private void checkIfIsOnFavorites(int channelSource, ViewHolder holder) {
        try {
            if (FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getFavoriteChannel(channelSource).size() > 0) {
                channelsIsOnFavorite = true;
                if (holder.imgFavorite.isFocused()) {
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorite_default));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
                } else {
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorites_focus));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                }
            } else {
                if (holder.imgFavorite.isFocused()) {
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorite_select));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
                } else {
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                }

                channelsIsOnFavorite = false;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The row at this position requests focus when it is next bound. No rebind is triggered here.
     */
    public void setSelectedPosition(int position) {
        // Passing -1 again lets whichever row binds next take focus.
        this.selectedPosition = position;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_live_normal_adapter_layout, parent, false);
        // The holder looks up its child views once here, and every later bind of this row reuses
        // them.
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list on each call, so it follows any change to
        // that list.
        return liveChannelModels.size();
    }
}
