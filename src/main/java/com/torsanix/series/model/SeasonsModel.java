/*
 * Gson model of one season of a series: its name, episode count, season number and overview text,
 * read-only and Serializable.
 */
package com.torsanix.series.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeasonsModel implements Serializable {

    private static final long serialVersionUID = -6694820502429355146L;

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Both counts are Integers, so a missing key gives null. Unboxing without a check throws.
     */
    @SerializedName("episode_count")
    @Expose
    private Integer episodeCount;
    @SerializedName("season_number")
    @Expose
    private Integer seasonNumber;
    @SerializedName("overview")
    @Expose
    private String overview;

    public String getName() {
        return name;
    }

    public Integer getEpisodeCount() {
        return episodeCount;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public String getOverview() {
        return overview;
    }
}
