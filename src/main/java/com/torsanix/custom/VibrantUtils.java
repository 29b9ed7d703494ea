package com.torsanix.custom;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/**
 * The accent colour of a poster or backdrop, taken by the preview screens for their titles.
 */
public class VibrantUtils {

    private static int accentColor;

    /**
     * Computes the picture's vibrant colour on the calling thread; defaultColor when the picture
     * has none.
     */
    public static void setDetailsTextMovie(Bitmap bitmap, int defaultColor) {
        accentColor = Palette.from(bitmap).generate().getVibrantColor(defaultColor);
    }

    /**
     * The colour of the last setDetailsTextMovie.
     */
    public static int getAccentColor() {
        return accentColor;
    }
}
