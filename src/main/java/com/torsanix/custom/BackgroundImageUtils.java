package com.torsanix.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

/**
 * The backgrounds of the preview screens: a plain colour with a clear window at the top right
 * through which the backdrop behind shows.
 */
public class BackgroundImageUtils {

    /**
     * A w x h bitmap of the colour with a transparent previewW x previewH window at its top right.
     * The window's left and bottom edges fade from the colour to clear over gradientPx.
     */
    public static Bitmap createBackgroundWithPreviewWindow(int w, int h, int previewW, int previewH, int gradientPx, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);

        float left = w - previewW;
        float bottom = previewH;
        float gradient = Math.max(1, gradientPx);
        // Each shader is opaque inside the window and fades out towards one edge; their product
        // (DST_IN) is the amount of colour taken away at each pixel.
        Shader fromLeft = new LinearGradient(left, 0, left + gradient, 0,
                Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
        Shader fromBottom = new LinearGradient(0, bottom, 0, bottom - gradient,
                Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(new ComposeShader(fromLeft, fromBottom, PorterDuff.Mode.DST_IN));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawRect(left, 0, w, bottom, paint);
        return bitmap;
    }
}
