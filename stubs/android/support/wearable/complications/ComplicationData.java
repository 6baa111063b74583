// Stand-in for the Wear support library's ComplicationData (com.google.android.support:wearable),
// which no public registry serves: only the complication type constants the watch face offers.
package android.support.wearable.complications;

public class ComplicationData {
    public static final int TYPE_SHORT_TEXT = 3;
    public static final int TYPE_RANGED_VALUE = 5;
    public static final int TYPE_ICON = 6;
    public static final int TYPE_SMALL_IMAGE = 7;
}
