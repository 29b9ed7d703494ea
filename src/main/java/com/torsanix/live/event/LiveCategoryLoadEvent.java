/*
 * Progress report posted by LiveCategoryNormalFragment around the category request: "loading"
 * first, then "finish" with a success flag and message.
 */
package com.torsanix.live.event;

public class LiveCategoryLoadEvent {
    public  String status;
    public boolean loaded;
    public int totalMovie;
    public String message;

    public LiveCategoryLoadEvent(String status, boolean loaded, int totalMovie, String message) {
        this.status = status;
        this.loaded = loaded;
        this.totalMovie = totalMovie;
        this.message = message;
    }
}
