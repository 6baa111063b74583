/*
 * Lets the user size the clock with a slider and shows the result live. The stored "clocksize"
 * value is read from the "livewallpaper" preferences as a decimal string, with 17 as the default.
 * It sets both the slider position and a square preview whose side is that many twentieths of the
 * screen width. Each slider move writes the new value back and resizes the preview the same way,
 * so the wallpaper engine, which reads the same key, draws the matching size.
 */
package com.priteren.futurus.interactive.watchface.livewallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.priteren.futurus.interactive.watchface.R;

public class ClockAlignSize extends Activity{



    SeekBar seekBar;
    View Imglayout,Bglayout;
    ImageView clockimg;


    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.clockalign);


        getActionBar().setIcon(
                new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        getActionBar().setDisplayShowTitleEnabled(false);

        seekBar = findViewById(R.id.seekBar);
        clockimg = findViewById(R.id.AnalogClock);
        Imglayout = findViewById(R.id.imglayout);
        Bglayout = findViewById(R.id.bg);

        final SharedPreferences preferences = getSharedPreferences("livewallpaper", MODE_PRIVATE);


              int  ClockSizeValue = Integer.parseInt(preferences.getString("clocksize", "17"));


        // The listener is attached only further down, so this first setProgress does not write the
        // value back.
        seekBar.setProgress(ClockSizeValue);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;



        // Multiplying before dividing keeps integer precision: width 1080 and value 17 give
        // 1080*17/20 = 918 pixels per side.
        int altered = width * ClockSizeValue / 20;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(altered, altered);
        Imglayout.setLayoutParams(layoutParams);
        // This is the object that was just set; adding CENTER_IN_PARENT and setting it again keeps
        // the resized preview centred.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) Imglayout.getLayoutParams();


        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);


        Imglayout.setLayoutParams(layoutParams2);





        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresspersent, boolean b) {


                SharedPreferences.Editor editor = getSharedPreferences("livewallpaper", MODE_PRIVATE).edit();
                // The value is stored as a string because every reader parses it with
                // Integer.parseInt; apply writes to disk in the background.
                editor.putString("clocksize", String.valueOf(progresspersent));
                editor.apply();


                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;


                int altered = width * progresspersent / 20;

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(altered, altered);
                Imglayout.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) Imglayout.getLayoutParams();


                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);

                Imglayout.setLayoutParams(layoutParams2);
                

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });


    }

}
