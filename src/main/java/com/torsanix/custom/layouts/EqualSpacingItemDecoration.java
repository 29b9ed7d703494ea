package com.torsanix.custom.layouts;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same spacing between the items of a list and around them. Display mode 0 is a horizontal
 * list, 1 a vertical one.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacingPx, int displayMode) {
        this.spacing = spacingPx;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        if (displayMode == 0) {
            // Each item keeps the space on its left; the last one also on its right.
            outRect.left = spacing;
            outRect.right = last ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            // Each item keeps the space above it; the last one also below it.
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = last ? spacing : 0;
        }
    }
}
