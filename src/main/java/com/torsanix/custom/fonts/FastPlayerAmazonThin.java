/*
 * Gives a TextView the thin Amazon typeface in each of the three constructors, so it applies
 * whether the view is built in code or inflated from XML.
 */
package com.torsanix.custom.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn in the app's Amazon thin font (assets/fonts/amazon_thin.ttf).
 */
public class FastPlayerAmazonThin extends TextView {

    public FastPlayerAmazonThin(Context context) {
        super(context);
        setFont(context);
    }

    public FastPlayerAmazonThin(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public FastPlayerAmazonThin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * Unlike its siblings, this builds the Typeface straight from the asset path instead of going
     * through AppUtils; a missing asset makes construction throw.
     */
    private void setFont(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/amazon_thin.ttf"));
    }
}
