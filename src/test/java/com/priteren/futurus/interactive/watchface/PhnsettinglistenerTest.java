/*
 * Feeds phone setting messages to the listener service and checks what it saves, what it
 * broadcasts and that it stops itself. Each receive call creates a new service, delivers one
 * message and idles the main looper so that queued local broadcasts reach the test's receiver. The
 * broadcasts of all calls in a test are collected in one list. Some keys are saved under a
 * different name than the one they were sent with, and "Name" goes to its own preferences file.
 */
package com.priteren.futurus.interactive.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhnsettinglistenerTest {

    /**
     * The two broadcast actions the receiver listens for are this string and this string with "2"
     * appended.
     */
    private static final String FACE = "com.example.digitalswag.watchface.AnalogWatchFaceService";

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
    private final List<String> broadcasts = new ArrayList<>();

    /**
     * The receiver is registered before the message and removed after idling, so it hears only
     * this message's broadcasts.
     */
    private Phnsettinglistener receive(String path, byte[] data) {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        };
        lbm.registerReceiver(receiver, new IntentFilter(FACE));
        lbm.registerReceiver(receiver, new IntentFilter(FACE + "2"));
        Phnsettinglistener service = Robolectric.buildService(Phnsettinglistener.class).create().get();
        service.onMessageReceived(new MessageEvent(path, data));
        // LocalBroadcastManager delivers on the main looper, so broadcasts arrive only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        lbm.unregisterReceiver(receiver);
        return service;
    }

    private void assertStopped() {
        // Takes the next recorded stop, so each message must lead to its own stop of the listener
        // service.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(Phnsettinglistener.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void eachPathSavesUnderItsSavedNamesBroadcastsAndStops() {
        DataMap all = new DataMap();
        all.putInt("paidwatchfaceswitch", 2);
        all.putInt("Top_Complication_switcher", 4);
        all.putInt("fontswitcher", 3);
        all.putString("Steps_Goal_Preset_to_wear", "9000");
        all.putString("Name", "Ann");
        receive("/phnsettingtowatch", all.toByteArray());
        // fontswitcher is saved as fontswitcherlta, paidwatchfaceswitch as paidwatchface,
        // Top_Complication_switcher as Top_Complication and Steps_Goal_Preset_to_wear as
        // Steps_Goal.
        assertEquals(3, settings.getInt("fontswitcherlta", -1));
        assertEquals(2, settings.getInt("paidwatchface", -1));
        assertEquals(4, settings.getInt("Top_Complication", -1));
        assertEquals("9000", settings.getString("Steps_Goal", null));
        assertEquals("Ann", app.getSharedPreferences("Name", Context.MODE_PRIVATE).getString("Name", null));
        assertStopped();

        DataMap colours = new DataMap();
        colours.putInt("RED1", 200);
        colours.putInt("colr1", 7);
        receive("/phnsettingtowatch1", colours.toByteArray());
        // The colour path keeps the keys it was sent with.
        assertEquals(200, settings.getInt("RED1", -1));
        assertEquals(7, settings.getInt("colr1", -1));
        assertStopped();

        DataMap fit = new DataMap();
        fit.putInt("Phone_Fit_Steps", 1234);
        fit.putString("Phone_Fit_Distance", "1.2");
        receive("/phnsettingtowatchFit", fit.toByteArray());
        // The fitness path keeps the int and string types of its values.
        assertEquals(1234, settings.getInt("Phone_Fit_Steps", -1));
        assertEquals("1.2", settings.getString("Phone_Fit_Distance", null));
        assertStopped();

        // Across the three messages exactly two broadcasts arrive, FACE and then FACE + "2". A
        // third broadcast or the other order fails the test.
        assertEquals(List.of(FACE, FACE + "2"), broadcasts);
    }

    @Test
    public void unparseableColoursAreIgnored() {
        // These bytes are not a serialized DataMap, so nothing is saved and nothing is broadcast,
        // but the service still stops.
        receive("/phnsettingtowatch1", "RED1=200".getBytes());
        assertTrue(settings.getAll().isEmpty());
        assertTrue(broadcasts.isEmpty());
        assertStopped();
    }
}
