/*
 * Pairs a focused movie with its place on screen: the movie model, a boxed Boolean focus flag that
 * may be null, and the selected item and row indexes, all set by the constructor.
 */
package com.torsanix.movie.subfragment.event;

import com.torsanix.movie.model.MovieNativeModel;

public class MovieGlobalFocusEvent {
    public MovieNativeModel movieNativeModel;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public MovieGlobalFocusEvent(MovieNativeModel movieNativeModel, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.movieNativeModel = movieNativeModel;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
