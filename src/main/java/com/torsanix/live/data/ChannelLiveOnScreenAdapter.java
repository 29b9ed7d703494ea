/*
 * Binds a list of live-channel models into rows of a TV-style vertical grid, each showing a logo,
 * an upper-cased scrolling name, a play button and a favorite toggle. On construction it announces
 * the list and the first channel's category id on the default EventBus, and a play click posts a
 * full-screen selection event with the model and its row. Favorite state lives in the app
 * database, keyed by stream id: checkIfIsOnFavorites reads it, insertChannel and deleteChannel
 * write it, and all three repaint the row's icon, text colour and background depending on whether
 * the favorite image has focus. The selectedPosition field picks which bound row takes focus,
 * once, and the channelsIsOnFavorite flag is shared by every row.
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
import com.torsanix.live.event.FullScreenChannelSelectedEvent;
import com.torsanix.live.event.SendChannelOnSelectedCategory;
import com.torsanix.live.model.LiveChanModel;
import com.torsanix.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelLiveOnScreenAdapter extends RecyclerView.Adapter<ChannelLiveOnScreenAdapter.ViewHolder>implements Serializable {
    @SuppressWarnings("unused")
    private static final String TAG = ChannelLiveOnScreenAdapter.class.getSimpleName();
    /**
     * Row that should request focus on its next bind. -1 means the first row bound, and null means
     * no row. onBindViewHolder resets it to null after one row has taken focus, so later binds
     * leave focus alone until setSelectedPosition or a play click sets it again.
     */
    private Integer selectedPosition = -1;
    /**
     * One flag for the whole adapter, not one per row. It holds the result of the most recent
     * favorite lookup or insert for whichever row ran it, so the click handler re-queries the
     * database before reading it.
     */
    private Boolean channelsIsOnFavorite = false;
    /**
     * The caller's list is kept by reference, and getItemCount and every bind read it directly.
     */
    private final List<LiveChanModel> liveChannelModels;
    private final Context mContext;
    private final VerticalGridView verticalGridView;
    private final AppPreferences appPreferences;
    public ChannelLiveOnScreenAdapter(List<LiveChanModel> liveChannelModels, Context context, VerticalGridView verticalGridView) {
        this.appPreferences = new AppPreferences(context);
        this.mContext = context;
        this.liveChannelModels = liveChannelModels;
        this.verticalGridView = verticalGridView;
        // Reads element 0, so an empty list throws IndexOutOfBoundsException here. A category id
        // that is not a decimal integer throws NumberFormatException. For example, a first channel
        // with category "12" posts the whole list together with 12.
        EventBus.getDefault().post(new SendChannelOnSelectedCategory(liveChannelModels, Integer.parseInt(liveChannelModels.get(0).getCategoryId())));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // If a resource lookup throws NotFoundException, the rest of this row's binding is skipped
        // and the exception is swallowed.
        try {
            holder.imgFavorite.setVisibility(View.VISIBLE);
            // Default, unfocused "add" icon. checkIfIsOnFavorites below replaces it with the
            // "remove" icon when the channel is already a favorite.
            holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
            holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play_hover));
            holder.imgPlay.setFocusable(true);
            holder.channelName.setText(liveChannelModels.get(position).getName().toUpperCase());
            holder.channelName.setSingleLine();
            // A limit of -1 makes the marquee repeat forever. It only runs while the TextView is
            // selected, which is why the focus listeners toggle setSelected.
            holder.channelName.setMarqueeRepeatLimit(-1);
            holder.channelName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // Stores the model on the row view so code holding only the view can recover its
            // channel.
            holder.itemView.setTag(liveChannelModels.get(position));
            // Queries the database for this stream id and sets the favorite icon, name colour and
            // background. It also overwrites the shared channelsIsOnFavorite flag with this row's
            // result.
            checkIfIsOnFavorites(liveChannelModels.get(position).getStreamId(), holder);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.drawable.no_channel_logo);
            requestOptions.isDiskCacheStrategySet();
            // On a failed load, Glide shows the no_channel_logo drawable in place of the stream
            // icon.
            Glide.with(mContext).load(liveChannelModels.get(position).getStreamIcon()).apply(requestOptions).into(holder.imgChannel);

            holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Listeners capture the position given at bind time. Recording it here makes
                    // this row take focus again the next time it is bound.
                    selectedPosition = position;
                    EventBus.getDefault().post(new FullScreenChannelSelectedEvent(liveChannelModels.get(position), position));
                }
            });
            //*********************Start*****On Focus Change************************************
            holder.imgPlay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Focused play button: filled play icon, yellow scrolling name and focus
                    // background. Losing focus restores the hover icon, white static name and
                    // unfocused background.
                    if (b){
                        holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play));
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
                    }else {
                        holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play_hover));
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                    }
                }
            });
            //*********************End*******On Focus Change************************************
            //*********************Start*****On Focus Change If Focus On Container************************************
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // The row container changes only the name's colour and scrolling, not the
                    // background, which the child buttons control.
                    if (b){
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                    }else {
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                }
            });
            //*********************End*****On Focus Change If Focus On Container************************************
            //*********************Start*****On Focus Change If Favorite Image Get Focus************************************
            holder.imgFavorite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b){
                        // This icon is set first, but checkIfIsOnFavorites at the end of each
                        // branch repaints it from the database. A favorite channel therefore shows
                        // the "remove" icon instead.
                        holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorite_select));
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
                        checkIfIsOnFavorites(liveChannelModels.get(position).getStreamId(), holder);
                    }else {
                        holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                        checkIfIsOnFavorites(liveChannelModels.get(position).getStreamId(), holder);
                    }
                }
            });
            //*********************End*****On Focus Change If Favorite Image Get Focus************************************
            //*********************Start*****On Click Favorite Image ************************************
            holder.imgFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refreshes the shared flag from the database for this row, so the branch
                    // below acts on this channel and not on whichever row was checked last. A
                    // favorite is deleted, and otherwise it is inserted, so repeated clicks toggle
                    // it.
                    checkIfIsOnFavorites(liveChannelModels.get(position).getStreamId(), holder);
                    if (channelsIsOnFavorite){
                        deleteChannel(liveChannelModels.get(position).getStreamId(),holder);
                    }else {
                        insertChannel(liveChannelModels.get(position).getStreamId(), holder, liveChannelModels.get(position).getStreamIcon(), liveChannelModels.get(position).getName());
                    }
                }
            });
            //*********************End*****On Click Favorite Image ************************************

            if (selectedPosition != null && (selectedPosition == -1 || selectedPosition == position)) {
                holder.itemView.requestFocus();
                selectedPosition = null;
            }

        }catch (Resources.NotFoundException ignored){}
    }
