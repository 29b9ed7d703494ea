/*
 * Event object that carries a pressed favorite channel and its row position through EventBus.
 */
package com.torsanix.home.event;

import com.torsanix.database.dao.FavoriteChannel;

public class HomeLiveChannelPress {
    public FavoriteChannel favoriteChannel;
    public Integer position;

    public HomeLiveChannelPress(FavoriteChannel favoriteChannel, Integer position) {
        this.favoriteChannel = favoriteChannel;
        this.position = position;
    }
}
