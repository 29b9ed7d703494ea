/*
 * Binds the favourite-channel list to rows whose play and heart buttons take D-pad focus. Each row
 * is repainted from its focus state and from a fresh database lookup of whether its channel is
 * still a favourite. A play press or setSelectedPosition leaves a pending position; the next bind
 * of that row moves focus to its play button and clears it. The heart changes only the database,
 * never the list.
 */
package com.torsanix.favorite.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.favorite.event.FavoriteChannelSelectEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The favourite player's on-screen channel list. Pressing play on a row posts
 * FavoriteChannelSelectEvent with the row's channel and position; the heart removes the channel from
 * the favourites, or adds it back.
 */
public class FavoriteChannelLiveAdapter extends RecyclerView.Adapter<FavoriteChannelLiveAdapter.ViewHolder> {
    /**
     * null means no pending focus request; otherwise the row at this position takes the focus when
     * it is bound.
     */
    private Integer selectedPosition = null;
    /**
     * Held rather than copied, so a caller's changes to this list show only after it notifies the
     * adapter.
     */
    private final List<FavoriteChannel> favoriteChannels;
    private final Context mContext;
    private final VerticalGridView verticalGridView;

    public FavoriteChannelLiveAdapter(List<FavoriteChannel> favoriteChannels, Context context, VerticalGridView verticalGridView) {
        this.favoriteChannels = favoriteChannels;
        this.mContext = context;
        this.verticalGridView = verticalGridView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_live_channel_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final FavoriteChannel favoriteChannel = favoriteChannels.get(position);

        // The name must not be null, as it is upper-cased without a check.
        holder.channelName.setText(favoriteChannel.getChannelName().toUpperCase());
        holder.channelName.setSingleLine();
        // The marquee only scrolls while the TextView is selected, which focus switches on and off.
        holder.channelName.setMarqueeRepeatLimit(-1);
        holder.channelName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Starts on the unfocused play icon; the focus listener swaps it.
        holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play_hover));
        holder.imgPlay.setFocusable(true);
        holder.imgFavorite.setFocusable(true);
        // The tag lets code that holds only the row view get its channel back.
        holder.itemView.setTag(favoriteChannel);
        // Painted unfocused at bind, and channelSource must be set because it is unboxed to int
        // here; the focus listeners repaint when focus arrives.
        paintRow(holder, favoriteChannel.getChannelSource(), false);

        RequestOptions requestOptions = new RequestOptions();
        // A missing or failing icon URL shows no_channel_logo.
        requestOptions.error(R.drawable.no_channel_logo);
        Glide.with(mContext).load(favoriteChannel.getChannelIcon()).apply(requestOptions).into(holder.imgChannel);

        holder.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at this bind; remembering it lets the play button
                // regain focus when the row is bound again, for example after the list is
                // refreshed.
                selectedPosition = position;
                EventBus.getDefault().post(new FavoriteChannelSelectEvent(favoriteChannel, position));
            }
        });

        holder.imgPlay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                holder.imgPlay.setImageDrawable(mContext.getDrawable(hasFocus ? R.mipmap.ic_play : R.mipmap.ic_play_hover));
                paintRow(holder, favoriteChannel.getChannelSource(), hasFocus);
            }
        });

        // The heart also lights the whole row, so the row looks focused while either of its
        // buttons has focus.
        holder.imgFavorite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                paintRow(holder, favoriteChannel.getChannelSource(), hasFocus);
            }
        });

        holder.imgFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remove or add is decided from the database at press time, not from the row, so
                // two quick presses toggle twice.
                if (isFavorite(favoriteChannel.getChannelSource())) {
                    FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteFavoriteChannel(favoriteChannel.getChannelSource());
                } else {
                    // Reinserts the same object with its id, so the restored row takes back its
                    // old place in id order.
                    FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().insertFavoriteChannel(favoriteChannel);
                }
                // Repainted with the heart's own focus, which is where focus sits after the press.
                paintRow(holder, favoriteChannel.getChannelSource(), holder.imgFavorite.isFocused());
            }
        });

        // The first bind that matches a pending position consumes it, so focus is requested once;
        // for example, setSelectedPosition(3) followed by a rebind of row 3 focuses its play
        // button.
        if (selectedPosition != null && selectedPosition == position) {
            holder.imgPlay.requestFocus();
            selectedPosition = null;
        }
    }

    /**
     * Colours the row for its focus state and shows the heart for whether the channel is still a
     * favourite.
     */
    private void paintRow(ViewHolder holder, int channelSource, boolean focused) {
        // Runs a database query on every paint, including each focus change.
        boolean favorite = isFavorite(channelSource);
        // The heart's image follows the heart's own focus, while the row's colours follow the
        // focused argument.
        boolean favoriteFocused = holder.imgFavorite.isFocused();
        if (favorite) {
            holder.imgFavorite.setImageDrawable(mContext.getDrawable(favoriteFocused ? R.mipmap.ic_remove_favorite_default : R.mipmap.ic_remove_favorites_focus));
        } else {
            holder.imgFavorite.setImageDrawable(mContext.getDrawable(favoriteFocused ? R.mipmap.ic_add_favorite_select : R.mipmap.ic_add_favorites_focus));
        }
        holder.channelName.setSelected(focused);
        holder.channelName.setTextColor(ContextCompat.getColor(mContext, focused ? R.color.unibox_yellow : R.color.white));
        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, focused ? R.color.selector_focus : R.color.selector_unfocus));
    }

    private boolean isFavorite(int channelSource) {
        return FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getFavoriteChannel(channelSource).size() > 0;
    }

    /**
     * Call before notifying the adapter, so that the rebind of that row moves focus to its play
     * button.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return favoriteChannels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout constraintLayout;
        public TextView channelName;
        public ImageView imgFavorite, imgPlay, imgChannel;

        public ViewHolder(View itemView) {
            super(itemView);
            constraintLayout = (ConstraintLayout) itemView;
            channelName = itemView.findViewById(R.id.lblChannel);
            imgFavorite = itemView.findViewById(R.id.imgFavorite);
            imgPlay = itemView.findViewById(R.id.imgPlay);
            imgChannel = itemView.findViewById(R.id.imgChannel);
        }
    }
}
