/*
 * Reports a load outcome as a status string, a loaded flag, a movie count and a message; the
 * constructor order is status, flag, count, message.
 */
package com.torsanix.movie.event;

public class NewCatLoadEvent {
    public String message;
    public boolean loaded;
    public String status;
    public int totalMovie;

    public NewCatLoadEvent(String status, boolean loaded, int totalMovie, String message) {
        this.status = status;
        this.loaded = loaded;
        this.totalMovie = totalMovie;
        this.message = message;
    }
}
