/*
 * Reads and writes the last-watched record of a series by seriesId, can look rows up by episode
 * number, and can clear the table.
 */
package com.torsanix.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SeriesWatchedDao {

    @Query("SELECT * FROM SeriesWatched WHERE seriesId = :seriesId ORDER BY id")
    List<SeriesWatched> getLastWatched(int seriesId);

    /**
     * Updates every row of the series; if it has none, nothing changes, so a caller must insert
     * first.
     */
    @Query("UPDATE SeriesWatched SET seriesSeason = :season, seriesEpisode = :episode, seasonPosition = :seasonPosition, episodePosition = :episodePosition WHERE seriesId = :seriesId")
    void updateLastWatched(int season, int episode, int seasonPosition, int episodePosition, int seriesId);

    @Insert
    void insertLastWatched(SeriesWatched seriesWatched);

    @Query("SELECT * FROM SeriesWatched WHERE seriesEpisode = :episodeId ORDER BY id")
    List<SeriesWatched> getLastWatchedEpisode(Integer episodeId);

    @Query("DELETE FROM SeriesWatched")
    void deleteAllWatched();
}
