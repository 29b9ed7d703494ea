package com.torsanix.custom.cards;

import android.content.Context;

import androidx.leanback.widget.ImageCardView;

/**
 * The poster card of the home rows: leanback's ImageCardView (main_image, title_text,
 * content_text), created from code by HomeCardImageOnly.
 */
public class ImageCards extends ImageCardView {

    public ImageCards(Context context) {
        super(context);
    }
}
