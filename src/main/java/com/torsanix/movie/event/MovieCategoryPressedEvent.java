/*
 * Posted by the category adapter on a row click, pairing the clicked category model with its
 * adapter position.
 */
package com.torsanix.movie.event;

import com.torsanix.live.model.LiveCatModel;

public class MovieCategoryPressedEvent {

    public LiveCatModel movieCatModel;
    public Integer position;

    public MovieCategoryPressedEvent(LiveCatModel movieCatModel, Integer position) {
        this.movieCatModel = movieCatModel;
        this.position = position;
    }
}
