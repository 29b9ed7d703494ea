/*
 * Plain holder for a selected episode's model and its list position; both fields are public and
 * mutable.
 */
package com.torsanix.series.events;

import com.torsanix.series.model.EpisodesModel;

public class EpisodeSelectedEvent {
    public EpisodesModel episodeModel;
    public Integer selectedPosition;

    public EpisodeSelectedEvent(EpisodesModel episodesModel, Integer selectedPosition) {
        episodeModel = episodesModel;
        this.selectedPosition = selectedPosition;
    }
}
