package com.priteren.futurus.interactive.watchface.settings.recyclerview;

/**
 * One row of a settings list: an icon (drawable resource id) and its label.
 */
public class ListViewItemR {

    /**
     * A drawable resource id for setImageResource. Both fields are final, so a row never changes.
     */
    final int drawable;
    final String text;

    public ListViewItemR(int drawable, String text) {
        this.drawable = drawable;
        this.text = text;
    }
}
