/*
 * Checks the complication setup screen against the watch face's slots. The provider is faked for
 * slot 1 only, so the left slot starts empty and the right one filled. The test first waits for
 * the asynchronous provider lookup to write its per-slot flags. It then taps the left slot, checks
 * the chooser intent it starts, and feeds back a cancel and then an accepted provider. The flags
 * in the "Complications" preferences, the background visibility and the button icon must change
 * only on the accepted result.
 */
package com.priteren.futurus.interactive.watchface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.os.SystemClock;
import android.support.wearable.complications.ComplicationHelperActivity;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.support.wearable.complications.ProviderInfoRetriever;
import android.view.View;
import android.widget.ImageButton;

import com.priteren.futurus.interactive.watchface.ComplicationConfigActivity.ComplicationLocation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ComplicationConfigActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The chooser intent must name this component as the watch face.
     */
    private final ComponentName face = new ComponentName(app, AnalogWatchFaceService.class);

    @After
    public void emptySlots() {
        // The faked provider is set through a static call and would otherwise carry over into
        // later tests.
        ProviderInfoRetriever.setProviderInfo(face, 1, null);
    }

    private ComplicationProviderInfo provider(int icon) {
        return new ComplicationProviderInfo("Steps", Icon.createWithResource(app, icon), 3);
    }

    private int iconOf(Activity activity, int id) {
        // Reads the drawable resource id that the shadow recorded when the button's drawable was
        // created.
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void slotsShowProvidersAndTheChooserFillsOne() {
        // Slot id 1 is the right slot (RIGHT_COMPLICATION_ID).
        ProviderInfoRetriever.setProviderInfo(face, 1, provider(R.drawable.steps));
        Activity activity = Robolectric.buildActivity(ComplicationConfigActivity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("Complications", Context.MODE_PRIVATE);
        // The lookup answers asynchronously, so the main looper is idled until the bottom slot's
        // flag appears, for at most 5 seconds.
        long end = SystemClock.uptimeMillis() + 5000;
        while (!prefs.contains("HideBottom") && SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Flag 0 means empty, with a hidden background and the add icon. Flag 1 means filled, with
        // the provider's icon.
        assertEquals(0, prefs.getInt("HideLeft", -1));
        assertEquals(1, prefs.getInt("HideRight", -1));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.left_complication_background).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.right_complication_background).getVisibility());
        assertEquals(R.drawable.add_complication, iconOf(activity, R.id.left_complication));
        assertEquals(R.drawable.steps, iconOf(activity, R.id.right_complication));

        activity.findViewById(R.id.left_complication).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(face, chooser.getParcelableExtra(ComplicationHelperActivity.EXTRA_WATCH_FACE_COMPONENT_NAME));
        // Id 0 is the left slot, and the supported types must match what the service offers for
        // it.
        assertEquals(0, chooser.getIntExtra(ComplicationHelperActivity.EXTRA_COMPLICATION_ID, -1));
        assertArrayEquals(AnalogWatchFaceService.getSupportedComplicationTypes(ComplicationLocation.LEFT),
                chooser.getIntArrayExtra(ComplicationHelperActivity.EXTRA_SUPPORTED_TYPES));

        // A cancelled chooser leaves the flag and the icon as they were.
        shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(0, prefs.getInt("HideLeft", -1));
        assertEquals(R.drawable.add_complication, iconOf(activity, R.id.left_complication));

        // The accepted provider arrives in the result under this extra key, and the slot switches
        // to its icon and a visible background.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(
                "android.support.wearable.complications.EXTRA_PROVIDER_INFO", provider(R.drawable.sun)));
        assertEquals(1, prefs.getInt("HideLeft", -1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.left_complication_background).getVisibility());
        assertEquals(R.drawable.sun, iconOf(activity, R.id.left_complication));
    }
}
