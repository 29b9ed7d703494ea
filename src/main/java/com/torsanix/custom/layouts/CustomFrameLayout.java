package com.torsanix.custom.layouts;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import java.util.ArrayList;

/**
 * The screens' containers. BrowseFrameLayout holds the OnFocusSearchListener the screens set to
 * steer D-pad focus between them; with no listener (or a null answer) the normal focus search runs,
 * unless the listener has moved focus itself (showMenu, hideMenu): then focus stays where it put it.
 * A container never holds focus itself: requestFocus() hands it to a child, and its children stay
 * within reach whether the screen has made the container focusable or not.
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
    public View focusSearch(View focused, int direction) {
        boolean wasFocused = focused != null && focused.isFocused();
        View next = super.focusSearch(focused, direction);
        View now = getRootView().findFocus();
        return wasFocused && !focused.isFocused() && now != null ? now : next;
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        super.addFocusables(views, direction, focusableMode);
        views.remove(this);
    }
}
