/*
 * Plain holder for a focused episode's model and its list position; both fields are public and
 * mutable.
 */
package com.torsanix.series.events;

import com.torsanix.series.model.EpisodesModel;

public class EpisodeFocusedEvent {
    public EpisodesModel episodeModel;
    public Integer selectedPosition;

    public EpisodeFocusedEvent(EpisodesModel episodesModel, Integer selectedPosition) {
        this.episodeModel = episodesModel;
        this.selectedPosition = selectedPosition;
    }
}
