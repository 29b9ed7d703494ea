/*
 * Plain holder for a focused season's model and its list position; both fields are public and
 * mutable.
 */
package com.torsanix.series.events;

import com.torsanix.series.model.SeasonsModel;

public class SeasonFocusEvent {
    public SeasonsModel seasonsModel;
    public Integer selectedPosition;

    public SeasonFocusEvent(SeasonsModel seasonsModel, Integer selectedPosition) {
        this.seasonsModel = seasonsModel;
        this.selectedPosition = selectedPosition;
    }
}
