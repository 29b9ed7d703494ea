/*
 * Gson model of one series episode, read-only through getters and Serializable. id and episodeNum
 * are strings, while duration and season are Integers that stay null when their keys are absent.
 */
package com.torsanix.series.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpisodesModel implements Serializable {

    private static final long serialVersionUID = 4575806084104558774L;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("episode_num")
    @Expose
    private String episodeNum;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("plot")
    @Expose
    private String plot;
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * Integer, so a missing duration is null, not 0.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("movie_image")
    @Expose
    private String movieImage;
    @SerializedName("season")
    @Expose
    private Integer season;
    @SerializedName("container_extension")
    @Expose
    private String containerExtension;

    public String getId() {
        return id;
    }

    public String getEpisodeNum() {
        return episodeNum;
    }

    public String getTitle() {
        return title;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getMovieImage() {
        return movieImage;
    }

    /**
     * Despite the plural name, this returns the single season number stored for this episode, or
     * null when the key is absent.
     */
    public Integer getSeasons() {
        return season;
    }

    public String getContainerExtension() {
        return containerExtension;
    }
}
