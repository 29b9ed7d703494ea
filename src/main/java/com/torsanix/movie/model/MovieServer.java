/*
 * Gson-mapped, serializable pair of movie details from the JSON key "info" and stream data from
 * "movie_data", each exposed through a plain getter and setter.
 */
package com.torsanix.movie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieServer implements Serializable
{

    @Expose
    @SerializedName("info")
    private InfoMoviesModel info;
    /**
     * Gson fills this from the snake_case key "movie_data", while the Java field keeps camelCase.
     */
    @Expose
    @SerializedName("movie_data")
    private MovieData movieData;
    private final static long serialVersionUID = -6521951564876702070L;

    public InfoMoviesModel getInfo() {
        return info;
    }

    public void setInfo(InfoMoviesModel info) {
        this.info = info;
    }

    public MovieData getMovieData() {
        return movieData;
    }

    public void setMovieData(MovieData movieData) {
        this.movieData = movieData;
    }

}
