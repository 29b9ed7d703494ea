/*
 * Plain holder for a clicked series category, typed as LiveCatModel, and its list position.
 */
package com.torsanix.series.events;

import com.torsanix.live.model.LiveCatModel;

public class SeriesCategoryClickEvent {
    public LiveCatModel seriesCatModel;
    public Integer position;
    public SeriesCategoryClickEvent(LiveCatModel seriesCatModel, Integer position) {
        this.seriesCatModel = seriesCatModel;
        this.position = position;
    }
}
