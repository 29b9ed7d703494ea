/*
 * Holds a load outcome as a flag plus a message, both set by the constructor.
 */
package com.torsanix.movie.event;

public class CategoryLoadEvents {
    public String message;
    public boolean loaded;

    public CategoryLoadEvents(boolean loaded, String message) {
        this.loaded = loaded;
        this.message = message;
    }
}
