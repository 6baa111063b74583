package com.priteren.futurus.interactive.watchface;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.DataType;
import com.priteren.futurus.interactive.watchface.weather.WeatherStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * The start (see README): the app under Robolectric, run as the system runs it, one step after
 * another, each printing what it did. Not one of the tests: `mvn test` leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // 1. The launcher activity asks for its permissions; the user grants them.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        CalendarWatchFacePermissionActivity permissions =
                Robolectric.buildActivity(CalendarWatchFacePermissionActivity.class, launch).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        // Permissions are granted in the shadow app before the result is delivered, so that
        // permission checks made later by the activity or by the services it starts see them as
        // granted.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // The results array holds two grants and is meant to pair with
        // request.requestedPermissions, so it must change if the number of permissions the
        // activity asks for changes.
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        System.out.println("launcher " + launch.getComponent().getShortClassName() + ": asked for "
                + String.join(", ", request.requestedPermissions) + "; granted; finished: " + permissions.isFinishing());

        // What the device and the outside world hold: battery and memory, a location, today's
        // fitness readings, and the weather at that location on the stand-in server.
        Host.device(app);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.86);
        location.setLongitude(2.35);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // The readings are stamped with the current time so that they fall within today when the
        // fit service reads them.
        long now = System.currentTimeMillis();
        HistoryClient.record(DataType.TYPE_STEP_COUNT_DELTA, now, 6240);
        HistoryClient.record(DataType.TYPE_DISTANCE_DELTA, now, 4750);
        HistoryClient.record(DataType.TYPE_CALORIES_EXPENDED, now, 312);
        // Port 0 lets the system pick a free port, so the URL is always read back from
        // getBaseUrl().
        WeatherStandInServer weatherServer = WeatherStandInServer.start(0);
        Calendar sunrise = Calendar.getInstance();
        sunrise.set(Calendar.HOUR_OF_DAY, 7);
        sunrise.set(Calendar.MINUTE, 41);
        // Sunrise is today at 07:41 local time, in epoch seconds, and sunset is 9 × 3600 = 32400 s
        // later, at 16:41. The seconds and milliseconds keep their current values.
        weatherServer.setReading(48.86, 2.35, 14.6, 17.2, 9.8, sunrise.getTimeInMillis() / 1000,
                sunrise.getTimeInMillis() / 1000 + 9 * 3600, "02d");
        app.getSharedPreferences("weather", 0).edit().putString("weather_server", weatherServer.getBaseUrl()).commit();
        System.out.println("weather stand-in server: " + weatherServer.getBaseUrl());

        // 2. Wear binds the watch face: its engine gets a surface and becomes visible, so that its
        // loops run.
        WallpaperService.Engine engine = Robolectric.setupService(AnalogWatchFaceService.class).onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 454, 454);
        engine.onVisibilityChanged(true);
        // Running the main looper's pending work lets the engine's posted startService calls reach
        // the shadow app.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("watch face engine created, 454 x 454, visible");

        // 3. The system runs the services the engine started.
        Intent started;
        // The loop drains the started services until none are left, so a service started by
        // another service's startCommand is run as well.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> service = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(service, started).create().startCommand(0, 1);
            System.out.println("started " + started.getComponent().getShortClassName());
        }
        SharedPreferences steps = app.getSharedPreferences("steps", 0);
        SharedPreferences weather = app.getSharedPreferences("weather", 0);
        // This waits at most 100 × 100 ms = 10 s for both background services to write their
        // results. It does not fail on timeout; the prints then show whatever was stored.
        for (int i = 0; i < 100 && !(steps.contains("fit_steps") && weather.contains("Temp2")); i++) {
            Thread.sleep(100);
        }
        System.out.println("steps prefs: " + steps.getAll());
        System.out.println("weather prefs: " + weather.getAll());
        // The server stops only after the wait, because the weather service may still be fetching
        // from it.
        weatherServer.stop();

        // 4. One frame of the face, drawn with the engine's own calls, to a PNG file.
        Bitmap frame = Host.frame(engine, 454, 454);
        // The path is relative to the working directory. FileOutputStream does not create the
        // target directory, so that directory must already exist.
        File png = new File("target/watchface.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("frame at " + Calendar.getInstance().getTime() + " written to " + png.getAbsolutePath());
    }
}
