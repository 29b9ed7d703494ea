/*
 * One favourite channel as a Room row, looked up and deleted by channelSource; being Serializable,
 * a row can be put in an Intent or Bundle.
 */
package com.torsanix.database.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class FavoriteChannel implements Serializable {

    private static final long serialVersionUID = 7818167741397940062L;

    /**
     * Left at 0 on a new object, so Room assigns it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public Integer channelSource;
    public String channelName;
    public String channelIcon;

    public Integer getChannelSource() {
        return channelSource;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelIcon() {
        return channelIcon;
    }
}
