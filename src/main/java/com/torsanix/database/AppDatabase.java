/*
 * Declares the Room schema at version 1 over five entity tables, each named after its entity class
 * as the DAO queries expect. It exposes one DAO per table, and Room generates the implementation
 * that FastPlayerApp builds.
 */
package com.torsanix.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.torsanix.database.dao.DemandRequest;
import com.torsanix.database.dao.DemandRequestDao;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.database.dao.FavoriteChannelDao;
import com.torsanix.database.dao.FavoriteMovieDao;
import com.torsanix.database.dao.FavoriteMovies;
import com.torsanix.database.dao.FavoriteShow;
import com.torsanix.database.dao.FavoriteShowDao;
import com.torsanix.database.dao.SeriesWatched;
import com.torsanix.database.dao.SeriesWatchedDao;

/**
 * Changing any entity's fields needs a version bump and a migration, or Room fails when it opens
 * an existing database.
 */
@Database(entities = {FavoriteChannel.class, FavoriteMovies.class, FavoriteShow.class, SeriesWatched.class, DemandRequest.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    public abstract FavoriteChannelDao favoriteChannelDao();

    public abstract FavoriteMovieDao favoriteMovieDao();

    public abstract FavoriteShowDao favoriteShowDao();

    public abstract SeriesWatchedDao seriesWatchedDao();

    public abstract DemandRequestDao demandRequestDao();
}
