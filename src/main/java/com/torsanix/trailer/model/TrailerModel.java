/*
 * Carries one movie's details as plain strings and is Serializable, so it can travel in a Bundle
 * or Intent. Only the title and the YouTube source can be read back; TrailerFragmentPreview shows
 * the title and appends the source to the embed address.
 */
package com.torsanix.trailer.model;

import java.io.Serializable;

public class TrailerModel implements Serializable {

    /**
     * Fixed, so a serialized instance stays readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 4362429342308549188L;

    private String movieName;
    private String moviePoster;
    private String movieBackdrop;
    private String movieGenre;
    private String movieDuration;
    private String movieYear;
    private String movieDescription;
    private String ratings;
    private String cast;
    private String director;
    private String imdbId;
    /**
     * The video id only, not a full address; TrailerFragmentPreview puts the embed base in front
     * of it.
     */
    private String youtbeSource;

    /**
     * Shown as the dialog's title in TrailerFragmentPreview.
     */
    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public void setMoviePoster(String moviePoster) {
        this.moviePoster = moviePoster;
    }

    public void setMovieBackdrop(String movieBackdrop) {
        this.movieBackdrop = movieBackdrop;
    }

    public void setMovieGenre(String movieGenre) {
        this.movieGenre = movieGenre;
    }

    public void setMovieDuration(String movieDuration) {
        this.movieDuration = movieDuration;
    }

    public void setMovieYear(String movieYear) {
        this.movieYear = movieYear;
    }

    public void setMovieDescription(String movieDescription) {
        this.movieDescription = movieDescription;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setImdbId(String imdbId) {
        this.imdbId = imdbId;
    }

    // Spelt as its callers call it.
    public String getYoutbeSource() {
        return youtbeSource;
    }

    public void setYoutbeSource(String youtbeSource) {
        this.youtbeSource = youtbeSource;
    }
}
