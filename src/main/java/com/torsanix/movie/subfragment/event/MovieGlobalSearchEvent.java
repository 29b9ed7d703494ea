/*
 * Wraps one CharSequence in a public field set by the constructor.
 */
package com.torsanix.movie.subfragment.event;

public class MovieGlobalSearchEvent {
    public CharSequence charSequence;

    public MovieGlobalSearchEvent(CharSequence charSequence) {
        this.charSequence = charSequence;
    }
}
