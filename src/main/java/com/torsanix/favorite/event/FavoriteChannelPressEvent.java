package com.torsanix.favorite.event;

import com.torsanix.database.dao.FavoriteChannel;

/**
 * Posted by ChannelFavoriteFragment when a favourite channel is clicked. selectedItem is
 * the card's index in its row, selectedRow the fragment's selected row.
 */
public class FavoriteChannelPressEvent {
    public FavoriteChannel favoriteChannel;
    public Boolean channelFocused;
    public int selectedItem;
    public int selectedRow;

    public FavoriteChannelPressEvent(FavoriteChannel favoriteChannel, Boolean channelFocused, int selectedItem, int selectedRow) {
        this.favoriteChannel = favoriteChannel;
        this.channelFocused = channelFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
