/*
 * Posted by the random-movie adapter on a card click, carrying the clicked model and its bind-time
 * adapter position.
 */
package com.torsanix.movie.event;

import com.torsanix.movie.model.MovieNativeModel;

public class MovieRandomClickEvent {

    public MovieNativeModel movieNativeModel;
    public Integer position;


    public MovieRandomClickEvent(MovieNativeModel movieNativeModel, Integer position) {
        this.movieNativeModel = movieNativeModel;
        this.position = position;
    }
}
