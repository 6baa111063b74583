/*
 * Spaces rows of a RecyclerView by giving each row after the first a top offset of the spacing
 * passed in.
 */
package com.priteren.futurus.interactive.watchface.settings.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given spacing (pixels) between consecutive rows.
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public CustomItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no offset, so nothing goes above the first row. A view being removed
        // reports NO_POSITION (-1) and gets none either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing;
        }
    }
}
