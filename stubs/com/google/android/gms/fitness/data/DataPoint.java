// Stand-in for Google Fit's DataPoint (com.google.android.gms:play-services-fitness), which no public
// registry serves: one value of one field.
package com.google.android.gms.fitness.data;

public final class DataPoint {

    private final Field field;
    private final Value value;

    public DataPoint(Field field, float value) {
        this.field = field;
        this.value = new Value(value);
    }

    public Value getValue(Field field) {
        if (field != this.field) {
            throw new IllegalArgumentException("no such field in this data point");
        }
        return value;
    }
}
