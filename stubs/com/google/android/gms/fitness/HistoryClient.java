// Stand-in for Google Fit's HistoryClient (com.google.android.gms:play-services-fitness), which no
// public registry serves. The history is kept in memory: record() is the stand-in's own way for a
// test or the start to add a reading (as a sensor would), and readDailyTotal sums the readings of
// one type taken since midnight in the device's time zone.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class HistoryClient {

    private static final class Reading {
        final DataType type;
        final long timeMillis;
        final float value;

        Reading(DataType type, long timeMillis, float value) {
            this.type = type;
            this.timeMillis = timeMillis;
            this.value = value;
        }
    }

    private static final List<Reading> readings = Collections.synchronizedList(new ArrayList<Reading>());

    /** Records a reading of the given type (steps, metres or kilocalories) taken at timeMillis. */
    public static void record(DataType type, long timeMillis, float value) {
        readings.add(new Reading(type, timeMillis, value));
    }

    /** The day's total, or an empty data set when nothing of that type was recorded today. */
    public Task<DataSet> readDailyTotal(DataType type) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long start = midnight.getTimeInMillis();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        long end = midnight.getTimeInMillis();

        List<DataPoint> points = new ArrayList<>();
        float total = 0;
        boolean found = false;
        synchronized (readings) {
            for (Reading reading : readings) {
                if (reading.type == type && reading.timeMillis >= start && reading.timeMillis < end) {
                    total += reading.value;
                    found = true;
                }
            }
        }
        if (found) {
            points.add(new DataPoint(type.getField(), total));
        }
        return Tasks.forResult(new DataSet(points));
    }
}
