/*
 * Gson model of one programme-guide entry. Each field is filled from the JSON key in its
 * SerializedName, and the getters return the stored strings without decoding or parsing them.
 */
package com.torsanix.live.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpgListing implements Serializable {

    private static final long serialVersionUID = 6404756415982762475L;

    // title and description arrive Base64-encoded.
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * start and end are kept exactly as received, and no date parsing happens in this class.
     */
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("end")
    @Expose
    private String end;
    /**
     * The timestamp values are also held as strings, so callers must convert them before doing any
     * arithmetic.
     */
    @SerializedName("start_timestamp")
    @Expose
    private String startTimestamp;
    @SerializedName("stop_timestamp")
    @Expose
    private String stopTimestamp;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public String getStopTimestamp() {
        return stopTimestamp;
    }
}
