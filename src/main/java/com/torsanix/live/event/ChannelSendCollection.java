/*
 * Wraps a list of live channel models so the whole collection travels as a single event object.
 */
package com.torsanix.live.event;

import com.torsanix.live.model.LiveChanModel;

import java.util.List;

public class ChannelSendCollection {
    public List<LiveChanModel> liveChanModelList;


    public ChannelSendCollection(List<LiveChanModel> liveChanModelList) {
        this.liveChanModelList = liveChanModelList;
    }
}
