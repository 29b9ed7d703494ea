package com.torsanix.custom.layouts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.BrowseFrameLayout;

/**
 * The screens' containers. BrowseFrameLayout holds the OnFocusSearchListener the screens set to
 * steer D-pad focus between them; with no listener (or a null answer) the normal focus search runs.
 */
public class CustomFrameLayout extends BrowseFrameLayout {

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
