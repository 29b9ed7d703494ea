/*
 * Room queries over FavoriteShow: look up, add or remove by seriesId, list all rows in id order,
 * or clear the table.
 */
package com.torsanix.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavoriteShowDao {

    @Query("SELECT * FROM FavoriteShow WHERE seriesId = :seriesId ORDER BY id")
    List<FavoriteShow> getFavoriteShow(int seriesId);

    @Insert
    void insertFavoriteShow(FavoriteShow favoriteShow);

    /**
     * Deletes every row that carries this seriesId.
     */
    @Query("DELETE FROM FavoriteShow WHERE seriesId = :seriesId")
    void deleteFavoriteShow(int seriesId);

    @Query("SELECT * FROM FavoriteShow ORDER BY id")
    List<FavoriteShow> getAllFavoriteShow();

    @Query("DELETE FROM FavoriteShow")
    void deleteAllShow();
}
