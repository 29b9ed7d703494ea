/*
 * Plain event holder describing a series load outcome: a status text, a loaded flag, a count and a
 * message, all set by the constructor.
 */
package com.torsanix.series.subfragment.event;

public class SeriesGlobalDataLoadEvent {
    public String status;
    public boolean loaded;
    public int totalMovie;
    public String message;

    public SeriesGlobalDataLoadEvent(String status, boolean loaded, int totalMovie, String message) {
        this.status = status;
        this.loaded = loaded;
        this.totalMovie = totalMovie;
        this.message = message;
    }
}
