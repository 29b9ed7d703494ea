/*
 * Holds a load outcome as a flag plus a message; the constructor takes the flag first.
 */
package com.torsanix.movie.event;

public class MovieNewLoadEvent {
    public String message;
    public boolean loaded;

    public MovieNewLoadEvent(boolean loaded, String message) {
        this.loaded = loaded;
        this.message = message;
    }
}
