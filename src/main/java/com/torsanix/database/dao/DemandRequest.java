/*
 * A Room table holding only an auto-numbered id per row.
 */
package com.torsanix.database.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DemandRequest {

    @PrimaryKey(autoGenerate = true)
    public int id;
}
