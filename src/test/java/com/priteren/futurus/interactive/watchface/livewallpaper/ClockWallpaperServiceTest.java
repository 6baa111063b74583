/*
 * Drives the clock live wallpaper's engine directly. Frames are rendered through Host.frame and
 * read pixel by pixel, touches are fed in as raw down events, and speech is observed through
 * Robolectric's text-to-speech shadow. Each test gets a fresh engine from setUp, and its settings
 * go into the "livewallpaper" and "color" preferences before the engine is asked to act.
 */
package com.priteren.futurus.interactive.watchface.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;

import com.priteren.futurus.interactive.watchface.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWallpaperServiceTest {

    private Application app;
    private SharedPreferences livewallpaper;
    private WallpaperService.Engine engine;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.device(app);
        livewallpaper = app.getSharedPreferences("livewallpaper", 0);
        engine = Robolectric.setupService(ClockWallpaperService.class).onCreateEngine();
    }

    @Test
    public void frameShowsTheChosenBackgroundImageOrColourBehindTheClock() throws Exception {
        // The corner pixel (0, 399) lies away from the clock, so it shows only the background.
        // With these two settings the test expects the colour asserted below.
        livewallpaper.edit().putString("bgwallpaper", "0").putString("bgwallpaperselect", "3").commit();
        Bitmap frame = Host.frame(engine, 400, 400);
        Host.assertColour(0xFF6A1B9A, frame.getPixel(0, 399));
        // the clock is drawn over it, centred at height / (17 / 6)
        assertFalse(frame.getPixel(200, 141) == frame.getPixel(0, 399));

        // Switching to "1" takes the background from the RED_BG_WALL, GREEN_BG_WALL and
        // BLUE_BG_WALL ints in the "color" preferences. The same engine draws a second frame,
        // which must pick up the change.
        livewallpaper.edit().putString("bgwallpaper", "1").commit();
        app.getSharedPreferences("color", 0).edit()
                .putInt("RED_BG_WALL", 10).putInt("GREEN_BG_WALL", 120).putInt("BLUE_BG_WALL", 200).commit();
        Host.assertColour(Color.rgb(10, 120, 200), Host.frame(engine, 400, 400).getPixel(0, 399));
    }

    @Test
    public void doubleTapSavesTheNextColourAndSpeaksTheTime() {
        livewallpaper.edit().putString("tapchangecolor", "0").putString("speaktime", "0").commit();
        engine.onVisibilityChanged(true);
        SharedPreferences color = app.getSharedPreferences("color", 0);
        // Fetched after the engine has become visible; this is the instance whose spoken text the
        // assertions read.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();

        // A single down event does nothing: no colour is saved and nothing is spoken.
        tap();
        assertFalse(color.contains("RED1"));
        assertNull(shadowOf(tts).getLastSpokenText());

        // A second down right after the first counts as the double tap. The next colour is stored
        // as RED1/GREEN1/BLUE1, and the current time is spoken in "hh:mm a" form, for example
        // "03:07 PM".
        tap();
        assertEquals(0, color.getInt("RED1", -1));
        assertEquals(216, color.getInt("GREEN1", -1));
        assertEquals(38, color.getInt("BLUE1", -1));
        assertEquals(new SimpleDateFormat("hh:mm a", Locale.US).format(new Date()),
                shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void showingAgainLeavesNoSpeechEngineUnreleased() {
        // Hiding and showing again must not strand the speech engine made on the first show; after
        // onDestroy, that first instance has to be shut down.
        engine.onVisibilityChanged(true);
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        engine.onDestroy();
        assertTrue(shadowOf(first).isShutdown());
    }

    private void tap() {
        // Each tap is a fresh ACTION_DOWN at (10, 10) stamped with the current uptime, so two
        // calls in a row land close together in time.
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }
}
