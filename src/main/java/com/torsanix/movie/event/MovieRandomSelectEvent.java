/*
 * Pairs a movie model with its position; its shape matches MovieRandomClickEvent, so EventBus
 * subscribers tell selection from click only by event type.
 */
package com.torsanix.movie.event;

import com.torsanix.movie.model.MovieNativeModel;

public class MovieRandomSelectEvent {
    public MovieNativeModel movieNativeModel;
    public Integer position;

    public MovieRandomSelectEvent(MovieNativeModel movieNativeModel, Integer position) {
        this.movieNativeModel = movieNativeModel;
        this.position = position;
    }
}
