/*
 * Checks the two-colour settings screen. color_image edits the colour stored under RED/GREEN/BLUE,
 * and color_image1 edits the one under RED1/GREEN1/BLUE1, each through
 * ColorSelectionActivityTest.pick. Every pick sends one message on "/message_path" that carries
 * both colours.
 */
package com.priteren.futurus.interactive.watchface.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.NodeClient;
import com.priteren.futurus.interactive.watchface.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorSelectionInteractiveActivityTest {

    @After
    public void disconnect() {
        NodeClient.disconnectAll();
    }

    @Test
    public void eachButtonChangesOnlyItsOwnColourAndBothAreSent() throws Exception {
        NodeClient.connect("watch13", "Phone");
        ColorSelectionInteractiveActivity activity =
                Robolectric.buildActivity(ColorSelectionInteractiveActivity.class).setup().get();
        SharedPreferences settings = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);

        // The first button opens the picker on Color.rgb(255, 145, 28), the starting colour when
        // nothing is stored, and picks (1, 2, 3).
        ColorSelectionActivityTest.pick(activity, activity.findViewById(R.id.color_image),
                Color.rgb(255, 145, 28), Color.rgb(1, 2, 3));
        assertEquals(1, settings.getInt("RED", -1));
        assertEquals(3, settings.getInt("BLUE", -1));
        assertFalse(settings.contains("RED1"));
        // Waiting for the first message here fixes the order, so get(1) below is the message from
        // the second pick.
        ComplicationsActivityTest.awaitMessages("watch13", 1);

        ColorSelectionActivityTest.pick(activity, activity.findViewById(R.id.color_image1),
                Color.rgb(60, 255, 251), Color.rgb(4, 5, 6));
        assertEquals(4, settings.getInt("RED1", -1));
        assertEquals(6, settings.getInt("BLUE1", -1));
        // The second pick must leave the first colour's keys unchanged.
        assertEquals(1, settings.getInt("RED", -1));

        MessageEvent message = ComplicationsActivityTest.awaitMessages("watch13", 2).get(1);
        assertEquals("/message_path", message.getPath());
        DataMap sent = DataMap.fromByteArray(message.getData());
        // The second message carries both colours: the first pick's 1 and 3 as well as the new 4
        // and 6.
        assertEquals(1, sent.getInt("RED"));
        assertEquals(3, sent.getInt("BLUE"));
        assertEquals(4, sent.getInt("RED1"));
        assertEquals(6, sent.getInt("BLUE1"));
    }
}
