/*
 * A favourite movie stored as one Room row, holding the stream id and container extension that
 * NavFavoriteMoviePlayer rebuilds a playable movie from. It also keeps subtitles, credits, ratings
 * and artwork paths. Being Serializable, it is passed whole as the "movie" extra.
 */
package com.torsanix.database.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class FavoriteMovies implements Serializable {

    private static final long serialVersionUID = -5613399411030319677L;

    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Matched by the DAO's lookup and delete, and used as the stream id when played.
     */
    public Integer movieId;
    public String movieTitle;
    public String extension;
    public String subtitle;
    public String subtitle_per;
    public String subtitle_en;
    public Integer movieSource;
    public String cast;
    public String director;
    public String movieImdb;
    /**
     * movieYear and mediaType are primitives, so their columns are NOT NULL and hold 0 when unset.
     */
    public int movieYear;
    public String movieRating;
    public String movieRuntime;
    public String movieGenre;
    public String movieDescription;
    public String moviePoster;
    public String movieBack;
    /**
     * 1 or 2 decides which of the DAO's two typed lists the row appears in.
     */
    public int mediaType;

    public String getMovieTitle() {
        return movieTitle;
    }

    public Integer getMovieSource() {
        return movieSource;
    }

    public int getMovieYear() {
        return movieYear;
    }

    public String getMovieRating() {
        return movieRating;
    }

    public String getMovieRuntime() {
        return movieRuntime;
    }

    public String getMovieGenre() {
        return movieGenre;
    }

    public String getMovieDescription() {
        return movieDescription;
    }

    public String getMoviePoster() {
        return moviePoster;
    }

    public String getMovieBack() {
        return movieBack;
    }
}
