/*
 * Reports category-load progress: status "loading" or "finish", whether categories arrived, a
 * count, and a user-facing message.
 */
package com.torsanix.series.events;

public class SeriesCategoryLoadedEvent {
    public String status;
    public boolean loaded;
    public int totalMovie;
    public String message;

    public SeriesCategoryLoadedEvent(String status, boolean loaded, int totalMovie, String message) {
        this.status = status;
        this.loaded = loaded;
        this.totalMovie = totalMovie;
        this.message = message;
    }
}
