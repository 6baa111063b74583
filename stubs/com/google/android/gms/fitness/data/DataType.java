// Stand-in for Google Fit's DataType (com.google.android.gms:play-services-fitness), which no public
// registry serves: the three kinds of reading the app asks for, each with the field it is read by.
package com.google.android.gms.fitness.data;

public final class DataType {

    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType(Field.FIELD_STEPS);
    public static final DataType TYPE_DISTANCE_DELTA = new DataType(Field.FIELD_DISTANCE);
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType(Field.FIELD_CALORIES);

    private final Field field;

    private DataType(Field field) {
        this.field = field;
    }

    /**
     * This getField is the stub's own; the real DataType offers getFields(), a list.
     */
    public Field getField() {
        return field;
    }
}
