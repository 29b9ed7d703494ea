package com.torsanix.favorite.event;

import com.torsanix.database.dao.FavoriteShow;

/**
 * Posted by FavoriteSeriesFragment when a favourite show gets the focus. selectedItem is
 * the card's index in its row, selectedRow the fragment's selected row.
 */
public class FavoriteShowFocusEvent {
    public FavoriteShow favoriteShow;
    public Boolean showFocused;
    public int selectedItem;
    public int selectedRow;

    public FavoriteShowFocusEvent(FavoriteShow favoriteShow, Boolean showFocused, int selectedItem, int selectedRow) {
        this.favoriteShow = favoriteShow;
        this.showFocused = showFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
