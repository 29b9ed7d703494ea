/*
 * Plain holder for a selected season's model and its list position; both fields are public and
 * mutable.
 */
package com.torsanix.series.events;

import com.torsanix.series.model.SeasonsModel;

public class SeasonSelectedEvent {
    public SeasonsModel seasonsModel;
    public Integer selectedPosition;

    public SeasonSelectedEvent(SeasonsModel seasonsModels, Integer selectedPosition) {
        seasonsModel = seasonsModels;
        this.selectedPosition = selectedPosition;
    }
}
