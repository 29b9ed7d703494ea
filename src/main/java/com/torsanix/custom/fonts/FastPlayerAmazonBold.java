/*
 * Gives a TextView the bold Amazon typeface from AppUtils in each of the three constructors, so
 * the font applies whether the view is built in code or inflated from XML.
 */
package com.torsanix.custom.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torsanix.utils.AppUtils;

/**
 * A TextView drawn in the app's Amazon bold font (assets/fonts/amazon_bold.ttf).
 */
public class FastPlayerAmazonBold extends TextView {

    public FastPlayerAmazonBold(Context context) {
        super(context);
        setFont(context);
    }

    public FastPlayerAmazonBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public FastPlayerAmazonBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * Runs after super, so it replaces any typeface set by XML attributes or style.
     */
    private void setFont(Context context) {
        setTypeface(AppUtils.setTypeFaceAmazonBold(context));
    }
}
