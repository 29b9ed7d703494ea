/*
 * Holds a movie search outcome: status text, a loaded flag, a movie total and a message, each
 * public and filled in by the constructor.
 */
package com.torsanix.movie.subfragment.event;

public class MovieFragmentSearchEvents {


    public String status;
    public boolean loaded;
    public int totalMovie;
    public String message;

    public MovieFragmentSearchEvents(String status, boolean loaded, int totalMovie, String message) {
        this.status = status;
        this.loaded = loaded;
        this.totalMovie = totalMovie;
        this.message = message;
    }
}
