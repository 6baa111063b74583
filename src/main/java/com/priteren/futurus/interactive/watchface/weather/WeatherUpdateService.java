/*
 * Runs one weather refresh per start as a foreground service. onStartCommand posts its
 * notification first, then a worker thread finds the last known location, fetches the current
 * weather for it and stops the service. A missing permission, a missing location, a non-200 answer
 * or an unreadable reply changes none of the stored values. All values are written in one editor,
 * so they are updated together.
 */
package com.priteren.futurus.interactive.watchface.weather;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.priteren.futurus.interactive.watchface.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Started by the wallpaper engine every hour. Asks the weather server for the current weather at
 * the device's last known location and stores it in the "weather" preferences, where AnalogClock
 * reads it, and then stops itself. Without a location or an answer the stored values stay.
 */
public class WeatherUpdateService extends Service {

    /**
     * Its own channel and notification id (2), so it does not replace the fitness service's
     * notification (id 1) while both run.
     */
    private static final String CHANNEL_ID = "weather";
    private static final int NOTIFICATION_ID = 2;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {

        // Notification channels exist only on O and later. Before O the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Weather", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.weather_icon)
                .setContentTitle("Updating weather")
                .build();
        // Called before any work starts, so the service is already in the foreground while the
        // thread runs.
        startForeground(NOTIFICATION_ID, notification);

        // Network calls are not allowed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Location location = lastKnownLocation();
                if (location != null) {
                    updateWeather(location);
                }
                // stopSelf(startId) stops the service only if no later start has arrived, so an
                // overlapping refresh is not cut short.
                stopSelf(startId);
            }
        }).start();

        return START_NOT_STICKY;
    }

    private Location lastKnownLocation() {
        // Without fine location permission no location is read and nothing is updated.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The GPS fix is tried first and the network fix is used only when GPS has none. Both can
        // be null.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }

    private void updateWeather(Location location) {
        SharedPreferences preferences = getSharedPreferences("weather", MODE_PRIVATE);
        // A server stored in the preferences overrides the one in the string resource.
        String server = preferences.getString("weather_server", getString(R.string.weather_server));
        try {
            // units=metric makes the server answer in Celsius. The Fahrenheit values below are
            // derived from these.
            URL url = new URL(server + "/data/2.5/weather?lat=" + location.getLatitude()
                    + "&lon=" + location.getLongitude() + "&units=metric");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            JSONObject weather;
            try {
                // This return still runs the finally block, so the connection is closed on every
                // path.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.w("WeatherUpdateService", "Weather server answered " + connection.getResponseCode());
                    return;
                }
                // The body is read in full before the connection is closed, because parsing
                // happens after disconnect.
                weather = new JSONObject(readAll(connection.getInputStream()));
            } finally {
                connection.disconnect();
            }

            // A missing key throws JSONException before the editor is created, so a partial reply
            // writes nothing.
            JSONObject main = weather.getJSONObject("main");
            double temp = main.getDouble("temp");
            double maxTemp = main.getDouble("temp_max");
            double lowTemp = main.getDouble("temp_min");
            JSONObject sys = weather.getJSONObject("sys");

            // AnalogClock parses the temperatures with Integer.parseInt, and shows sunrise and
            // sunset as they are, in the form of their defaults ("5.28 am").
            SimpleDateFormat sunFormat = new SimpleDateFormat("h.mm a", Locale.US);
            SharedPreferences.Editor editor = preferences.edit();
            // Math.round gives a whole number, so Integer.parseInt can read it: 21.6 °C is stored
            // as "22".
            editor.putString("Temp2", String.valueOf(Math.round(temp)));
            editor.putString("MaxTemp2", String.valueOf(Math.round(maxTemp)));
            editor.putString("LowTemp2", String.valueOf(Math.round(lowTemp)));
            // Converted from the unrounded Celsius value: 21.6 × 9 / 5 + 32 = 70.88, stored as
            // "71".
            editor.putString("fTemp2", String.valueOf(Math.round(temp * 9 / 5 + 32)));
            editor.putString("fMaxTemp2", String.valueOf(Math.round(maxTemp * 9 / 5 + 32)));
            editor.putString("fLowTemp2", String.valueOf(Math.round(lowTemp * 9 / 5 + 32)));
            // The server sends Unix seconds, and Date takes milliseconds, hence × 1000.
            editor.putString("SunRise2", sunFormat.format(new Date(sys.getLong("sunrise") * 1000)).toLowerCase(Locale.US));
            editor.putString("SunSet2", sunFormat.format(new Date(sys.getLong("sunset") * 1000)).toLowerCase(Locale.US));
            // Takes the icon code of the first entry in the weather array.
            editor.putString("mainIcon", weather.getJSONArray("weather").getJSONObject(0).getString("icon"));
            editor.apply();
        } catch (IOException | JSONException e) {
            Log.e("WeatherUpdateService", "Weather update failed", e);
        }
    }

    /**
     * Reads until end of stream in 4096-byte chunks and decodes once at the end, so a multi-byte
     * UTF-8 character split across two chunks is still decoded correctly.
     */
    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
