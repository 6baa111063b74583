/*
 * Records fitness readings through HistoryClient.record, starts the fit service with requestType
 * 1, and waits for it to stop itself. It then checks the totals the service wrote as strings into
 * the "steps" preferences. Only today's readings should count.
 */
package com.priteren.futurus.interactive.watchface.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.DataType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class GoogleFitServiceTest {

    @Test
    public void todaysReadingsReachTheStepsPreferences() throws Exception {
        long now = System.currentTimeMillis();
        HistoryClient.record(DataType.TYPE_STEP_COUNT_DELTA, now, 1200);
        HistoryClient.record(DataType.TYPE_STEP_COUNT_DELTA, now, 34);
        // Two days old, so outside today: the expected step total of 1200 + 34 = 1234 leaves these
        // 5000 out.
        HistoryClient.record(DataType.TYPE_STEP_COUNT_DELTA, now - 2 * 24 * 3600 * 1000L, 5000);
        HistoryClient.record(DataType.TYPE_DISTANCE_DELTA, now, 1250);
        HistoryClient.record(DataType.TYPE_CALORIES_EXPENDED, now, 87.4f);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoogleFitService.class)
                .putExtra("requestType", 1);
        GoogleFitService service = Robolectric.buildService(GoogleFitService.class, intent)
                .create().startCommand(0, 1).get();
        ShadowService shadow = shadowOf(service);
        // The result arrives asynchronously. Polling every 100 ms for up to 50 rounds gives the
        // service 5 s to stop itself before the assertion below.
        for (int i = 0; i < 50 && !shadow.isStoppedBySelf(); i++) {
            Thread.sleep(100);
        }

        assertTrue(shadow.isStoppedBySelf());
        SharedPreferences steps = service.getSharedPreferences("steps", Context.MODE_PRIVATE);
        assertEquals("1234", steps.getString("fit_steps", null));
        // The 1250 distance reading becomes "1.25", that is, divided by 1000. The 87.4 calories
        // become the whole number "87".
        assertEquals("1.25", steps.getString("fit_distance", null));
        assertEquals("87", steps.getString("fit_calories", null));
    }
}
