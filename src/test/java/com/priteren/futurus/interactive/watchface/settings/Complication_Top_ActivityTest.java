/*
 * Checks the top-complication chooser. Tapping row 4 stores that index as "Top_Complication" and
 * finishes the screen. It also sends a local broadcast with "UpdateActivator" set to "True" and
 * sends the whole complication configuration to the connected node on "/message_path1".
 */
package com.priteren.futurus.interactive.watchface.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.NodeClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Complication_Top_ActivityTest {

    @After
    public void disconnect() {
        NodeClient.disconnectAll();
    }

    @Test
    public void tappedRowIsSavedAnnouncedAndSentWithTheFullConfig() throws Exception {
        NodeClient.connect("watch10", "Phone");
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // A left value set beforehand shows that the message carries the stored values of the
        // slots other than the tapped one.
        settings.edit().putInt("Left_Complication", 5).apply();
        final List<Intent> refreshes = new ArrayList<>();
        // The receiver listens on the action name the activity broadcasts to, and keeps every
        // delivered intent for the checks below.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.add(intent);
            }
        }, new IntentFilter("com.sandhu.digitalswag.watchface.AnalogWatchFaceService"));

        Complication_Top_Activity activity = Robolectric.buildActivity(Complication_Top_Activity.class).setup().get();
        ComplicationsActivityTest.row(activity, 4).performClick();
        // LocalBroadcastManager hands broadcasts to receivers through the main looper, so the
        // looper is run until idle before refreshes is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, settings.getInt("Top_Complication", -1));
        assertTrue(activity.isFinishing());
        assertEquals("True", refreshes.get(0).getStringExtra("UpdateActivator"));
        MessageEvent message = ComplicationsActivityTest.awaitMessages("watch10", 1).get(0);
        assertEquals("/message_path1", message.getPath());
        DataMap config = DataMap.fromByteArray(message.getData());
        assertEquals(4, config.getInt("Top_Complication_Wear"));
        assertEquals(5, config.getInt("Left_Complication_Wear"));
        // The test writes no right, bottom or clock-hand values, so 2, 6 and 0 are what the
        // activity sends when those keys are absent.
        assertEquals(2, config.getInt("Right_Complication_Wear"));
        assertEquals(6, config.getInt("Bottom_Complication_Wear"));
        assertEquals(0, config.getInt("Clock_Hand_Switcher_Wear"));
    }
}
