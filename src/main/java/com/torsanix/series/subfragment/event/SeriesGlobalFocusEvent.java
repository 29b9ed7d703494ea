/*
 * Plain event holder pairing a focused series item with its position, both set once by the
 * constructor.
 */
package com.torsanix.series.subfragment.event;

import com.torsanix.series.model.SeriesModel;

public class SeriesGlobalFocusEvent {
    public SeriesModel seriesModel;
    public int position;

    public SeriesGlobalFocusEvent(SeriesModel seriesModel, int position) {
        this.seriesModel = seriesModel;
        this.position = position;
    }
}
