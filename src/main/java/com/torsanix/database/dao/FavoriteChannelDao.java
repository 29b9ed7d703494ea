/*
 * Room queries over FavoriteChannel; rows are matched by channelSource, and a delete removes every
 * row with that source.
 */
package com.torsanix.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavoriteChannelDao {

    // Insertion order: saved positions index this list.
    @Query("SELECT * FROM FavoriteChannel ORDER BY id")
    List<FavoriteChannel> getAllChannel();

    /**
     * The adapter treats a non-empty result as meaning the channel is a favourite.
     */
    @Query("SELECT * FROM FavoriteChannel WHERE channelSource = :source ORDER BY id")
    List<FavoriteChannel> getFavoriteChannel(int source);

    @Insert
    void insertFavoriteChannel(FavoriteChannel favoriteChannel);

    @Query("DELETE FROM FavoriteChannel WHERE channelSource = :source")
    void deleteFavoriteChannel(int source);

    @Query("DELETE FROM FavoriteChannel")
    void deleteAllChannel();
}
