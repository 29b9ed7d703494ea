/*
 * A watched-series row recording a season and episode number and two position values. The fields
 * are private, so Room reads and writes them through the getters and setters, whose names must
 * keep matching the fields.
 */
package com.torsanix.database.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SeriesWatched {

    /**
     * setId exists for Room; a new row keeps 0 so that insert assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int seriesId;
    private int seriesSeason;
    private int seriesEpisode;
    /**
     * Stored as given; SeriesWatchedDao's update rewrites both positions together with season and
     * episode.
     */
    private int seasonPosition;
    private int episodePosition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getSeriesSeason() {
        return seriesSeason;
    }

    public void setSeriesSeason(int seriesSeason) {
        this.seriesSeason = seriesSeason;
    }

    public int getSeriesEpisode() {
        return seriesEpisode;
    }

    public void setSeriesEpisode(int seriesEpisode) {
        this.seriesEpisode = seriesEpisode;
    }

    public int getSeasonPosition() {
        return seasonPosition;
    }

    public void setSeasonPosition(int seasonPosition) {
        this.seasonPosition = seasonPosition;
    }

    public int getEpisodePosition() {
        return episodePosition;
    }

    public void setEpisodePosition(int episodePosition) {
        this.episodePosition = episodePosition;
    }
}
