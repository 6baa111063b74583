/*
 * Draws one clock frame with the hands set to 3:00 and checks their colours at set points. The
 * engine comes from the real service, and its private clock field is read by reflection.
 * Host.device supplies the battery and memory figures, and a preference turns the second hand off.
 * The hour-hand point is computed from the live minute, because the hour hand follows it.
 */
package com.priteren.futurus.interactive.watchface;

import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.service.wallpaper.WallpaperService;

import com.priteren.futurus.interactive.watchface.livewallpaper.AnalogClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalogWatchFaceServiceTest {

    /**
     * The expected opaque ARGB colours of the hour and minute hands, compared with a tolerance by
     * Host.assertColour.
     */
    private static final int HOUR_HAND = 0xFFFFB300;
    private static final int MINUTE_HAND = 0xFFF5F5F5;

    @Test
    public void engineDrawsTheHandsWhereTheTimePutsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Must run before the engine is created, which reads the battery broadcast and memory
        // info.
        Host.device(app);
        // no second hand, so that only the hour and minute hands cross the face
        app.getSharedPreferences("mypref", 0).edit().putInt("showsecondhandsettings", 0).commit();
        WallpaperService.Engine engine = Robolectric.setupService(AnalogWatchFaceService.class).onCreateEngine();
        Field clockField = engine.getClass().getDeclaredField("clock");
        clockField.setAccessible(true);
        AnalogClock clock = (AnalogClock) clockField.get(engine);

        Calendar threeOClock = Calendar.getInstance();
        threeOClock.set(Calendar.HOUR_OF_DAY, 3);
        threeOClock.set(Calendar.MINUTE, 0);
        threeOClock.set(Calendar.SECOND, 0);
        // the hour hand also advances half a degree per minute of the live clock
        double hourAngle = Math.toRadians(90 + Calendar.getInstance().get(Calendar.MINUTE) / 2.0);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        clock.config(200, 200, 340, threeOClock.getTime(), new Paint(), new int[] {Color.RED}, false);
        clock.draw(new Canvas(bitmap));

        // At 3:00 the minute hand points straight up, so the point 136 px above the centre must be
        // its colour.
        Host.assertColour(MINUTE_HAND, bitmap.getPixel(200, 200 - 136));
        Host.assertColour(HOUR_HAND, bitmap.getPixel((int) Math.round(200 + 68 * Math.sin(hourAngle)),
                (int) Math.round(200 - 68 * Math.cos(hourAngle))));
        // The point 68 px left of the centre (nine o'clock) must not be the hour colour, which
        // catches an hour hand drawn at the opposite angle.
        assertNotEquals(HOUR_HAND, bitmap.getPixel(200 - 68, 200));
    }

}
