/*
 * Carries a movie model with a boxed focus flag, an item index and a row index; arguments go
 * model, flag, item, row, the same shape as MovieNewLastRowFocusEvent.
 */
package com.torsanix.movie.event;

import com.torsanix.movie.model.MovieNativeModel;

public class MovieNewLastRowClickEvent {
    public MovieNativeModel movieNativeModel;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public MovieNewLastRowClickEvent(MovieNativeModel movieNativeModel, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.movieNativeModel = movieNativeModel;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
