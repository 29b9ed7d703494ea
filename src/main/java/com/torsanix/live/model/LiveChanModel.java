/*
 * Gson model of one live channel: its name, stream id, icon and category id. It is read-only
 * through getters and Serializable, so it can travel inside an Intent or Bundle.
 */
package com.torsanix.live.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveChanModel implements Serializable {

    private static final long serialVersionUID = 5357786698916672044L;

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Integer rather than int, so a missing stream_id stays null instead of 0. Unboxing that null
     * throws.
     */
    @SerializedName("stream_id")
    @Expose
    private Integer streamId;
    @SerializedName("stream_icon")
    @Expose
    private String streamIcon;
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    public String getName() {
        return name;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
