/*
 * Status posted on the default EventBus while channels load: "loading" or "finish", a loaded flag,
 * a count and display text.
 */
package com.torsanix.live.event;

public class ChannelLoadedEvent {
    public  String status;
    public boolean loaded;
    public int totalMovie;
    public String message;

    public ChannelLoadedEvent(String status, boolean loaded, int totalMovie, String message) {
        this.status = status;
        this.loaded = loaded;
        this.totalMovie = totalMovie;
        this.message = message;
    }
}
