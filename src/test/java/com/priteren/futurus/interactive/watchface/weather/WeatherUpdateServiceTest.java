/*
 * Runs the weather update service against a local server that serves one fixed reading, in UTC and
 * with fine location granted. It then reads what the service leaves in the "weather" preferences.
 * A reading is expected only when the device has a last known location; without one, the stored
 * "18" stays.
 */
package com.priteren.futurus.interactive.watchface.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WeatherUpdateServiceTest {

    /**
     * The default zone is captured at construction so that tearDown can restore it after setUp
     * forces UTC.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private WeatherStandInServer server;
    private SharedPreferences weather;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // UTC makes the sunrise and sunset strings checked below independent of the machine's
        // zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server = WeatherStandInServer.start(0);
        // 2024-06-18 05:28 and 18:38 UTC
        server.setReading(51.51, -0.13, 21.4, 24.6, 15.2, 1718688480L, 1718735880L, "10d");
        weather = app.getSharedPreferences("weather", Context.MODE_PRIVATE);
        // weather_server points the service at this local server. Temp2 "18" is the value that a
        // run without a location must leave in place.
        weather.edit().putString("weather_server", server.getBaseUrl()).putString("Temp2", "18").apply();
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    private void runService() throws InterruptedException {
        ShadowService shadow = shadowOf(Robolectric.buildService(WeatherUpdateService.class,
                new Intent(app, WeatherUpdateService.class)).create().startCommand(0, 1).get());
        // Waits up to 50 rounds of 100 ms for the service to stop itself, and fails if it does
        // not.
        for (int i = 0; i < 50 && !shadow.isStoppedBySelf(); i++) {
            Thread.sleep(100);
        }
        assertTrue(shadow.isStoppedBySelf());
    }

    @Test
    public void readingAtTheDeviceLocationReachesTheWeatherPreferences() throws Exception {
        // These coordinates differ slightly from the reading's 51.51, -0.13, and the test still
        // expects that reading.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(51.5072);
        location.setLongitude(-0.1276);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        runService();

        // Celsius values are rounded to whole numbers: 21.4 gives "21", 24.6 gives "25" and 15.2
        // gives "15".
        assertEquals("21", weather.getString("Temp2", null));
        assertEquals("25", weather.getString("MaxTemp2", null));
        assertEquals("15", weather.getString("LowTemp2", null));
        // Fahrenheit is derived and then rounded: 21.4 * 9 / 5 + 32 = 70.52 gives "71", and 15.2
        // gives 59.36 and so "59".
        assertEquals("71", weather.getString("fTemp2", null));
        assertEquals("76", weather.getString("fMaxTemp2", null));
        assertEquals("59", weather.getString("fLowTemp2", null));
        // Times are shown as h.mm with a lower-case am or pm, so 18:38 UTC becomes "6.38 pm".
        assertEquals("5.28 am", weather.getString("SunRise2", null));
        assertEquals("6.38 pm", weather.getString("SunSet2", null));
        assertEquals("10d", weather.getString("mainIcon", null));
    }

    @Test
    public void withoutALocationTheStoredWeatherStays() throws Exception {
        runService();

        assertEquals("18", weather.getString("Temp2", null));
    }
}
