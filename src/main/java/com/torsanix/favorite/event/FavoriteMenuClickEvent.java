package com.torsanix.favorite.event;

/**
 * Posted by FavoriteMenuFragment with the key of the pressed menu item ("live_favorite",
 * "movie_favorite" or "movie_series").
 */
public class FavoriteMenuClickEvent {
    public String selectedItems;
    public boolean clicked;

    public FavoriteMenuClickEvent(String selectedItems, boolean clicked) {
        this.selectedItems = selectedItems;
        this.clicked = clicked;
    }
}
