/*
 * Runs the single-colour settings screen through the real colour picker. pick taps the screen's
 * button, builds the ColorPickActivity from the intent it was started with, sets a colour or
 * cancels there, and hands the picker's result back to the caller. A cancel must leave
 * preferences, tint and messages alone. A real pick writes RED1/GREEN1/BLUE1 and the packed colr1,
 * tints the button with SRC_IN, and sends the same values on "/message_path".
 */
package com.priteren.futurus.interactive.watchface.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.NodeClient;
import com.priteren.futurus.interactive.watchface.R;
import com.priteren.futurus.interactive.watchface.colorpicker.ColorPickActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ColorSelectionActivityTest {

    /**
     * Taps the button, runs the picker it starts (checking it shows oldColor), picks color there
     * with OK, or goes back when color is null, and hands the picker's result to the caller.
     */
    static void pick(Activity caller, View button, int oldColor, Integer color) {
        button.performClick();
        // The click must have started an activity for result; this takes that request so its
        // intent can be replayed below.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        ColorPickActivity picker = Robolectric.buildActivity(ColorPickActivity.class, request.intent).setup().get();
        // The picker must open with the caller's current colour as its preview background.
        assertEquals(oldColor, ((ColorDrawable) picker.findViewById(R.id.pick_preview).getBackground()).getColor());
        if (color == null) {
            picker.onBackPressed();
        } else {
            ((SeekBar) picker.findViewById(R.id.pick_red)).setProgress(Color.red(color));
            ((SeekBar) picker.findViewById(R.id.pick_green)).setProgress(Color.green(color));
            ((SeekBar) picker.findViewById(R.id.pick_blue)).setProgress(Color.blue(color));
            picker.findViewById(R.id.pick_ok).performClick();
        }
        // Both OK and back must finish the picker.
        assertTrue(picker.isFinishing());
        // The result code and data come from whatever the picker set before finishing, cancel
        // included. They are handed to the caller as if the system had returned them.
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @After
    public void disconnect() {
        NodeClient.disconnectAll();
    }

    @Test
    public void pickedColourIsSavedTintedAndSentAndCancelChangesNothing() throws Exception {
        NodeClient.connect("watch12", "Phone");
        ColorSelectionActivity activity = Robolectric.buildActivity(ColorSelectionActivity.class).setup().get();
        SharedPreferences settings = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        ImageButton button = activity.findViewById(R.id.color_image);
        // The colour the screen starts with when nothing is stored. It is expected after the
        // cancel and again as the preview for the second pick, because a cancel stores nothing.
        int oldColor = Color.rgb(60, 255, 251);

        pick(activity, button, oldColor, null);
        assertFalse(settings.contains("RED1"));
        assertEquals(new PorterDuffColorFilter(oldColor, PorterDuff.Mode.SRC_IN), button.getColorFilter());
        assertTrue(MessageClient.messagesFor("watch12").isEmpty());

        int picked = Color.rgb(10, 20, 30);
        pick(activity, button, oldColor, picked);
        assertEquals(10, settings.getInt("RED1", -1));
        assertEquals(20, settings.getInt("GREEN1", -1));
        assertEquals(30, settings.getInt("BLUE1", -1));
        // colr1 holds the packed ARGB int of the same pick, alongside its three separate channels.
        assertEquals(picked, settings.getInt("colr1", -1));
        assertEquals(new PorterDuffColorFilter(picked, PorterDuff.Mode.SRC_IN), button.getColorFilter());
        // Only one message may arrive, because the cancelled pick sent none.
        MessageEvent message = ComplicationsActivityTest.awaitMessages("watch12", 1).get(0);
        assertEquals("/message_path", message.getPath());
        DataMap sent = DataMap.fromByteArray(message.getData());
        assertEquals(10, sent.getInt("RED1"));
        assertEquals(30, sent.getInt("BLUE1"));
        assertEquals(picked, sent.getInt("colr1"));
    }
}
