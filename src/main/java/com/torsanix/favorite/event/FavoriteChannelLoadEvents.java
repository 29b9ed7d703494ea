package com.torsanix.favorite.event;

/**
 * Carries whether a favourites list loaded, plus an accompanying message.
 */
public class FavoriteChannelLoadEvents {
    public String message;
    public boolean loaded;

    public FavoriteChannelLoadEvents(boolean loaded, String message) {
        this.loaded = loaded;
        this.message = message;
    }
}
