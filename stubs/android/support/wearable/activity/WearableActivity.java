// Stand-in for the Wear support library's WearableActivity (com.google.android.support:wearable),
// which no public registry serves: an Activity like any other here.
package android.support.wearable.activity;

import android.app.Activity;

public class WearableActivity extends Activity {
}
