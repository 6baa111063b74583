/*
 * Asks for fine location and activity recognition permissions as soon as the activity is created,
 * and closes the activity once the system reports a result for that request. The request code
 * links the answer in onRequestPermissionsResult back to the request made in onCreate.
 */
package com.priteren.futurus.interactive.watchface;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class CalendarWatchFacePermissionActivity extends WearableActivity {
    private static final String TAG = "PermissionActivity";
    /**
     * Arbitrary value; it only has to match the case label checked in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two permissions are requested together, so grantResults is expected to hold two
        // entries in this order.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACTIVITY_RECOGNITION
                },
                PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult()");
        switch (requestCode) {
            // Only the first entry, fine location, is inspected. With both results present and it
            // granted, or any result with it denied, the activity finishes. With empty arrays it
            // stays open.
            case PERMISSION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    finish();
                    // permission was granted, yay!
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    finish();
                    // permission denied, boo!
                }
            }
        }
    }
}
