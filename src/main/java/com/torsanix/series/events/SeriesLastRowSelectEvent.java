/*
 * Plain holder for a selected series model, a boxed flag that can be null, and the selected item
 * and row indices; fields stay public.
 */
package com.torsanix.series.events;

import com.torsanix.series.model.SeriesModel;

public class SeriesLastRowSelectEvent {
    public SeriesModel seriesModel;
    public Boolean movieFocused;
    public int selectedItem;
    public int selectedRow;

    public SeriesLastRowSelectEvent(SeriesModel seriesModel, Boolean movieFocused, int selectedItem, int selectedRow) {
        this.seriesModel = seriesModel;
        this.movieFocused = movieFocused;
        this.selectedItem = selectedItem;
        this.selectedRow = selectedRow;
    }


}
