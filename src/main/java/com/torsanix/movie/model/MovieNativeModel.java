/*
 * Gson model of one movie in a list. It is the only model here with setters, and it is
 * Serializable. NavMovieHomePlayer reads it back from the "movie" Intent extra with
 * getSerializableExtra, so every field must stay Serializable.
 */
package com.torsanix.movie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieNativeModel implements Serializable {

    private static final long serialVersionUID = -2736279629427937802L;

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Integer, so a missing stream_id is null rather than 0. Unboxing it without a check throws.
     */
    @SerializedName("stream_id")
    @Expose
    private Integer streamId;
    @SerializedName("stream_icon")
    @Expose
    private String streamIcon;
    /**
     * Held as the raw string from container_extension, with no check or normalisation here.
     */
    @SerializedName("container_extension")
    @Expose
    private String containerExtension;
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
