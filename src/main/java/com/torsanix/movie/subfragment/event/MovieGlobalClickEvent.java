/*
 * Pairs a clicked movie model with one position index, both public and set by the constructor.
 */
package com.torsanix.movie.subfragment.event;

import com.torsanix.movie.model.MovieNativeModel;

public class MovieGlobalClickEvent {
    public MovieNativeModel movieNativeModel;
    public int position;

    public MovieGlobalClickEvent(MovieNativeModel movieNativeModel, int position) {
        this.movieNativeModel = movieNativeModel;
        this.position = position;
    }
}
