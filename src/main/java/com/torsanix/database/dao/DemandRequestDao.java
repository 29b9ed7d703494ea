/*
 * Reads every DemandRequest row in id order, or clears the table with one statement.
 */
package com.torsanix.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DemandRequestDao {

    @Query("SELECT * FROM DemandRequest ORDER BY id")
    List<DemandRequest> getDemandRequest();

    @Query("DELETE FROM DemandRequest")
    void deleteAllDemand();
}
