package com.torsanix.custom.layouts;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import java.util.ArrayList;

/**
 * The screens' containers. BrowseFrameLayout holds the OnFocusSearchListener the screens set to
 * steer D-pad focus between them; with no listener (or a null answer) the normal focus search runs.
 * A container never holds focus itself: requestFocus() hands it to a child, and while the screen has
 * made the container unfocusable no child of it can be reached.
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

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        if (isFocusable()) {
            super.addFocusables(views, direction, focusableMode);
            views.remove(this);
        }
    }
}
