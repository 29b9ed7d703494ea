/*
 * Holds the state of a movie data load: status text, a loaded flag, a movie total and a message,
 * each public and set by the constructor.
 */
package com.torsanix.movie.subfragment.event;

public class MovieGlobalDataLoadEvent {

    public String status;
    public boolean loaded;
    public int totalMovie;
    public String message;

    public MovieGlobalDataLoadEvent(String status, boolean loaded, int totalMovie, String message) {
        this.status = status;
        this.loaded = loaded;
        this.totalMovie = totalMovie;
        this.message = message;
    }
}
