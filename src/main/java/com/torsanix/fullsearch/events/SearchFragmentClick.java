/*
 * Bundles a MovieNativeModel with a focus flag and two int positions, item and row, stored exactly
 * as passed, with no checks.
 */
package com.torsanix.fullsearch.events;

import com.torsanix.movie.model.MovieNativeModel;

public class SearchFragmentClick {

    public MovieNativeModel movieNativeModel;
    /**
     * Boxed Boolean, so unlike the two int fields it can hold null.
     */
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public SearchFragmentClick(MovieNativeModel movieNativeModel, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.movieNativeModel = movieNativeModel;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }

}
