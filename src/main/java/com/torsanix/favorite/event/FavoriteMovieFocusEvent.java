package com.torsanix.favorite.event;

import com.torsanix.database.dao.FavoriteMovies;

/**
 * Posted by XstreamMovieFavoriteFragment when a favourite movie gets the focus. selectedItem is
 * the card's index in its row, selectedRow the fragment's selected row.
 */
public class FavoriteMovieFocusEvent {
    public FavoriteMovies favoriteMovies;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public FavoriteMovieFocusEvent(FavoriteMovies favoriteMovies, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.favoriteMovies = favoriteMovies;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
