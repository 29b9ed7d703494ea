/*
 * A favourite series stored as one Room row, found and removed through seriesId. Unlike the other
 * favourites it is not Serializable, so it cannot be put in an Intent as a Serializable extra.
 */
package com.torsanix.database.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FavoriteShow {

    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Boxed, so a row may hold null here, and the DAO's seriesId queries never match such a row.
     */
    public Integer seriesId;
    public String title;
    public Integer seasonNum;
    public Integer catId;
    public String cover;
    public String coverBig;
    public String genre;
    public String plot;
    public String cast;
    /**
     * The rating is stored as a whole number.
     */
    public Integer rating;
    public String director;
    public String releaseDate;
    public Integer tmdbId;
    public String backdropPath;
    public String youtubeTrailer;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getSeasonNum() {
        return seasonNum;
    }

    public Integer getCatId() {
        return catId;
    }

    public String getCover() {
        return cover;
    }

    public String getGenre() {
        return genre;
    }

    public String getPlot() {
        return plot;
    }

    public String getCast() {
        return cast;
    }

    public Integer getRating() {
        return rating;
    }

    public String getDirector() {
        return director;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getBackdropPath() {
        return backdropPath;
    }
}
