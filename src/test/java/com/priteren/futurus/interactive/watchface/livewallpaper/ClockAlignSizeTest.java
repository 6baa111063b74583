/*
 * Checks the clock-size screen. The preview starts at 17/20 of the display width. Moving the seek
 * bar stores the new size as a string under "livewallpaper"/"clocksize" and resizes the preview
 * square to progress/20 of that width.
 */
package com.priteren.futurus.interactive.watchface.livewallpaper;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.view.View;
import android.widget.SeekBar;

import com.priteren.futurus.interactive.watchface.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockAlignSizeTest {

    @Test
    public void seekBarStoresTheClockSizeAndResizesThePreview() {
        ClockAlignSize activity = Robolectric.buildActivity(ClockAlignSize.class).setup().get();
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        View preview = activity.findViewById(R.id.imglayout);
        // Integer arithmetic: a 400 px wide display gives 400 * 17 / 20 = 340 px.
        assertEquals(size.x * 17 / 20, preview.getLayoutParams().width);

        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(10);

        assertEquals("10", activity.getSharedPreferences("livewallpaper", 0).getString("clocksize", null));
        // With progress 10, the same 400 px display gives 400 * 10 / 20 = 200 px, for both width
        // and height.
        assertEquals(size.x * 10 / 20, preview.getLayoutParams().width);
        assertEquals(size.x * 10 / 20, preview.getLayoutParams().height);
    }
}
