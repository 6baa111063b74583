package com.priteren.futurus.interactive.watchface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.service.wallpaper.WallpaperService;

import java.lang.reflect.Method;

/**
 * What the device gives the watch face under Robolectric, and one frame drawn by the engine's own
 * draw(Canvas) on a bitmap, since the engine's surface has no canvas here.
 */
public final class Host {

    private Host() {}

    /** The sticky battery broadcast and the memory figures AnalogClock.config reads. */
    public static void device(Context context) {
        // Level 80 on scale 100 is read as 80%. Being sticky, it is returned to a null-receiver
        // registration.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // The long literals matter: 2048 × 1048576 = 2^31, which overflows an int to a negative
        // number.
        memoryInfo.totalMem = 2048L * 1048576L;
        memoryInfo.availMem = 768L * 1048576L;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
    }

    public static Bitmap frame(WallpaperService.Engine engine, int width, int height) throws Exception {
        // Gives the engine its size first. The surface holder is null because draw(Canvas) is
        // called directly.
        engine.onSurfaceChanged(null, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Method draw = engine.getClass().getDeclaredMethod("draw", Canvas.class);
        draw.setAccessible(true);
        draw.invoke(engine, new Canvas(bitmap));
        return bitmap;
    }

    /** The same colour but for the edge filtering of a scaled, rotated bitmap. */
    public static void assertColour(int expected, int actual) {
        // Allows up to 8 per channel; alpha is not compared.
        boolean near = Math.abs(Color.red(expected) - Color.red(actual)) <= 8
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8;
        // Compares hex strings so that a failure prints the actual colour.
        assertEquals(Integer.toHexString(expected), near ? Integer.toHexString(expected) : Integer.toHexString(actual));
    }
}
