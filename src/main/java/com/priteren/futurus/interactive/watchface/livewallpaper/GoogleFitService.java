package com.priteren.futurus.interactive.watchface.livewallpaper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.Tasks;
import com.priteren.futurus.interactive.watchface.R;

import java.util.Locale;
import java.util.concurrent.ExecutionException;

/**
 * Started by the wallpaper engine every three minutes with requestType 1. Reads today's step,
 * distance and calorie totals from the Google Fit history into the "steps" preferences, where
 * AnalogClock reads them, and then stops itself.
 */
public class GoogleFitService extends Service {

    private static final String CHANNEL_ID = "fit";
    /**
     * Kept apart from WeatherUpdateService's id 2, so the two updates keep their own
     * notifications.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {

        // Started with startForegroundService on O and later, so it must go to the foreground at
        // once, even before the history is read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Google Fit", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.fit_steps_iocn)
                .setContentTitle("Updating steps")
                .build();
        startForeground(NOTIFICATION_ID, notification);

        // Any requestType other than 1 skips the read, and the service just stops.
        final int requestType = intent.getIntExtra("requestType", 0);

        // Tasks.await blocks, so the history is read off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (requestType == 1) {
                    readTodayTotals();
                }
                // Stops only if no newer start arrived meanwhile. A later start keeps the service
                // alive for its own thread.
                stopSelf(startId);
            }
        }).start();

        // Not restarted if killed; the next timed start reads again.
        return START_NOT_STICKY;
    }

    private void readTodayTotals() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // Without a signed-in account nothing is written, and the stored totals stay.
        if (account == null) {
            return;
        }
        HistoryClient history = Fitness.getHistoryClient(this, account);
        try {
            // The three reads run one after another. If any fails, none of the three values is
            // written, because the editor is only built afterwards.
            DataSet steps = Tasks.await(history.readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA));
            DataSet distance = Tasks.await(history.readDailyTotal(DataType.TYPE_DISTANCE_DELTA));
            DataSet calories = Tasks.await(history.readDailyTotal(DataType.TYPE_CALORIES_EXPENDED));

            // An empty set means nothing was recorded today.
            int stepsTotal = steps.isEmpty() ? 0 : steps.getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt();
            float metres = distance.isEmpty() ? 0 : distance.getDataPoints().get(0).getValue(Field.FIELD_DISTANCE).asFloat();
            float kcal = calories.isEmpty() ? 0 : calories.getDataPoints().get(0).getValue(Field.FIELD_CALORIES).asFloat();

            // AnalogClock parses these: steps as an int, distance (kilometres) and calories as
            // floats, so the decimal point must not follow the device's locale.
            SharedPreferences.Editor editor = getSharedPreferences("steps", MODE_PRIVATE).edit();
            editor.putString("fit_steps", String.valueOf(stepsTotal));
            // 1234.5 m is stored as "1.23" (kilometres).
            editor.putString("fit_distance", String.format(Locale.US, "%.2f", metres / 1000f));
            // Math.round on a float gives an int, so 87.6 kcal is stored as "88".
            editor.putString("fit_calories", String.valueOf(Math.round(kcal)));
            editor.apply();
        } catch (ExecutionException | InterruptedException e) {
            // On failure the previously stored totals stay.
            Log.e("GoogleFitService", "Reading the fitness history failed", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
