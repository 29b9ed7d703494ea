/*
 * Carries a chosen live category model and its position, an Integer that may be null, in one event
 * object.
 */
package com.torsanix.live.event;

import com.torsanix.live.model.LiveCatModel;

public class LiveCategorySelectedEvent {

    public LiveCatModel liveCatModel;
    public Integer position;

    public LiveCategorySelectedEvent(LiveCatModel liveCatModel, Integer position) {
        this.liveCatModel = liveCatModel;
        this.position = position;
    }
}