//*********************Start*****Insert Favorite Channel ************************************
    private void insertChannel(int channelSource,ViewHolder holder, String channelIcon, String channelTitle){
        try {
            FavoriteChannel favoriteChannel = new FavoriteChannel();
            favoriteChannel.channelSource=channelSource;
            favoriteChannel.channelName=channelTitle;
            favoriteChannel.channelIcon=channelIcon;
            FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().insertFavoriteChannel(favoriteChannel);
            if (holder.imgFavorite.isFocused()){
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorite_default));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
            }else {
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorites_focus));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
            }
            // Set only after the insert and repaint succeed, so a failure leaves the flag
            // unchanged.
            channelsIsOnFavorite = true;
            holder.imgFavorite.refreshDrawableState();
        }catch (Exception ignored){}
    }
    //*********************End*****Insert Favorite Channel ************************************
    //*********************Start*****Delete Favorite Channel ************************************
    private void deleteChannel(int channelSource,ViewHolder holder){
        try {
            FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteFavoriteChannel(channelSource);
            if (holder.imgFavorite.isFocused()){
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorite_default));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
            }else {
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
            }
            holder.imgFavorite.refreshDrawableState();
        }catch (Exception ignored){}
    }
    //*********************End*****Delete Favorite Channel ************************************
    //*********************Start*****Check If Channel Is On Favorites ************************************
    private void checkIfIsOnFavorites(int channelSource,ViewHolder holder){
        try {
            List<FavoriteChannel> verifyFavorites = FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getFavoriteChannel(channelSource);
            if (verifyFavorites.size()>0){
                channelsIsOnFavorite = true;
                if (holder.imgFavorite.isFocused()){
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorite_default));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
                }else {
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorites_focus));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                }
            }else {
                if (holder.imgFavorite.isFocused()){
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorite_select));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.unibox_yellow));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
                }else {
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                }
                channelsIsOnFavorite = false;
            }
        }catch (Exception ignored){}
    }
    //*********************End*****Check If Channel Is On Favorites ************************************
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so the RecyclerView can add the view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_live_onscreen_adapter_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Its size comes from the shared list, so changes to that list need a notify call before
        // rows reflect them.
        return liveChannelModels.size();
    }

    /**
     * Caches the row's child views, looked up once per inflated layout, so each rebind avoids
     * repeated findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout constraintLayout;
        public TextView channelName;
        public ImageView imgFavorite, imgPlay, imgChannel;
        public ViewHolder(View itemView){
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.container);
            channelName = itemView.findViewById(R.id.lblChannel);
            imgFavorite = itemView.findViewById(R.id.imgFavorite);
            imgPlay = itemView.findViewById(R.id.imgPlay);
            imgChannel = itemView.findViewById(R.id.imgChannel);
        }
    }
}
