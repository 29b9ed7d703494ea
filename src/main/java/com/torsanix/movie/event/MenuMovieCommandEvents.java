/*
 * Wraps a single command string in an object for passing as an event.
 */
package com.torsanix.movie.event;

public class MenuMovieCommandEvents {
    public String command;

    public MenuMovieCommandEvents(String command) {
        this.command = command;
    }
}
