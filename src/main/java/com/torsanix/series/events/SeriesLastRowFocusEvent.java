/*
 * Plain holder for a series model, a boxed focus flag that can be null, and the focused item and
 * row indices.
 */
package com.torsanix.series.events;

import com.torsanix.series.model.SeriesModel;

public class SeriesLastRowFocusEvent {
    public SeriesModel seriesModel;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public SeriesLastRowFocusEvent(SeriesModel seriesModel, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.seriesModel = seriesModel;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }
}
