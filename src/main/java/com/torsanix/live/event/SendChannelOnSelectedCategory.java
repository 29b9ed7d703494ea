/*
 * Bundles a channel list with the numeric id of its category, both nullable, so receivers get them
 * in a single event.
 */
package com.torsanix.live.event;

import com.torsanix.live.model.LiveChanModel;

import java.util.List;

public class SendChannelOnSelectedCategory {
    public List<LiveChanModel> sharedSelected;
    public Integer selectedCatId;


    public SendChannelOnSelectedCategory(List<LiveChanModel> sharedSelected, Integer selectedCatId) {
        this.sharedSelected = sharedSelected;
        this.selectedCatId = selectedCatId;
    }
}
