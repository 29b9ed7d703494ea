/*
 * Holds the process-wide Application and the Room database "fastplayer_db", both set up in
 * onCreate and reached through the static getInstance().getDatabase() chain.
 */
package com.torsanix;

import android.app.Application;

import androidx.room.Room;

import com.torsanix.database.AppDatabase;

public class FastPlayerApp extends Application {

    private static FastPlayerApp instance;
    private AppDatabase database;

    /**
     * Returns null until the system has run onCreate.
     */
    public static FastPlayerApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Every caller queries on the main thread.
        database = Room.databaseBuilder(this, AppDatabase.class, "fastplayer_db")
                .allowMainThreadQueries()
                .build();
    }

    public AppDatabase getDatabase() {
        return database;
    }
}
