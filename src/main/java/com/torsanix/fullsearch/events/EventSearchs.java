/*
 * Plain data holder: a count, a loaded flag and a message, copied from constructor arguments into
 * public fields.
 */
package com.torsanix.fullsearch.events;

public class EventSearchs {
    public int totalMovie;
    public boolean loaded;
    public String message;


    public EventSearchs(int totalMovie, boolean loaded, String message) {
        this.totalMovie = totalMovie;
        this.loaded = loaded;
        this.message = message;
    }

}
