/*
 * Carries a clicked live channel model and its list position together as one event object.
 */
package com.torsanix.live.event;

import com.torsanix.live.model.LiveChanModel;

public class ChannelClickFromNormalEvent {

    public LiveChanModel liveChanModel;
    public int position;

    public ChannelClickFromNormalEvent(LiveChanModel liveChanModel, int position) {
        this.liveChanModel = liveChanModel;
        this.position = position;
    }
}
