/*
 * Holds whether a new-series load succeeded plus a message to show.
 */
package com.torsanix.series.events;

public class SeriesNewLoadEvent {
    public boolean loaded;
    public String message;

    public SeriesNewLoadEvent(boolean loaded, String message) {
        this.loaded = loaded;
        this.message = message;
    }
}
