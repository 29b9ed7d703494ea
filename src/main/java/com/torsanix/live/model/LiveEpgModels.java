/*
 * Serializable holder for a channel guide list that Gson maps to and from the "epg_listings" JSON
 * key.
 */
package com.torsanix.live.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveEpgModels implements Serializable {

    private static final long serialVersionUID = 3986180376975308066L;
    /**
     * Stays null, not empty, until Gson parses the key or setEpgListings is called.
     */
    @SerializedName("epg_listings")
    @Expose
    private List<EpgListing> epgListings = null;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }

    public void setEpgListings(List<EpgListing> epgListings) {
        this.epgListings = epgListings;
    }

}
