/*
 * Checks the clock-hand style list against the "settings" preferences. The stored
 * "clockhandswitcher" index decides which of the three rows carries the selected icon. Tapping a
 * row stores its index, closes the screen and sends the choice to a connected node as a DataMap.
 */
package com.priteren.futurus.interactive.watchface.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.NodeClient;
import com.priteren.futurus.interactive.watchface.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockHandsActivityTest {

    /**
     * Node connections are made through static NodeClient calls and outlive the test, so they are
     * dropped after each one.
     */
    @After
    public void disconnect() {
        NodeClient.disconnectAll();
    }

    @Test
    public void savedStyleIsMarkedAndTapSavesAndSendsIt() throws Exception {
        NodeClient.connect("watch11", "Phone");
        SharedPreferences settings = RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Index 1 is stored before the activity starts, so only row 1 should show the selected
        // icon.
        settings.edit().putInt("clockhandswitcher", 1).apply();

        ClockHandsActivity activity = Robolectric.buildActivity(ClockHandsActivity.class).setup().get();
        int[] icons = {R.drawable.unselect_icon, R.drawable.selected_icon, R.drawable.unselect_icon};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = ComplicationsActivityTest.row(activity, i).findViewById(R.id.item_icon);
            // getCreatedFromResId tells which drawable resource the icon came from, so the check
            // compares resources, not pixels.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        ComplicationsActivityTest.row(activity, 2).performClick();

        assertEquals(2, settings.getInt("clockhandswitcher", -1));
        assertTrue(activity.isFinishing());
        // Exactly one message must reach "watch11" within the wait. Its path is "/message_path1",
        // and its "Clock_Hand_Switcher_Wear" entry carries the tapped index 2.
        MessageEvent message = ComplicationsActivityTest.awaitMessages("watch11", 1).get(0);
        assertEquals("/message_path1", message.getPath());
        assertEquals(2, DataMap.fromByteArray(message.getData()).getInt("Clock_Hand_Switcher_Wear"));
    }
}
