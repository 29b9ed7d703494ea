/*
 * Carries a selected live channel model and its position, an Integer that may be null, as a single
 * event object.
 */
package com.torsanix.live.event;

import com.torsanix.live.model.LiveChanModel;

public class LiveChannelSelectedEvent {

    public LiveChanModel liveChannelModel;
    public Integer position;

    public LiveChannelSelectedEvent(LiveChanModel liveChannelModel, Integer position) {
        this.liveChannelModel = liveChannelModel;
        this.position = position;
    }
}
