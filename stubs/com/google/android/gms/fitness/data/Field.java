// Stand-in for Google Fit's Field (com.google.android.gms:play-services-fitness), which no public
// registry serves: steps (a count), distance (metres) and calories (kilocalories).
package com.google.android.gms.fitness.data;

public final class Field {

    public static final Field FIELD_STEPS = new Field();
    public static final Field FIELD_DISTANCE = new Field();
    public static final Field FIELD_CALORIES = new Field();

    private Field() {}
}
