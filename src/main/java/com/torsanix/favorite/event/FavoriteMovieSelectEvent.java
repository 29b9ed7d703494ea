package com.torsanix.favorite.event;

import com.torsanix.database.dao.FavoriteMovies;

/**
 * Posted by XstreamMovieFavoriteFragment when a favourite movie is clicked. selectedItem is
 * the card's index in its row, selectedRow the fragment's selected row.
 */
public class FavoriteMovieSelectEvent {
    public FavoriteMovies favoriteMovies;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public FavoriteMovieSelectEvent(FavoriteMovies favoriteMovies, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.favoriteMovies = favoriteMovies;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
