/*
 * Checks that the permission screen asks for fine location and activity recognition together, in
 * that order, and finishes once answered, whether the answer is grant or deny.
 */
package com.priteren.futurus.interactive.watchface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CalendarWatchFacePermissionActivityTest {

    @Test
    public void asksForBothPermissionsAndFinishesOnGrantAndOnDeny() {
        // A fresh activity is built for each answer, so the two cases do not share state.
        for (int answer : new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            CalendarWatchFacePermissionActivity activity =
                    Robolectric.buildActivity(CalendarWatchFacePermissionActivity.class).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACTIVITY_RECOGNITION}, request.requestedPermissions);
            // While the request is pending, the screen must stay open.
            assertFalse(activity.isFinishing());

            // Both permissions get the same answer, so finishing cannot depend on a mixed result.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {answer, answer});
            assertTrue(activity.isFinishing());
        }
    }
}
