package com.priteren.futurus.interactive.watchface.settings.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.widget.WearableLinearLayoutManager;

/**
 * Curved list look: a row is full size at the middle of the screen and shrinks towards the top
 * and bottom edges.
 */
public class CustomScrollingLayoutCallback extends WearableLinearLayoutManager.LayoutCallback {

    /** How much a row shrinks at most. */
    private static final float MAX_ICON_PROGRESS = 0.65f;

    @Override
    public void onLayoutFinished(View child, RecyclerView parent) {
        // Row centre as a fraction of the list height: 0 at the top, 1 at the bottom.
        float centerOffset = ((float) child.getHeight() / 2.0f) / (float) parent.getHeight();
        // Example: list 400 high, row 100 high at y 0. centerOffset is 0.125, distance from the
        // middle 0.375, scale 0.625.
        float yRelativeToCenterOffset = (child.getY() / parent.getHeight()) + centerOffset;

        // Distance from the middle, capped.
        float progressToCenter = Math.min(Math.abs(0.5f - yRelativeToCenterOffset), MAX_ICON_PROGRESS);

        // Because of the cap, the scale never falls below 0.35.
        child.setScaleX(1 - progressToCenter);
        child.setScaleY(1 - progressToCenter);
    }
}
