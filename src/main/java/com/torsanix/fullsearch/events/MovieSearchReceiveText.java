/*
 * Wraps one CharSequence in a public field; the reference is stored as given.
 */
package com.torsanix.fullsearch.events;

public class MovieSearchReceiveText {

    public CharSequence charSequence;

    public MovieSearchReceiveText(CharSequence charSequence) {
        this.charSequence = charSequence;
    }

}
