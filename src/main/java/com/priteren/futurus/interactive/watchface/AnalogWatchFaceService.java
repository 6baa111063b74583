package com.priteren.futurus.interactive.watchface;

import android.support.wearable.complications.ComplicationData;

import com.priteren.futurus.interactive.watchface.livewallpaper.ClockWallpaperService;

/**
 * The watch face Wear binds. It draws with the live wallpaper's engine and AnalogClock, and adds
 * the four complication slots that ComplicationConfigActivity lets the user fill.
 */
public class AnalogWatchFaceService extends ClockWallpaperService {

    /**
     * Slot ids are what the chooser and Wear use for each slot. ComplicationConfigActivityTest
     * expects the left slot to reach the chooser as id 0, and its right-slot provider as slot 1.
     */
    private static final int LEFT_COMPLICATION_ID = 0;
    private static final int RIGHT_COMPLICATION_ID = 1;
    private static final int TOP_COMPLICATION_ID = 2;
    private static final int BOTTOM_COMPLICATION_ID = 3;

    private static final int[] COMPLICATION_IDS = {
            LEFT_COMPLICATION_ID, RIGHT_COMPLICATION_ID, TOP_COMPLICATION_ID, BOTTOM_COMPLICATION_ID
    };

    /**
     * Every slot takes the same small types; the provider chooser offers only these.
     */
    private static final int[] COMPLICATION_SUPPORTED_TYPES = {
            ComplicationData.TYPE_RANGED_VALUE,
            ComplicationData.TYPE_ICON,
            ComplicationData.TYPE_SHORT_TEXT,
            ComplicationData.TYPE_SMALL_IMAGE
    };

    /**
     * The slot id of a location, or -1 for a location the watch face does not offer.
     */
    static int getComplicationId(ComplicationConfigActivity.ComplicationLocation complicationLocation) {
        switch (complicationLocation) {
            case LEFT:
                return LEFT_COMPLICATION_ID;
            case RIGHT:
                return RIGHT_COMPLICATION_ID;
            case TOP:
                return TOP_COMPLICATION_ID;
            case BOTTOM:
                return BOTTOM_COMPLICATION_ID;
            default:
                // Any location without a case lands here.
                return -1;
        }
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes it for every
     * caller.
     */
    static int[] getComplicationIds() {
        return COMPLICATION_IDS;
    }

    static int[] getSupportedComplicationTypes(ComplicationConfigActivity.ComplicationLocation complicationLocation) {
        // A location with no slot gets an empty list, so the chooser would offer nothing for it.
        if (getComplicationId(complicationLocation) < 0) {
            return new int[] {};
        }
        return COMPLICATION_SUPPORTED_TYPES;
    }
}
