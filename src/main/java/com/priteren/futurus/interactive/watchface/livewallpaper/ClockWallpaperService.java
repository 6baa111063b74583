/*
 * Runs a live wallpaper that draws a background and an analog clock, either every second or once a
 * minute. The engine drives three self-rescheduling loops on separate handlers: drawing, starting
 * the fitness service every three minutes, and starting the weather service every hour. The shared
 * visible flag decides whether each loop posts its next run; becoming visible restarts all three,
 * and hiding or losing the surface cancels them. Preferences are read on every frame, so setting
 * changes show on the next draw. A double tap can speak the time and cycle a stored colour.
 */
package com.priteren.futurus.interactive.watchface.livewallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.priteren.futurus.interactive.watchface.R;
import com.priteren.futurus.interactive.watchface.weather.WeatherUpdateService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClockWallpaperService extends WallpaperService {

    /**
     * Milliseconds allowed between two ACTION_DOWN events for them to count as a double tap.
     */
    static final long RESET_THRESHOLD = 200;


    @Override
    public Engine onCreateEngine() {

        return new ClockWallpaperEngine();
    }

    private class ClockWallpaperEngine extends Engine {
        /**
         * Each Handler built with no argument binds to the looper of the thread that creates the
         * engine, so all three loops run on that thread.
         */
        private final Handler handler = new Handler();
        private final Handler fitnessHandler = new Handler();
        private final Handler weatherHandler = new Handler();
        private Paint paint = new Paint();
        /**
         * Starts true so the runners posted by the constructor reschedule themselves before the
         * first visibility callback arrives.
         */
        private boolean visible = true;
        private AnalogClock clock;
        private boolean displayHandSec;
        private int width;
        private int height;
        private int bgColor;
        /**
         * Position in the ten-step colour cycle of ColorchangeTap. It is incremented before use,
         * so starting at 1 makes the first double tap pick step 2.
         */
        int Touchcolorswitcher = 1;
        int Red_Wall, Green_Wall, blue_Wall;
        int Red1, Green1, blue1;
        int Red, Green, blue;
        private TextToSpeech mTTS;
        private long mLastTouch;

        /**
         * Passed to the clock on every frame together with the paint.
         */
        private int[] colors = {Color.RED, Color.BLUE, 0xFFA2BC13};



        /**
         * Decoded once here; onSurfaceChanged builds the Scaled_ copies at the surface size.
         */
        private Bitmap BgImage;
        private Bitmap BgImage1;
        private Bitmap BgImage2;
        private Bitmap BgImage3;
        private Bitmap BgImage4;
        private Bitmap BgImage5;
        private Bitmap BgImage6;
        private Bitmap BgImage7;
        private Bitmap BgImage8;
        private Bitmap BgImage9;
        private Bitmap BgImage10;

        private Bitmap Scaled_BgImage;
        private Bitmap Scaled_BgImage1;
        private Bitmap Scaled_BgImage2;
        private Bitmap Scaled_BgImage3;
        private Bitmap Scaled_BgImage4;
        private Bitmap Scaled_BgImage5;
        private Bitmap Scaled_BgImage6;
        private Bitmap Scaled_BgImage7;
        private Bitmap Scaled_BgImage8;
        private Bitmap Scaled_BgImage9;
        private Bitmap Scaled_BgImage10;


        /**
         * The scaled bitmap that the current frame picked from bgwallpaperselect.
         */
        private Bitmap Scaled_BgImage_Main;


        private final Runnable drawRunner = new Runnable() {

            @Override
            public void run() {
                draw();
            }
        };

        private final Runnable fitnessRunner = new Runnable() {

            @Override
            public void run() {
                requestFitness();
            }
        };

        private final Runnable weatherRunner = new Runnable() {

            @Override
            public void run() {
                updateWeather();
            }
        };

        public ClockWallpaperEngine() {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5);

            bgColor = Color.parseColor("#FF2A2E31");

            BgImage = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image);
            BgImage1 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image1);
            BgImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image2);
            BgImage3 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image3);
            BgImage4 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image4);
            BgImage5 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image5);
            BgImage6 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image6);
            BgImage7 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image7);
            BgImage8 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image8);
            BgImage9 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image9);
            BgImage10 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image10);


            clock = new AnalogClock(getApplicationContext());

            // Posting all three runners at once starts each loop as soon as the looper is free. If
            // no surface exists yet, lockCanvas returns null and that frame only reschedules.
            handler.post(drawRunner);

            fitnessHandler.post(fitnessRunner);

            weatherHandler.post(weatherRunner);

            // Zero makes the next tap count as the first of a pair.
            mLastTouch = 0;

        }


        @Override
        public void onVisibilityChanged(boolean visible) {

            this.visible = visible;
            if (visible) {
                // The TextToSpeech is built on the first show and kept until onDestroy shuts it down.
                if (mTTS == null) mTTS = new TextToSpeech(ClockWallpaperService.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        // Only set the language once initialization succeeded
                        if (i == TextToSpeech.SUCCESS) {
                            // To Choose language of speech
                            mTTS.setLanguage(Locale.US);
                        } else {
                            Log.e("TTS", "Initialization failed");
                        }
                    }
                });


                // These were removed when the wallpaper was hidden, so each loop restarts with a
                // single pending run.
                handler.post(drawRunner);
                fitnessHandler.post(fitnessRunner);
                weatherHandler.post(weatherRunner);

            } else {
                // Pending runs are dropped, and a run already executing will not repost because
                // visible is now false.
                handler.removeCallbacks(drawRunner);
                fitnessHandler.removeCallbacks(fitnessRunner);
                weatherHandler.removeCallbacks(weatherRunner);

            }

        }


        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {

            super.onCreate(surfaceHolder);

            // Without this the engine gets no onTouchEvent calls, and the double tap does nothing.
            setTouchEventsEnabled(true);

        }


        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {

            super.onSurfaceDestroyed(holder);
            // Clearing the flag stops any runner that is in progress from scheduling another run
            // onto a surface that is gone.
            this.visible = false;
            handler.removeCallbacks(drawRunner);
            fitnessHandler.removeCallbacks(fitnessRunner);
            weatherHandler.removeCallbacks(weatherRunner);

        }





        @Override
        public void onTouchEvent(MotionEvent event) {


            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A second tap within RESET_THRESHOLD counts as a double tap

                long thisTime = System.currentTimeMillis();

                // Taps at 1000 and 1150 ms differ by 150 < 200, which counts as a double tap. Taps
                // at 1000 and 1300 differ by 300, so the second becomes the new first tap.
                if (thisTime - mLastTouch < RESET_THRESHOLD) {

                    final SharedPreferences preferences = getSharedPreferences("livewallpaper", MODE_PRIVATE);


                    // Both settings are stored as strings, and a value of 0 turns the feature on.
                    // With the defaults, speaking is on and colour change is off.
                    float SpeakTimeValue = Integer.parseInt(preferences.getString("speaktime", "0"));
                    float ColorChangeTapValue = Integer.parseInt(preferences.getString("tapchangecolor", "1"));


                    if (ColorChangeTapValue == 0) {

                        ColorchangeTap();

                        // Redraws at once so the new colour appears without waiting up to a
                        // minute; this also resets the draw loop's timer.
                        draw();


                    }



                    Date date = new Date();
                    // Gives a 12-hour time such as "03:07 PM", formatted in US locale to match the
                    // speech language.
                    String SpokenTime = new SimpleDateFormat("hh:mm a", Locale.US).format(date);


                    if (SpeakTimeValue == 0) {
                        // QUEUE_FLUSH drops any speech still playing, so quick repeated double
                        // taps do not queue up times.
                        mTTS.speak(SpokenTime, TextToSpeech.QUEUE_FLUSH, null);
                    }
                    // Resetting to 0 means a third quick tap starts a new pair instead of making
                    // another double tap.
                    mLastTouch = 0;

                } else {
                    mLastTouch = thisTime;
                }


            }




        }


        @Override
        public void onDestroy() {

            // The null check is needed because mTTS exists only after the wallpaper has been shown
            // once.
            if (mTTS != null) {
                mTTS.stop();
                mTTS.shutdown();
            }

            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // draw uses these to centre the clock horizontally and to size and place it.
            this.width = width;
            this.height = height;


            // Each background is stretched to exactly the surface size, so the aspect ratio is not
            // kept; the true flag turns on filtering. This runs again on every size change, such
            // as a rotation.
            Scaled_BgImage = Bitmap.createScaledBitmap(BgImage, width, height, true);
            Scaled_BgImage1 = Bitmap.createScaledBitmap(BgImage1, width, height, true);
            Scaled_BgImage2 = Bitmap.createScaledBitmap(BgImage2, width, height, true);
            Scaled_BgImage3 = Bitmap.createScaledBitmap(BgImage3, width, height, true);
            Scaled_BgImage4 = Bitmap.createScaledBitmap(BgImage4, width, height, true);
            Scaled_BgImage5 = Bitmap.createScaledBitmap(BgImage5, width, height, true);
            Scaled_BgImage6 = Bitmap.createScaledBitmap(BgImage6, width, height, true);
            Scaled_BgImage7 = Bitmap.createScaledBitmap(BgImage7, width, height, true);
            Scaled_BgImage8 = Bitmap.createScaledBitmap(BgImage8, width, height, true);
            Scaled_BgImage9 = Bitmap.createScaledBitmap(BgImage9, width, height, true);
            Scaled_BgImage10 = Bitmap.createScaledBitmap(BgImage10, width, height, true);
            super.onSurfaceChanged(holder, format, width, height);
        }


        /**
         * Locks the surface, draws a frame and posts it, then schedules the next frame. The
         * finally block posts the canvas whenever it was locked, even if drawing threw, and errors
         * from either step are ignored so the loop keeps running.
         */
        private void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                if (canvas != null)
                    draw(canvas);
            } catch (Exception e) {
            } finally {
                try {
                    if (canvas != null)
                        holder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                }
            }
            // Removing any pending run first keeps exactly one draw loop, even when draw is also
            // called directly by a double tap.
            handler.removeCallbacks(drawRunner);


            final SharedPreferences preferences = getSharedPreferences("livewallpaper", MODE_PRIVATE);
            float ShowSecondHandValue = Integer.parseInt(preferences.getString("showsecondhand", "1"));


            // A showsecondhand value of 1 redraws every 1000 ms; any other value waits 60000 ms
            // from this frame.
            int delay = 1000 * 60;
            if (ShowSecondHandValue == 1)
                delay = 1000;

            if (visible)
                handler.postDelayed(drawRunner, delay);
        }


         /**
          * Reads every setting for this frame, clears to the chosen background, then configures
          * and draws the clock.
          */
         private void draw(Canvas canvas) {
              try {


                  final SharedPreferences preferences = getSharedPreferences("livewallpaper", MODE_PRIVATE);


                  float ClockSizeValue = Integer.parseInt(preferences.getString("clocksize", "17"));

                  float ClockPositionValue = Integer.parseInt(preferences.getString("clockposition", "17"));
                  float BgWallpaperValue = Integer.parseInt(preferences.getString("bgwallpaper", "1"));
                  float BgWallpaperSelectValue = Integer.parseInt(preferences.getString("bgwallpaperselect", "1"));

                  final SharedPreferences mypreferences = getSharedPreferences("mypref", MODE_PRIVATE);
                  SharedPreferences.Editor myeditor = mypreferences.edit();
                  mypreferences.getInt("paidwatchfaceswitch", 1);

                  myeditor.apply();



                  final SharedPreferences My_preferences = getSharedPreferences("color", MODE_PRIVATE);


                  // These are the stored background colour components; when none are saved the
                  // colour falls back to rgb(42, 46, 49).
                  Red_Wall = My_preferences.getInt("RED_BG_WALL", 42);
                  Green_Wall = My_preferences.getInt("GREEN_BG_WALL", 46);
                  blue_Wall = My_preferences.getInt("BLUE_BG_WALL", 49);







                  // Converts the slider value to a fraction of width. The default 17 gives 0.85,
                  // so on a 1080-wide surface the size is 918 px, the same as the ClockAlignSize
                  // preview.
                  float ClockSize = ClockSizeValue / 20.f;

                  // The clock's vertical position is height divided by this value. The default 17
                  // gives 17/6 ≈ 2.83, so on a 1920-high surface y ≈ 678. A value of 12 gives 2,
                  // which is exactly mid-height, and larger values move the clock up.
                  float ClockPosition = ClockPositionValue / 6.f;


                  // Values 0 to 10 each pick a bitmap; any other value keeps the bitmap chosen on
                  // the previous frame.
                  if (BgWallpaperSelectValue == 0) {
                      Scaled_BgImage_Main = Scaled_BgImage;


                  } else if (BgWallpaperSelectValue == 1) {

                      Scaled_BgImage_Main = Scaled_BgImage1;


                  }else if (BgWallpaperSelectValue == 2) {

                      Scaled_BgImage_Main = Scaled_BgImage2;


                  }
                  else if (BgWallpaperSelectValue == 3) {

                      Scaled_BgImage_Main = Scaled_BgImage3;


                  }
                  else if (BgWallpaperSelectValue == 4) {

                      Scaled_BgImage_Main = Scaled_BgImage4;


                  }
                  else if (BgWallpaperSelectValue == 5) {

                      Scaled_BgImage_Main = Scaled_BgImage5;


                  }
                  else if (BgWallpaperSelectValue == 6) {

                      Scaled_BgImage_Main = Scaled_BgImage6;


                  }
                  else if (BgWallpaperSelectValue == 7) {

                      Scaled_BgImage_Main = Scaled_BgImage7;


                  }
                  else if (BgWallpaperSelectValue == 8) {

                      Scaled_BgImage_Main = Scaled_BgImage8;


                  } else if (BgWallpaperSelectValue == 9) {

                      Scaled_BgImage_Main = Scaled_BgImage9;


                  }

                  else if (BgWallpaperSelectValue == 10) {

                      Scaled_BgImage_Main = Scaled_BgImage10;


                  }




                  // A bgwallpaper value of 0 draws the chosen image; any other value fills with
                  // the stored solid colour.
                  if (BgWallpaperValue == 0) {


                      canvas.drawBitmap(Scaled_BgImage_Main,0,0, null);


                  }
                  else {


                      canvas.drawColor(Color.rgb(Red_Wall, Green_Wall, blue_Wall));
                  }



                  // The arguments are the horizontal centre, the computed vertical position, the
                  // pixel size truncated to int, and the current time.
                  clock.config(width/2, height / ClockPosition, (int) (width * ClockSize), new Date(), paint, colors, displayHandSec);

                  clock.draw(canvas);
              } catch (Exception e) {
              }
          }


        /**
         * Asks GoogleFitService, through the extra requestType 1, to do its work, then repeats
         * every 180000 ms while visible.
         */
        private void requestFitness() {
            Intent i = new Intent(getApplicationContext(), GoogleFitService.class);
            i.putExtra("requestType", 1);

            // From API 26, background apps must start services with startForegroundService, and
            // the started service then has to call startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getApplicationContext().startForegroundService(i);
            } else {
                getApplicationContext().startService(i);
            }


            // As with the draw loop, clearing first keeps a single pending fitness run even after
            // repeated posts.
            fitnessHandler.removeCallbacks(fitnessRunner);

            int fitnessDelay = 1000 * 60 * 3;
            if (visible)
                fitnessHandler.postDelayed(fitnessRunner, fitnessDelay);
        }


        /**
         * Refreshes the weather hourly. It uses the same foreground-start rule as requestFitness.
         */
        private void updateWeather() {

            Intent intentService = new Intent(getApplicationContext(), WeatherUpdateService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getApplicationContext().startForegroundService(intentService);
            } else {
                getApplicationContext().startService(intentService);
            }

            // Clearing first collapses the posts from the constructor and from onVisibilityChanged
            // into one pending weather run.
            weatherHandler.removeCallbacks(weatherRunner);

            int weatherDelay = 1000 * 60 * 60;
            if (visible)
                weatherHandler.postDelayed(weatherRunner, weatherDelay);
        }


        /**
         * Moves the colour cycle forward one step and saves that step's preset as
         * RED1/GREEN1/BLUE1 in the "color" preferences. It also writes the fixed RED/GREEN/BLUE
         * values. Steps run 1 to 10; step 10 sets the counter to 0, so the next tap becomes step 1
         * and the cycle wraps.
         */
        private void ColorchangeTap() {
            final SharedPreferences My_preferences = getSharedPreferences("color", MODE_PRIVATE);

            Red1 = My_preferences.getInt("RED1", 60);
            Green1 = My_preferences.getInt("GREEN1", 255);
            blue1 = My_preferences.getInt("BLUE1", 251);

            Red = My_preferences.getInt("RED", 255);
            Green = My_preferences.getInt("GREEN", 145);
            blue = My_preferences.getInt("BLUE", 28);



            Touchcolorswitcher++;

            if (Touchcolorswitcher == 1) {

                Red1 = 240;
                Green1 = 255;
                blue1 = 0;

            } else if (Touchcolorswitcher == 2) {

                Red1 = 0;
                Green1 = 216;
                blue1 = 38;

            } else if (Touchcolorswitcher == 3) {


                Red1 = 139;
                Green1 = 0;
                blue1 = 216;

            } else if (Touchcolorswitcher == 4) {

                Red1 = 251;
                Green1 = 6;
                blue1 = 1;

            } else if (Touchcolorswitcher == 5) {

                Red1 = 0;
                Green1 = 216;
                blue1 = 143;


            } else if (Touchcolorswitcher == 6) {


                Red1 = 216;
                Green1 = 157;
                blue1 = 0;

            } else if (Touchcolorswitcher == 7) {

                Red1 = 230;
                Green1 = 7;
                blue1 = 211;

            } else if (Touchcolorswitcher == 8) {


                Red1 = 45;
                Green1 = 4;
                blue1 = 186;


            } else if (Touchcolorswitcher == 9) {


                Red1 = 216;
                Green1 = 0;
                blue1 = 84;

            } else if (Touchcolorswitcher == 10) {


                Red1 = 60;
                Green1 = 255;
                blue1 = 251;
                Touchcolorswitcher = 0;

            }

            // The second colour is written back as rgb(255, 145, 28) on every tap, whatever was
            // loaded.
            Red=255;
            Green=145;
            blue=28;
            SharedPreferences.Editor Mypreferences = getSharedPreferences("color", MODE_PRIVATE).edit();


            Mypreferences.putInt("RED1", Red1);
            Mypreferences.putInt("GREEN1", Green1);
            Mypreferences.putInt("BLUE1", blue1);



            Mypreferences.putInt("RED", Red);
            Mypreferences.putInt("GREEN", Green);
            Mypreferences.putInt("BLUE", blue);

            // apply updates the in-memory preferences at once, so the draw call that follows in
            // onTouchEvent already reads the new values.
            Mypreferences.apply();


        }


    }


}
