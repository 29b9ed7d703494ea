/*
 * Gson-mapped, serializable holder for a single InfoMoviesModel read from the JSON key "info"; the
 * getter and setter only read and replace that one reference.
 */
package com.torsanix.movie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieInfoModel implements Serializable {

    @Expose
    @SerializedName("info")
    private InfoMoviesModel info;
    private final static long serialVersionUID = -1899136969941330575L;

    public InfoMoviesModel getInfo() {
        return info;
    }

    public void setInfo(InfoMoviesModel info) {
        this.info = info;
    }

}
