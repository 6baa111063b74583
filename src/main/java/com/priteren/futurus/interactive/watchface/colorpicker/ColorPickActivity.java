/*
 * Lets the user pick an opaque RGB colour with one seek bar per channel. A caller builds the start
 * intent with IntentBuilder and reads the answer with getPickedColor, since both extra keys are
 * private. onCreate moves the bars to the old colour's channels, and one shared listener repaints
 * the preview from all three bars on each change. OK puts pickedColor() into the result and
 * finishes.
 */
package com.priteren.futurus.interactive.watchface.colorpicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.priteren.futurus.interactive.watchface.R;

/**
 * Colour picker screen: opens on the old colour, one seek bar per channel changes it, OK returns
 * the picked colour with RESULT_OK. Going back leaves the result at RESULT_CANCELED.
 */
public class ColorPickActivity extends Activity {

    /**
     * Private keys, so the extras are written only by IntentBuilder and the OK handler and read
     * only by onCreate and getPickedColor.
     */
    private static final String EXTRA_OLD_COLOR = "old_color";
    private static final String EXTRA_PICKED_COLOR = "picked_color";

    SeekBar Red_Bar;
    SeekBar Green_Bar;
    SeekBar Blue_Bar;
    View Preview;

    /**
     * Builds the intent that starts the picker on a given colour.
     */
    public static class IntentBuilder {
        /**
         * Stays white when oldColor(int) is never called.
         */
        private int oldColor = Color.WHITE;

        public IntentBuilder oldColor(int color) {
            oldColor = color;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, ColorPickActivity.class);
            intent.putExtra(EXTRA_OLD_COLOR, oldColor);
            return intent;
        }
    }

    /**
     * The colour from a RESULT_OK result of this screen, as an opaque packed int.
     */
    public static int getPickedColor(Intent data) {
        // Falls back to white when the extra is absent, as it is for a RESULT_CANCELED result,
        // which carries no data.
        return data.getIntExtra(EXTRA_PICKED_COLOR, Color.WHITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_pick_activity);

        Preview = findViewById(R.id.pick_preview);
        Red_Bar = findViewById(R.id.pick_red);
        Green_Bar = findViewById(R.id.pick_green);
        Blue_Bar = findViewById(R.id.pick_blue);

        // Only the red, green and blue channels are carried over and alpha is dropped: for
        // 0x80336699 the bars get 51, 102 and 153, and the colour picked back is 0xFF336699.
        int oldColor = getIntent().getIntExtra(EXTRA_OLD_COLOR, Color.WHITE);
        Red_Bar.setProgress(Color.red(oldColor));
        Green_Bar.setProgress(Color.green(oldColor));
        Blue_Bar.setProgress(Color.blue(oldColor));
        // The bars are set before the listener is attached, so their changes repaint nothing and
        // the first preview is drawn here.
        Preview.setBackgroundColor(pickedColor());

        SeekBar.OnSeekBarChangeListener changeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The colour is rebuilt from all three bars, so it does not matter which bar moved
                // or whether the user or code moved it.
                Preview.setBackgroundColor(pickedColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        Red_Bar.setOnSeekBarChangeListener(changeListener);
        Green_Bar.setOnSeekBarChangeListener(changeListener);
        Blue_Bar.setOnSeekBarChangeListener(changeListener);

        findViewById(R.id.pick_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(EXTRA_PICKED_COLOR, pickedColor());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Color.rgb sets alpha to 255, so the result is always opaque.
     */
    private int pickedColor() {
        return Color.rgb(Red_Bar.getProgress(), Green_Bar.getProgress(), Blue_Bar.getProgress());
    }
}
