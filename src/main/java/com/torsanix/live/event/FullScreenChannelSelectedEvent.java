/*
 * Pairs a selected live channel with its position, boxed as Integer so it may be null, for one
 * event.
 */
package com.torsanix.live.event;

import com.torsanix.live.model.LiveChanModel;

public class FullScreenChannelSelectedEvent {
    public LiveChanModel liveChannelModel;
    public Integer position;

    public FullScreenChannelSelectedEvent(LiveChanModel liveChannelModel, Integer position) {
        this.liveChannelModel = liveChannelModel;
        this.position = position;
    }
}
