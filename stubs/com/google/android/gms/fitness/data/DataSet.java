// Stand-in for Google Fit's DataSet (com.google.android.gms:play-services-fitness), which no public
// registry serves: the data points a history read answers with.
package com.google.android.gms.fitness.data;

import java.util.List;

public final class DataSet {

    private final List<DataPoint> dataPoints;

    public DataSet(List<DataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    public boolean isEmpty() {
        return dataPoints.isEmpty();
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }
}
