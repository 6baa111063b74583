// Stand-in for Google Fit's Value (com.google.android.gms:play-services-fitness), which no public
// registry serves: a reading as a whole number (steps) or a decimal (metres, kilocalories).
package com.google.android.gms.fitness.data;

public final class Value {

    private final float value;

    Value(float value) {
        this.value = value;
    }

    /**
     * This rounds any reading, unlike Google Fit, which throws unless the value is stored as an
     * int.
     */
    public int asInt() {
        return Math.round(value);
    }

    public float asFloat() {
        return value;
    }
}
