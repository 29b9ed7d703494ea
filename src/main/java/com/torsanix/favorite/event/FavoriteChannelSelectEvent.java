package com.torsanix.favorite.event;

import com.torsanix.database.dao.FavoriteChannel;

/**
 * Posted by FavoriteChannelLiveAdapter when play is pressed on a channel of the on-screen list, with
 * the channel's position in that list.
 */
public class FavoriteChannelSelectEvent {
    public FavoriteChannel favoriteChannel;
    public int position;

    public FavoriteChannelSelectEvent(FavoriteChannel favoriteChannel, int position) {
        this.favoriteChannel = favoriteChannel;
        this.position = position;
    }
}
