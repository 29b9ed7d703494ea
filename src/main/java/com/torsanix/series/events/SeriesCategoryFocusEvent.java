/*
 * Plain holder for a focused series category, typed as LiveCatModel, and its list position; fields
 * are mutable.
 */
package com.torsanix.series.events;

import com.torsanix.live.model.LiveCatModel;

public class SeriesCategoryFocusEvent {
    public LiveCatModel seriesCatModel;
    public Integer position;

    public SeriesCategoryFocusEvent(LiveCatModel seriesCatModel, Integer position) {
        this.seriesCatModel = seriesCatModel;
        this.position = position;
    }
}
