/*
 * Room queries over FavoriteMovies. They match by movieId to look up or remove one title, and by
 * mediaType to list or clear one kind; every list comes back in id order.
 */
package com.torsanix.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavoriteMovieDao {

    @Query("SELECT * FROM FavoriteMovies WHERE movieId = :movieId ORDER BY id")
    List<FavoriteMovies> getFavoriteMovies(int movieId);

    @Insert
    void insertFavoriteMovie(FavoriteMovies favoriteMovies);

    @Query("DELETE FROM FavoriteMovies WHERE movieId = :movieId")
    void deleteFavoriteMovie(int movieId);

    @Query("SELECT * FROM FavoriteMovies WHERE mediaType = 1 ORDER BY id")
    List<FavoriteMovies> getXstreamMovies();

    @Query("SELECT * FROM FavoriteMovies WHERE mediaType = 2 ORDER BY id")
    List<FavoriteMovies> getPopcornMovies();

    /**
     * Given 1, it clears what getXstreamMovies lists; given 2, what getPopcornMovies lists.
     */
    @Query("DELETE FROM FavoriteMovies WHERE mediaType = :mediaType")
    void deleteMoviesByType(int mediaType);

    @Query("DELETE FROM FavoriteMovies")
    void deleteAllMovies();
}
