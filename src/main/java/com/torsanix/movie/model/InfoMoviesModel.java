/*
 * Gson model of a movie's detail information. Every field maps to the JSON key named in its
 * SerializedName and is exposed only through a getter. A key that is absent leaves its field null.
 */
package com.torsanix.movie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InfoMoviesModel implements Serializable {

    private static final long serialVersionUID = -8861496673203551067L;

    @SerializedName("genre")
    @Expose
    private String genre;
    /**
     * Integer rather than int, so a missing duration is null, not 0. Callers must check for null
     * before unboxing or formatting it.
     */
    @SerializedName("duration_secs")
    @Expose
    private Integer durationSecs;
    @SerializedName("releasedate")
    @Expose
    private String releasedate;
    // Panels send it as a string or a number; Gson reads either into a String.
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * plot and description are separate keys, and each is filled only from its own key. The same
     * holds for actors and cast.
     */
    @SerializedName("plot")
    @Expose
    private String plot;
    @SerializedName("actors")
    @Expose
    private String actors;
    @SerializedName("cast")
    @Expose
    private String cast;
    @SerializedName("director")
    @Expose
    private String director;
    /**
     * Starts as null and stays null when the key is absent, so callers must check before
     * iterating. When the key is present, Gson fills it with a list of strings.
     */
    @SerializedName("backdrop_path")
    @Expose
    private List<String> backdropPath = null;
    @SerializedName("movie_image")
    @Expose
    private String movieImage;
    @SerializedName("youtube_trailer")
    @Expose
    private String youtubeTrailer;
    /**
     * Kept as a string, even though the name suggests a number.
     */
    @SerializedName("tmdb_id")
    @Expose
    private String tmdbId;

    public String getGenre() {
        return genre;
    }

    public Integer getDurationSecs() {
        return durationSecs;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public String getRating() {
        return rating;
    }

    public String getDescription() {
        return description;
    }

    public String getPlot() {
        return plot;
    }

    public String getActors() {
        return actors;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public List<String> getBackdropPath() {
        return backdropPath;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public String getTmdbId() {
        return tmdbId;
    }
}
