/*
 * Event that reports a load state flag with a message to show.
 */
package com.torsanix.home.event;

public class HomeMovieLoadEvent {
    public boolean loaded;
    public String message;

    public HomeMovieLoadEvent ( boolean loaded, String message) {
        this.loaded = loaded;
        this.message = message;
    }
}
