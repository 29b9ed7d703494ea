/*
 * Plain data holder: a count, a loaded flag, a message and a separate error text, all public and
 * set from constructor arguments.
 */
package com.torsanix.fullsearch.events;

public class MoviesSearchsEvents {
    public int totalMovie;
    public boolean loaded;
    public String message;
    public String errorMessage;


    public MoviesSearchsEvents(int totalMovie, boolean loaded, String message, String errorMessage) {
        this.totalMovie = totalMovie;
        this.loaded = loaded;
        this.message = message;
        this.errorMessage = errorMessage;
    }

}
