/*
 * Draws a complete analog watch face onto a Canvas. The layers are a tinted marker dial, battery
 * and RAM wedges, a weekday strip with a pointer, and a top gauge needle with min/max labels. Up
 * to four complication readouts follow (weather, digital time, steps, distance, calories, date,
 * sunrise, sunset, battery, RAM), then the hour, minute and second hands. The constructor calls
 * init, which loads every source bitmap, typeface, paint and preference value. config then
 * supplies centre, size and time, re-reads preferences, rescales the dial and hand bitmaps,
 * samples battery and memory, and builds the colour filters. onDraw paints nothing until config
 * has set paint; it then runs drawBg, Calendar_data, the four complication methods and
 * drawClockHands in that order, and they share state only through fields.
 */
package com.priteren.futurus.interactive.watchface.livewallpaper;

import static android.content.ContentValues.TAG;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;

import com.priteren.futurus.interactive.watchface.R;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A View that paints itself from fields rather than from layout. Every position, bitmap size and
 * text size below is a fraction of radius measured from the centre (x, y), so the whole face
 * scales with the size passed to config. For example, with size 400 the radius is 200 and a text
 * size of radius * 0.12 is 24 pixels.
 */
public class AnalogClock extends View {
    /**
     * Names of the three SharedPreferences files opened in init: general settings, the two colour
     * sets, and the weather values. All are opened in MODE_PRIVATE.
     */
    public static final String MyPREFERENCES = "mypref";
    public static final String ColorMyPREFERENCES = "color";
    public static final String WeatherPREFERENCES = "weather";
    /**
     * Battery percentage as text, written by config and read by drawBg and the left complication's
     * battery slot. Being static, it is shared by every instance. DecimalFormat("00") gives at
     * least two digits, so 7 percent reads "07" and a full battery reads "100".
     */
    public static String mSmartPhoneLevel = "00";
    SharedPreferences Color_preferences;
    SharedPreferences preferences;
    SharedPreferences weathersharedpreferences;
    /**
     * Weather strings copied from the weather preferences by init and by every config call; the
     * f-prefixed ones are drawn with a °F suffix. They are static, so all instances see the same
     * values. The complication methods also rewrite some of them in place with a leading zero, and
     * that change stays until config reloads them.
     */
    static String Temp3 = "0";
    static String WeatherIcon = "0";
    static String fTemp3 = "0";
    static String MaxTemp3 = "0";
    static String fMaxTemp3 = "0";
    static String LowTemp3 = "0";
    static String fLowTemp3 = "0";
    static String SunSet = "?";
    static String SunRise = "?";
    /**
     * Set to the current wall-clock time by Calendar_data on each frame, unlike cal, which holds
     * the time handed to config. drawClockHands reads both.
     */
    Calendar mCalendar;
    Paint mPaintHigh_Text;
    Paint mPaintLow_Text;
    Paint mPaint_date;
    Paint mPaint_date1;
    Paint mPaintWeather_Temp;
    Paint mPaintWeather_Max_Low_temp;
    Paint mPaintDigital_time_Hour;
    Paint mPaintDigital_time_Min;
    Paint mPaintDigital_time_AM_PM;
    Paint mPaintDigital_time_AM_PM1;
    Paint mPaintPedometer_Steps;
    Paint mPaintBatteryText;
    Paint mPaint_complication_bg;
    Paint minovel;
    Paint hourovel;
    Paint whiteovel;
    Paint dateRectWhite;
    Paint dateRectRGB;
    /**
     * Accent colour, read from "RED1", "GREEN1" and "BLUE1". It tints several text paints, the
     * complication background, the weekday highlight box and the ColorFilterRGB1 bitmap filter.
     */
    int Red1;
    int Green1;
    int blue1;
    /**
     * Arc colour, read from "RED", "GREEN" and "BLUE"; it colours only hourovel, the paint for the
     * battery and RAM wedges in drawBg.
     */
    int Red;
    int Green;
    int blue;
    /**
     * Read from "paidwatchfaceswitch". The value 2 lets the left and right slots follow their own
     * settings and adds the small rotated battery/RAM readouts in drawBg. Any other value fixes
     * both side slots to 10, which shows battery on the left and RAM on the right.
     */
    int paidwatchfaceswitcher;
    int t12hours;
    int t24hours;
    int twntmintues;
    int month;
    int weekday;
    int dates;
    /**
     * Display strings built by Calendar_data on each frame and read by the complication methods.
     * used24hours1 is the form the 24-hour displays use.
     */
    String used12hours;
    String usedtwntymintues;
    String used24hours;
    String used24hours1;
    /**
     * Calendar_data resets this to "Am" on every call and replaces it with "AM" or "PM" only in
     * 12-hour mode. The top gauge's time case compares against the upper-case forms, so in 24-hour
     * mode its needle takes the neutral angle.
     */
    String am = "Am";
    String usedweekday = "DD";
    String usedmonth = "MM";
    /**
     * Two-digit day of month. It starts empty, so the top gauge's date case cannot parse it until
     * Calendar_data has run once.
     */
    String useddate = "";
    private Paint scaledmFilterPaint;
    private Paint scaledmFilterPaint2;
    Paint ColorFilterRGB;
    Paint ColorFilterRGB1;
    /**
     * Colour filters for bitmaps. colorfilter_rgb1 recolours with the accent colour, and
     * colorfilter_rgb recolours with a fixed grey used for complication icons.
     */
    ColorFilter colorfilter_rgb;
    ColorFilter colorfilter_rgb1;
    float secondss;
    float minutess;
    float hourss;
    /**
     * Anchor of the weather temperature text. Each weather slot recomputes it before drawing, so
     * it holds whichever slot drew last.
     */
    float Weather_Temp_X_offset;
    float Weather_Temp_Y_offset;
    /**
     * Centre of the face in canvas coordinates, set by config.
     */
    private float x;
    private float y;
    /**
     * Half of config's size, rounded down by integer division; a size of 401 gives 200.
     */
    private int radius;
    /**
     * Compared with size in config. While it stays at -1, any size other than -1 enters the
     * rescaling branch.
     */
    private int sizeScaled = -1;
    /**
     * Source bitmaps loaded from drawables in init. Their Scaled_ counterparts are made in config,
     * or afresh on each draw for complication icons.
     */
    Bitmap Marker;
    Bitmap MarkerShadow;
    Bitmap Marker_square;
    Bitmap Marker_squareShadow;
    Bitmap Hour_hand;
    Bitmap Hour_hand2;
    Bitmap Hour_hand3;
    Bitmap Hour_hand_upper;
    Bitmap Hour_hand3_upper;
    Bitmap Min_hand;
    Bitmap Min_hand2;
    Bitmap Min_hand3;
    Bitmap Min_hand_uppper;
    Bitmap Min_hand3_upper;
    Bitmap Sec_hand;
    Bitmap Sec_hand4;
    Bitmap Sec_hand_shadow;
    Bitmap Sec_hand_off;
    Bitmap Sec_hand_shadow4;
    Bitmap Sec_hand4_upper_center;
    Bitmap Date_hand;
    Bitmap Center_dot;
    Bitmap Center_dot3;
    Bitmap Center_lines;
    Bitmap Scaled_Hour_hand;
    Bitmap Scaled_Min_hand;
    Bitmap Scaled_Sec_hand;
    Bitmap Scaled_Sec_hand_off;
    Bitmap Scaled_Sec_hand4;
    Bitmap Scaled_Sec_hand_shadow;
    Bitmap Scaled_Sec_hand_shadow4;
    Bitmap Scaled_Center_lines;
    Bitmap Scaled_marker;
    Bitmap Scaled_markerShadow;
    Bitmap Scaled_marker_square;
    Bitmap Scaled_marker_squareShadow;
    Bitmap Scaled_sun;
    Bitmap sun;
    Bitmap Scaled_cloudy;
    Bitmap cloudy;
    Bitmap Scaled_cloudy_night;
    Bitmap cloudy_night;
    Bitmap Scaled_partly_cloudy;
    Bitmap Scaled_broken_cloud;
    Bitmap partly_cloudy;
    Bitmap broken_cloud;
    Bitmap Scaled_thunderstorm;
    Bitmap thunderstorm;
    Bitmap Scaled_showers;
    Bitmap showers;
    Bitmap Scaled_snow;
    Bitmap snow;
    Bitmap Scaled_night;
    Bitmap night;
    Bitmap Scaled_wind;
    Bitmap wind;
    Bitmap scaledbackground_round;
    Bitmap scaledbackground_square;
    Bitmap background_square_main;
    Bitmap background_round_main;
    Bitmap background_round;
    Bitmap background_round1;
    Bitmap background_round2;
    Bitmap background_round3;
    Bitmap background_round4;
    Bitmap background_round5;
    Bitmap background_round6;
    Bitmap background_round7;
    Bitmap background_round8;
    Bitmap background_round9;
    Bitmap background_round10;
    Bitmap background_round11;
    Bitmap background_round12;
    Bitmap background_round13;
    Bitmap background_round14;
    Bitmap background_square;
    Bitmap background_square2;
    Bitmap background_square3;
    Bitmap background_square4;
    Bitmap background_square5;
    Bitmap background_square6;
    Bitmap background_square7;
    Bitmap background_square8;
    Bitmap background_square9;
    Bitmap background_square10;
    Bitmap background_square11;
    Bitmap background_square12;
    Bitmap background_square13;
    Bitmap background_square14;
    Bitmap background_square1;
    Bitmap Scaled_sunrise_icon;
    Bitmap sunrise_icon;
    Bitmap Scaled_sunset_icon;
    Bitmap sunset_icon;
    Bitmap Scaled_Steps_icon;
    Bitmap Scaled_Steps_small_icon;
    Bitmap Scaled_Distance_icon;
    Bitmap Scaled_Calorie_icon;
    Bitmap Steps_icon;
    Bitmap Steps_icon_small;
    Bitmap Distance_icon;
    Bitmap Calorie_icon;
    Bitmap Phone_icon;
    Bitmap Scaled_Phone_icon;
    Bitmap Ram_icon;
    Bitmap Scaled_Ram_icon;
    Bitmap Mon;
    Bitmap Tue;
    Bitmap Wed;
    Bitmap Thu;
    Bitmap Fri;
    Bitmap Sat;
    Bitmap Sund;
    Bitmap Bg_wall;
    Bitmap Bg_wall_square;
    Bitmap Scaled_Bg_wall;
    Bitmap Scaled_Bg_wall_square;
    Bitmap Steps_circle;
    Bitmap Steps_circle_indicator;
    Bitmap Steps_circle_indicator_shadow;
    /**
     * Slot selectors for the four complications. Codes are 1 weather, 2 digital time, 3 steps, 4
     * distance, 5 calories, 6 date, 7 sunrise and 8 sunset. Code 10 shows battery in the left slot
     * and RAM in the right slot. A code a slot does not handle draws nothing there.
     */
    int Right_Complication;
    int Left_Complication;
    int Top_Complication;
    int Bottom_Complication;
    int Background_setting_switcher = 0;

    /**
     * Hand style: 0 draws a tinted upper layer over a plain base, 1 draws single plain bitmaps,
     * and any other value draws the third set plus a tinted centre dot.
     */
    int Clockhandswitcher = 0;
    /**
     * Temperature unit for readouts and gauge labels. 0 means Celsius, 1 means Fahrenheit, and 2
     * means Celsius in the readouts but empty gauge labels. Any other value draws no temperature
     * text.
     */
    int celsiusswitcher = 0;
    /**
     * 1 selects 12-hour text with an AM/PM marker and 0 selects 24-hour text. Any other value
     * leaves the digital time slots without a time.
     */
    int digiclockswitcher = 1;
    /**
     * Only the value 1 makes onDraw call the four complication methods; otherwise the face shows
     * dial, gauge and hands alone.
     */
    int Minimal_clock = 1;

    /**
     * 0 pads hours below 10 to two digits; any other value leaves them unpadded. Minutes are
     * padded in both cases.
     */
    int leadingzero;
    String RamPercent;
    int Middle_lines = 0;
    int Widget_shape = 0;
    int Transparent_widget_bg = 1;
    /**
     * 1 draws a rotating second hand with its shadow. Any other value draws no second hand; in
     * hand style 0 it draws only a fixed centre cap instead.
     */
    int Show_seconds_hand = 0;
    /**
     * 0 draws the scaled marker shadow behind the dial; any other value draws the round background
     * bitmap there instead.
     */
    int Clock_Shadow = 0;
    /**
     * Goals kept as the strings stored in preferences. The gauge code parses them as float inside
     * a catch, while the gauge labels parse them with Integer.parseInt, so only whole-number
     * strings give a label.
     */
    String Steps_Goal;
    String Distance_Goal;
    String Calorie_Goal;
    int calories = 0;
    String miles = "0";
    String miles2 = "0";
    double valusefordistance = 0.762;
    /**
     * Suffix for distance text, set to " KM" or " Mi" by Calendar_data according to
     * distanceswitcher.
     */
    String distanceunit = " m";
    /**
     * 0 shows the stored distance as kilometres and 1 converts it to miles. Any other value leaves
     * Fit_Distance and the unit as they were.
     */
    int distanceswitcher = 0;
    int milesforif;
    int colrset1;
    private BroadcastReceiver receiver;
    private BatteryManager mBatteryManager;
    /**
     * Two-decimal format used only for the miles conversion in Calendar_data.
     */
    private final DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Step count parsed from the "steps" preferences in init and in every config call.
     */
    private int mStepsTotal = 0;
    /**
     * Distance text shown by the complications and parsed by the distance gauge; Calendar_data
     * derives it from Phone_Fit_Distance.
     */
    private String Fit_Distance = "";
    private String Phone_Fit_Distance = "";
    private String Phone_Fit_Calories = "";
    /**
     * Holds the Date passed to config; drawClockHands takes seconds, minutes and hour of day from
     * it.
     */
    private Calendar cal = Calendar.getInstance();
    private int[] colors;
    /**
     * Only tested for null in onDraw. Because config is the only place that sets it, nothing is
     * painted before the first config call.
     */
    private Paint paint;
    private boolean displayHandSec;

    /**
     * init runs here, so every source bitmap, paint and preference value exists before config can
     * be called.
     */
    public AnalogClock(Context context) {
        super(context);
        init();
    }

    /**
     * Must be called before the view can draw. It stores centre, time and the radius, re-reads all
     * preferences, and rescales the shared bitmaps. It also samples battery and memory and builds
     * both colour filters. Because preferences are re-read on each call, changed settings appear
     * from the next config onward. colors and displayHandSec are stored as given.
     */
    public void config(final float x, final float y, final int size, final Date date, final Paint paint, int[] colors, final boolean displayHandSec) {
        this.paint = paint;
        this.colors = colors;
        this.x = x;
        this.y = y;
        this.displayHandSec = displayHandSec;
        cal.setTime(date);
        // Everything else sizes from radius. For example, a size of 400 gives a radius of 200.
        this.radius = size / 2;
        // Colours are re-read on every call, but they are applied to the paints only inside the
        // rescaling branch below.
        Red1 = Color_preferences.getInt("RED1", 60);
        Green1 = Color_preferences.getInt("GREEN1", 255);
        blue1 = Color_preferences.getInt("BLUE1", 251);
        Red = Color_preferences.getInt("RED", 255);
        Green = Color_preferences.getInt("GREEN", 145);
        blue = Color_preferences.getInt("BLUE", 28);
        paidwatchfaceswitcher = preferences.getInt("paidwatchfaceswitch",1);
        // Same gating as in init: without the value 2, both side slots are forced to 10 (battery
        // left, RAM right).
        if(paidwatchfaceswitcher==2) {
            Left_Complication = preferences.getInt("Left_Complication_Setting_Switcher", 3);
            Right_Complication = preferences.getInt("Right_Complication_Setting_Switcher", 4);
        }else{
            Left_Complication = 10;
            Right_Complication = 10;
        }
        Top_Complication = preferences.getInt("Top_Complication_Setting_Switcher", 1);
        Bottom_Complication = preferences.getInt("Bottom_Complication_Setting_Switcher", 6);
        Background_setting_switcher = preferences.getInt("Background_setting_switcher", 1);
        Clockhandswitcher = preferences.getInt("clockhandswitchersetting", 0);
        Temp3 = weathersharedpreferences.getString("Temp2", "00");
        fTemp3 = weathersharedpreferences.getString("fTemp2", "00");
        MaxTemp3 = weathersharedpreferences.getString("MaxTemp2", "00");
        fMaxTemp3 = weathersharedpreferences.getString("fMaxTemp2", "00");
        LowTemp3 = weathersharedpreferences.getString("LowTemp2", "00");
        fLowTemp3 = weathersharedpreferences.getString("fLowTemp2", "00");
        SunSet = weathersharedpreferences.getString("SunSet2", "6.38 pm");
        SunRise = weathersharedpreferences.getString("SunRise2", "5.28 am");
        celsiusswitcher = preferences.getInt("temp", 0);
        digiclockswitcher = preferences.getInt("digitalclockltp", 1);
        leadingzero = preferences.getInt("leadingzerosettings", 0);
        Minimal_clock = preferences.getInt("Minimal_Watch_face_Switcher", 1);
        Middle_lines = preferences.getInt("hideglowlinessettings", 0);
        Widget_shape = preferences.getInt("Widgetshapesettingswitcher", 0);
        Transparent_widget_bg = preferences.getInt("transparentbgsettings", 1);
        Show_seconds_hand = preferences.getInt("showsecondhandsettings", 1);
        Clock_Shadow = preferences.getInt("clockshadowsettings", 0);
        Steps_Goal = preferences.getString("Steps_Goal", "10000");
        Distance_Goal = preferences.getString("Distance_Goal", "10");
        Calorie_Goal = preferences.getString("Calorie_Goal", "2000");
        // The steps file stores numbers as strings. Integer.parseInt needs a whole number, so the
        // default "00" yields 0 steps, while distance and calories stay as strings.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("steps", Context.MODE_PRIVATE);
        mStepsTotal = Integer.parseInt(sharedPreferences.getString("fit_steps", "00"));
        Phone_Fit_Distance=sharedPreferences.getString("fit_distance","00");
        Phone_Fit_Calories=sharedPreferences.getString("fit_calories","00");
        distanceswitcher = preferences.getInt("Fit_distance_Setting_Switcher", 0);
        // Rescaling, battery and memory sampling, paint colouring and filter creation all happen
        // only in this branch. drawBg depends on RamPercent and ColorFilterRGB, which are set
        // here.
        if (size != sizeScaled) {
            // A double copy of radius, so the shadow size below is computed in floating point
            // before the cast.
            double r = radius;
            scaledbackground_round = Bitmap.createScaledBitmap(background_round, size, size, true);
            // The marker dial is scaled to exactly size × size and later drawn at (x - radius, y -
            // radius), which fills the face's bounding square.
            Scaled_marker = Bitmap.createScaledBitmap(Marker, size, size, true);
            // The shadow is larger than the dial and is drawn centred on (x, y). With radius 200
            // it becomes 532 × 532, so it spreads beyond the dial on every side.
            Scaled_markerShadow = Bitmap.createScaledBitmap(MarkerShadow, (int) (2.66 * r), (int) (2.66 * r), true);
            // All hand bitmaps share one box: width radius / 4.61 and height radius * 2.1. With
            // radius 200 that is 43 × 420 pixels. They are drawn centred on (x, y), so each
            // extends 1.05 radius above and below the pivot.
            Scaled_Hour_hand = Bitmap.createScaledBitmap(Hour_hand, (int) (radius / 4.61), (int) (radius * 2.1), true);
            // Unlike Scaled_Hour_hand, these bitmaps overwrite their own field with the scaled
            // copy. From here on the field holds the scaled version.
            Hour_hand_upper = Bitmap.createScaledBitmap(Hour_hand_upper, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Hour_hand2 = Bitmap.createScaledBitmap(Hour_hand2, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Hour_hand3 = Bitmap.createScaledBitmap(Hour_hand3, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Hour_hand3_upper = Bitmap.createScaledBitmap(Hour_hand3_upper, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Scaled_Min_hand = Bitmap.createScaledBitmap(Min_hand, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Min_hand_uppper = Bitmap.createScaledBitmap(Min_hand_uppper, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Min_hand2 = Bitmap.createScaledBitmap(Min_hand2, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Min_hand3 = Bitmap.createScaledBitmap(Min_hand3, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Min_hand3_upper = Bitmap.createScaledBitmap(Min_hand3_upper, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Scaled_Sec_hand = Bitmap.createScaledBitmap(Sec_hand, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Scaled_Sec_hand_shadow = Bitmap.createScaledBitmap(Sec_hand_shadow, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Scaled_Sec_hand4 = Bitmap.createScaledBitmap(Sec_hand4, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Scaled_Sec_hand_shadow4 = Bitmap.createScaledBitmap(Sec_hand_shadow4, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Sec_hand4_upper_center = Bitmap.createScaledBitmap(Sec_hand4_upper_center, (int) (radius / 4.61), (int) (radius * 2.1), true);
            // The pointer used for both the weekday strip and the top gauge gets slightly
            // different proportions: radius / 4.51 wide and 2 × radius tall. With radius 200 that
            // is 44 × 400.
            Date_hand = Bitmap.createScaledBitmap(Date_hand, (int) (radius / 4.51), (int) (radius * 2), true);
            Scaled_Sec_hand_off = Bitmap.createScaledBitmap(Sec_hand_off, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Center_dot = Bitmap.createScaledBitmap(Center_dot, (int) (radius / 4.61), (int) (radius * 2.1), true);
            Center_dot3 = Bitmap.createScaledBitmap(Center_dot3, (int) (radius / 4.61), (int) (radius * 2.1), true);
            JSONObject jsonObj = new JSONObject();
            try {
                // registerReceiver with a null receiver returns the current sticky battery
                // broadcast without registering anything, so no unregister is needed.
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Intent batteryStatus = getContext().registerReceiver(null, ifilter);
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                float scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // The JSON object is only filled here; the catch covers the JSONException that put
                // declares.
                jsonObj.put("capacity", (int) (level * 100 / scale));
                // Level over scale gives the fraction, for example 45 of 100 gives 45.0 and prints
                // "45". scale is a float, so the division is not truncated.
                mSmartPhoneLevel = new DecimalFormat("00").format((level / scale) * 100);
            } catch (JSONException e) {
                Log.e(TAG, e.getStackTrace().toString());
            }
            // MemoryInfo is filled by the system service; availMem and totalMem are in bytes.
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            long Ram_Avilable = mi.availMem / 1048576L;
            // p is the free share of memory and 100 - p the used share, so RamPercent shows memory
            // in use. For example, 1 GB free of 4 GB gives p = 25 and a display of "75".
            double p = 100 * ((mi.availMem) / (double) (mi.totalMem));
            RamPercent = new DecimalFormat("##").format(100 - p);
            // Paints take the colours just read. Before the first rescaling pass they hold the
            // colours applied in init.
            hourovel.setARGB(255, Red, Green, blue);
            mPaint_date1.setARGB(255, Red1, Green1, blue1);
            mPaint_complication_bg.setARGB(255, Red1, Green1, blue1);
            mPaintDigital_time_AM_PM.setARGB(255, Red1, Green1, blue1);
            mPaintDigital_time_Min.setARGB(255, Red1, Green1, blue1);
            dateRectRGB.setARGB(255, Red1, Green1, blue1);
            // SRC_ATOP keeps each bitmap's alpha and replaces its colour, so white artwork is
            // drawn in the accent colour with its shape unchanged.
            colorfilter_rgb1 = new PorterDuffColorFilter(Color.rgb(Red1, Green1, blue1), PorterDuff.Mode.SRC_ATOP);
            ColorFilterRGB1 = new Paint();
            ColorFilterRGB1.setFilterBitmap(true);
            ColorFilterRGB1.setColorFilter(colorfilter_rgb1);
            // Fixed light-grey filter used for complication icons and the small battery/RAM icons.
            // It does not change with preferences.
            colorfilter_rgb = new PorterDuffColorFilter(Color.rgb(198, 198, 198), PorterDuff.Mode.SRC_ATOP);
            ColorFilterRGB = new Paint();
            ColorFilterRGB.setFilterBitmap(true);
            ColorFilterRGB.setColorFilter(colorfilter_rgb);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // View's own drawing runs first; the face is painted over it.
        super.onDraw(canvas);
        // paint is set only by config, so this check holds drawing back until config has been
        // called at least once.
        if (paint != null) {
            drawBg(canvas);
            // Calendar_data runs after drawBg. The values drawBg reads from it (weekday, useddate,
            // Fit_Distance) are therefore those of the previous frame, and on the first frame
            // weekday is still 0.
            Calendar_data();
            // Complications are drawn over the dial and gauge but under the hands.
            if (Minimal_clock == 1) {
                Top_Complication(canvas);
                Bottom_Complication(canvas);
                Left_Complication(canvas);
                Right_Complication(canvas);
            }
            // Hands come last so they sit above every other layer.
            drawClockHands(canvas);
        }
    }

    /**
     * Runs once from the constructor. It opens the three preference files, builds every paint with
     * its typeface and default colour, and reads the same settings config re-reads. It also
     * applies the accent colour and loads each source bitmap. getDrawable results are cast to
     * BitmapDrawable, so each listed drawable must be a bitmap resource.
     */
    public void init() {

        // Gives mCalendar a value before the first Calendar_data call replaces it.
        mCalendar = Calendar.getInstance();
        final long now = System.currentTimeMillis();
        mCalendar.setTimeInMillis(now);
        mBatteryManager = (BatteryManager) getContext().getSystemService(Context.BATTERY_SERVICE);
        Color_preferences = getContext().getSharedPreferences(ColorMyPREFERENCES, Context.MODE_PRIVATE);
        preferences = getContext().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        weathersharedpreferences = getContext().getSharedPreferences(WeatherPREFERENCES, Context.MODE_PRIVATE);
        scaledmFilterPaint = new Paint();
        scaledmFilterPaint.setFilterBitmap(true);
        scaledmFilterPaint2 = new Paint();
        scaledmFilterPaint2.setFilterBitmap(true);
        scaledmFilterPaint2.setShadowLayer(3.5f, 0, 0, Color.BLACK);
        // Most text paints are centre-aligned, so the x passed to drawText is the middle of the
        // text. Each has the typeface loaded from assets.
        mPaint_date = new TextPaint();
        mPaint_date.setARGB(255, 250, 250, 250);
        mPaint_date.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf"));
        mPaint_date.setTextAlign(Paint.Align.CENTER);
        mPaint_date.setAntiAlias(true);
        mPaint_date1 = new TextPaint();
        mPaint_date1.setARGB(255, 250, 250, 250);
        mPaint_date1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf"));
        mPaint_date1.setTextAlign(Paint.Align.CENTER);
        mPaint_date1.setAntiAlias(true);
        mPaintWeather_Temp = new TextPaint();
        mPaintWeather_Temp.setARGB(250, 250, 250, 250);
        mPaintWeather_Temp.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf"));
        mPaintWeather_Temp.setTextAlign(Paint.Align.CENTER);
        mPaintWeather_Temp.setAntiAlias(true);
        mPaintWeather_Max_Low_temp = new TextPaint();
        mPaintWeather_Max_Low_temp.setARGB(250, 250, 250, 250);
        mPaintWeather_Max_Low_temp.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf"));
        mPaintWeather_Max_Low_temp.setTextAlign(Paint.Align.CENTER);
        mPaintWeather_Max_Low_temp.setAntiAlias(true);
        mPaintBatteryText = new TextPaint();
        mPaintBatteryText.setARGB(250, 250, 250, 250);
        mPaintBatteryText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf"));
        mPaintBatteryText.setTextAlign(Paint.Align.CENTER);
        mPaintBatteryText.setAntiAlias(true);
        mPaintDigital_time_Hour = new TextPaint();
        mPaintDigital_time_Hour.setARGB(250, 250, 250, 250);
        mPaintDigital_time_Hour.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf"));
        mPaintDigital_time_Hour.setTextAlign(Paint.Align.CENTER);
        mPaintDigital_time_Hour.setAntiAlias(true);
        mPaintDigital_time_Min = new TextPaint();
        mPaintDigital_time_Min.setARGB(250, 250, 250, 250);
        mPaintDigital_time_Min.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Roboto-Bold.ttf"));
        mPaintDigital_time_Min.setTextAlign(Paint.Align.CENTER);
        mPaintDigital_time_Min.setAntiAlias(true);
        // The gauge label paints differ in alignment: the high label grows rightward from its
        // anchor and the low label leftward, so both labels extend away from the gauge. Their size
        // 10 is overwritten by drawBg from radius.
        mPaintHigh_Text = new TextPaint();
        mPaintHigh_Text.setARGB(255, 255, 148, 28);
        mPaintHigh_Text.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "JoyKim-OxWd.ttf"));
        mPaintHigh_Text.setTextSize(10);
        mPaintHigh_Text.setTextAlign(Paint.Align.LEFT);
        mPaintLow_Text = new TextPaint();
        mPaintLow_Text.setARGB(255, 255, 148, 28);
        mPaintLow_Text.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "JoyKim-OxWd.ttf"));
        mPaintLow_Text.setTextSize(10);
        mPaintLow_Text.setTextAlign(Paint.Align.RIGHT);
        mPaintDigital_time_AM_PM = new TextPaint();
        mPaintDigital_time_AM_PM.setARGB(250, 250, 250, 250);
        mPaintDigital_time_AM_PM.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "DS-DIGIB.TTF"));
        mPaintDigital_time_AM_PM.setTextAlign(Paint.Align.CENTER);
        mPaintDigital_time_AM_PM.setAntiAlias(true);
        mPaintDigital_time_AM_PM1 = new TextPaint();
        // Grey paint used only for the month line of the bottom date slot.
        mPaintDigital_time_AM_PM1.setARGB(255, 198, 198, 198);
        mPaintDigital_time_AM_PM1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "JoyKim-OxWd.ttf"));
        mPaintDigital_time_AM_PM1.setTextAlign(Paint.Align.CENTER);
        mPaintDigital_time_AM_PM1.setAntiAlias(true);
        mPaintPedometer_Steps = new TextPaint();
        mPaintPedometer_Steps.setARGB(250, 250, 250, 250);
        mPaintPedometer_Steps.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf"));
        mPaintPedometer_Steps.setTextAlign(Paint.Align.CENTER);
        mPaintPedometer_Steps.setAntiAlias(true);
        mPaint_complication_bg=new Paint();
        mPaint_complication_bg.setStrokeWidth(40f);
        mPaint_complication_bg.setAntiAlias(true);
        whiteovel=new Paint();
        whiteovel.setStrokeWidth(40f);
        whiteovel.setAntiAlias(true);
        dateRectWhite=new Paint();
        dateRectWhite.setAntiAlias(true);
        dateRectWhite.setARGB(255,255,255,255);
        dateRectRGB=new Paint();
        dateRectRGB.setAntiAlias(true);
        // Black fill for the disc drawn behind the wedges in drawBg.
        minovel=new Paint();
        minovel.setStrokeWidth(40f);
        minovel.setAntiAlias(true);
        minovel.setARGB(255, 0, 0, 0);
        Red1 = Color_preferences.getInt("RED1", 60);
        Green1 = Color_preferences.getInt("GREEN1", 255);
        blue1 = Color_preferences.getInt("BLUE1", 251);
        Red = Color_preferences.getInt("RED", 255);
        Green = Color_preferences.getInt("GREEN", 145);
        blue = Color_preferences.getInt("BLUE", 28);
        // Arc colour for the battery and RAM wedges. config re-colours it inside its rescaling
        // branch.
        hourovel=new Paint();
        hourovel.setStrokeWidth(40f);
        hourovel.setAntiAlias(true);
        hourovel.setARGB(255, Red, Green, blue);
        // Repeats config's slot logic so fields hold settings even before the first config call.
        paidwatchfaceswitcher = preferences.getInt("paidwatchfaceswitch", 1);
        if(paidwatchfaceswitcher==2) {
            Left_Complication = preferences.getInt("Left_Complication_Setting_Switcher", 3);
            Right_Complication = preferences.getInt("Right_Complication_Setting_Switcher", 4);
        }else{
            Left_Complication = 10;
            Right_Complication = 10;
        }
        Top_Complication = preferences.getInt("Top_Complication_Setting_Switcher", 1);
        Bottom_Complication = preferences.getInt("Bottom_Complication_Setting_Switcher", 6);
        Background_setting_switcher = preferences.getInt("Background_setting_switcher", 1);
        Clockhandswitcher = preferences.getInt("clockhandswitchersetting", 0);
        Temp3 = weathersharedpreferences.getString("Temp2", "00");
        fTemp3 = weathersharedpreferences.getString("fTemp2", "00");
        MaxTemp3 = weathersharedpreferences.getString("MaxTemp2", "00");
        fMaxTemp3 = weathersharedpreferences.getString("fMaxTemp2", "00");
        LowTemp3 = weathersharedpreferences.getString("LowTemp2", "00");
        fLowTemp3 = weathersharedpreferences.getString("fLowTemp2", "00");
        SunSet = weathersharedpreferences.getString("SunSet2", "6.38 pm");
        SunRise = weathersharedpreferences.getString("SunRise2", "5.28 am");
        celsiusswitcher = preferences.getInt("temp", 0);
        digiclockswitcher = preferences.getInt("digitalclockltp", 1);
        leadingzero = preferences.getInt("leadingzerosettings", 0);
        Minimal_clock = preferences.getInt("Minimal_Watch_face_Switcher", 1);
        Middle_lines = preferences.getInt("hideglowlinessettings", 0);
        Widget_shape = preferences.getInt("Widgetshapesettingswitcher", 0);
        Transparent_widget_bg = preferences.getInt("transparentbgsettings", 1);
        Show_seconds_hand = preferences.getInt("showsecondhandsettings", 1);
        Clock_Shadow = preferences.getInt("clockshadowsettings", 0);
        Steps_Goal = preferences.getString("Steps_Goal", "10000");
        Distance_Goal = preferences.getString("Distance_Goal", "10");
        Calorie_Goal = preferences.getString("Calorie_Goal", "2000");
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("steps", Context.MODE_PRIVATE);
        mStepsTotal = Integer.parseInt(sharedPreferences.getString("fit_steps", "00"));
        Phone_Fit_Distance=sharedPreferences.getString("fit_distance","00");
        Phone_Fit_Calories=sharedPreferences.getString("fit_calories","00");
        distanceswitcher = preferences.getInt("Fit_distance_Setting_Switcher", 0);
        // Applies the accent colour now so the text paints are tinted even if config's rescaling
        // branch never runs. ColorFilterRGB1 is built here for the same reason.
        mPaint_date1.setARGB(255, Red1, Green1, blue1);
        mPaint_complication_bg.setARGB(255, Red1, Green1, blue1);
        mPaintDigital_time_AM_PM.setARGB(255, Red1, Green1, blue1);
        mPaintDigital_time_Min.setARGB(255, Red1, Green1, blue1);
        dateRectRGB.setARGB(255, Red1, Green1, blue1);
        colorfilter_rgb1 = new PorterDuffColorFilter(Color.rgb(Red1, Green1, blue1), PorterDuff.Mode.SRC_ATOP);
        ColorFilterRGB1 = new Paint();
        ColorFilterRGB1.setFilterBitmap(true);
        ColorFilterRGB1.setColorFilter(colorfilter_rgb1);
        // Only source bitmaps are loaded here; hands, dial and shadow are scaled in config, and
        // icons are scaled at draw time.
        background_round = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg, null)).getBitmap();
        Marker = ((BitmapDrawable) getResources().getDrawable(R.drawable.marker_round, null)).getBitmap();
        MarkerShadow = ((BitmapDrawable) getResources().getDrawable(R.drawable.round_marker_shadow, null)).getBitmap();
        Bg_wall = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_wall_round, null)).getBitmap();
        Date_hand = ((BitmapDrawable) getResources().getDrawable(R.drawable.date_hand, null)).getBitmap();
        Hour_hand_upper = ((BitmapDrawable) getResources().getDrawable(R.drawable.hour_hand4_upper, null)).getBitmap();
        Hour_hand = ((BitmapDrawable) getResources().getDrawable(R.drawable.hour_hand4, null)).getBitmap();
        Hour_hand2 = ((BitmapDrawable) getResources().getDrawable(R.drawable.hour_hand, null)).getBitmap();
        Hour_hand3 = ((BitmapDrawable) getResources().getDrawable(R.drawable.hour_hand2, null)).getBitmap();
        Hour_hand3_upper = ((BitmapDrawable) getResources().getDrawable(R.drawable.hour_hand_upper, null)).getBitmap();
        Min_hand_uppper = ((BitmapDrawable) getResources().getDrawable(R.drawable.min_hand4_upper, null)).getBitmap();
        Min_hand = ((BitmapDrawable) getResources().getDrawable(R.drawable.min_hand4, null)).getBitmap();
        Min_hand2 = ((BitmapDrawable) getResources().getDrawable(R.drawable.min_hand, null)).getBitmap();
        Min_hand3 = ((BitmapDrawable) getResources().getDrawable(R.drawable.min_hand2, null)).getBitmap();
        Min_hand3_upper = ((BitmapDrawable) getResources().getDrawable(R.drawable.min_hand_upper, null)).getBitmap();
        Sec_hand4 = ((BitmapDrawable) getResources().getDrawable(R.drawable.sec_hand4, null)).getBitmap();
        Sec_hand_shadow4 = ((BitmapDrawable) getResources().getDrawable(R.drawable.sec_hand4_shadow, null)).getBitmap();
        Sec_hand_off = ((BitmapDrawable) getResources().getDrawable(R.drawable.sec_hand_off, null)).getBitmap();
        Sec_hand = ((BitmapDrawable) getResources().getDrawable(R.drawable.sec_hand, null)).getBitmap();
        Sec_hand_shadow = ((BitmapDrawable) getResources().getDrawable(R.drawable.sec_hand_shadow, null)).getBitmap();
        Sec_hand4_upper_center = ((BitmapDrawable) getResources().getDrawable(R.drawable.sec_hand_upper, null)).getBitmap();
        Center_dot = ((BitmapDrawable) getResources().getDrawable(R.drawable.center_dot, null)).getBitmap();
        Center_dot3 = ((BitmapDrawable) getResources().getDrawable(R.drawable.center_dot3, null)).getBitmap();
        sun = ((BitmapDrawable) getResources().getDrawable(R.drawable.sun, null)).getBitmap();
        partly_cloudy = ((BitmapDrawable) getResources().getDrawable(R.drawable.partlycloud, null)).getBitmap();
        cloudy = ((BitmapDrawable) getResources().getDrawable(R.drawable.cloud, null)).getBitmap();
        cloudy_night = ((BitmapDrawable) getResources().getDrawable(R.drawable.cloud_night, null)).getBitmap();
        broken_cloud = ((BitmapDrawable) getResources().getDrawable(R.drawable.broken_cloud, null)).getBitmap();
        thunderstorm = ((BitmapDrawable) getResources().getDrawable(R.drawable.thunderstorm, null)).getBitmap();
        showers = ((BitmapDrawable) getResources().getDrawable(R.drawable.showrs, null)).getBitmap();
        snow = ((BitmapDrawable) getResources().getDrawable(R.drawable.snow, null)).getBitmap();
        night = ((BitmapDrawable) getResources().getDrawable(R.drawable.night, null)).getBitmap();
        wind = ((BitmapDrawable) getResources().getDrawable(R.drawable.wind, null)).getBitmap();
        sunrise_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.sunrise_big, null)).getBitmap();
        sunset_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.sunset_big, null)).getBitmap();
        Phone_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.smartphone_white, null)).getBitmap();
        Ram_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.ram_icon, null)).getBitmap();
        Steps_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.run_icon, null)).getBitmap();
        Steps_icon_small = ((BitmapDrawable) getResources().getDrawable(R.drawable.steps, null)).getBitmap();
        Distance_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.distance_icon, null)).getBitmap();
        Calorie_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.calorie_icon, null)).getBitmap();
    }

    /**
     * Paints everything beneath the complications. That covers the black disc, the battery and RAM
     * wedges, the weekday strip with its highlight and pointer, and the dial with either shadow or
     * background. It also draws the paid-mode battery/RAM readouts, the top gauge needle and its
     * min/max labels. It reads RamPercent, mSmartPhoneLevel, ColorFilterRGB and the scaled
     * bitmaps, so config must have run first.
     */
    private void drawBg(Canvas canvas) {
        float angle = 0;
        // Re-attaches the accent filter so any change to colorfilter_rgb1 in config takes effect
        // on this frame.
        ColorFilterRGB1.setFilterBitmap(true);
        ColorFilterRGB1.setColorFilter(colorfilter_rgb1);
        RectF rectf = new RectF();
        // A 360-degree arc with useCenter true and a fill paint draws a full disc; at radius 200
        // it is 190 pixels across each side of the centre.
        float rad = radius * 0.95F;
        rectf.set(x - rad, y - rad, x + rad, y + rad);
        canvas.drawArc(rectf, 270,360, true, minovel);
        // Android arc angles run clockwise from 3 o'clock. The battery wedge starts at 157.5
        // degrees, just below 9 o'clock, and sweeps clockwise, so it grows up the left side. Full
        // charge gives 46 degrees; 80 percent gives (int)(80 × 0.46) = 36.
        double p= Integer.parseInt(mSmartPhoneLevel);
        int ang= (int) (p*0.46);
        RectF rectf1 = new RectF();
        float battery_radius = radius * 0.9F;
        rectf1.set(x - battery_radius, y - battery_radius, x + battery_radius, y + battery_radius);
        canvas.drawArc(rectf1, 157.5F,ang, true, hourovel);
        // The RAM wedge starts at 22.5 degrees, just below 3 o'clock, and sweeps by a negative
        // angle, which is counter-clockwise. It therefore grows up the right side and mirrors the
        // battery wedge. 75 percent gives (int)(34.5) = 34 degrees.
        double r=Integer.parseInt(RamPercent);
        int ang1=(int) (r*0.46);
        RectF rectf2 = new RectF();
        float arc_radius = radius * 0.9F;
        rectf2.set(x - arc_radius, y - arc_radius, x + arc_radius, y + arc_radius);
        canvas.drawArc(rectf2, 22.5F,-ang1, true, hourovel);
        // Two white bars form the weekday strip below the centre; the coloured box drawn next
        // marks the current day over them.
        canvas.drawRect((float)(x-radius*0.57), (float)(y+radius*0.56), (float)(x+radius*0.6), (float)(y+radius*0.80), dateRectWhite);
        canvas.drawRect((float)(x-radius*0.37), (float)(y+radius*0.78), (float)(x+radius*0.30), (float)(y+radius*0.90), dateRectWhite);
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday). The pointer angle steps down from 221 to
        // 139, about 14 degrees per day, and Wednesday's 180 matches its box centred under the
        // middle. Sunday sets only the angle and draws no box. A weekday of 0 on the first frame
        // leaves the angle at 0.
        if(weekday==1) {
            angle=221;
        }else if (weekday == 2) {
            angle = 207;
            canvas.drawRect((float)(x-radius*0.45), (float)(y+radius*0.67), (float)(x-radius*0.30), (float)(y+radius*0.84), dateRectRGB);
        } else if (weekday == 3) {
            angle = 193;
            canvas.drawRect((float)(x-radius*0.25), (float)(y+radius*0.73), (float)(x-radius*0.10), (float)(y+radius*0.9), dateRectRGB);
        } else if (weekday == 4) {
            angle = 180;
            canvas.drawRect((float)(x-radius*0.08), (float)(y+radius*0.73), (float)(x+radius*0.08), (float)(y+radius*0.9), dateRectRGB);
        } else if (weekday == 5) {
            angle = 167;
            canvas.drawRect((float)(x+radius*0.1), (float)(y+radius*0.73), (float)(x+radius*0.25), (float)(y+radius*0.9), dateRectRGB);
        } else if (weekday == 6) {
            angle = 153;
            canvas.drawRect((float)(x+radius*0.30), (float)(y+radius*0.67), (float)(x+radius*0.45), (float)(y+radius*0.84), dateRectRGB);
        } else if (weekday == 7) {
            angle = 139;
            canvas.drawRect((float)(x+radius*0.47), (float)(y+radius*0.55), (float)(x+radius*0.62), (float)(y+radius*0.72), dateRectRGB);
        }
        // Only one of the two backgrounds is drawn. The shadow is centred on its own size because
        // it is larger than the dial.
        if (Clock_Shadow == 0) {
            canvas.drawBitmap(Scaled_markerShadow, this.x - Scaled_markerShadow.getWidth() / 2.0f, this.y - Scaled_markerShadow.getHeight() / 2.0f, scaledmFilterPaint);
        }else{
            canvas.drawBitmap(scaledbackground_round, this.x - radius, this.y - radius, null);
        }
        // The marker artwork takes the accent colour through ColorFilterRGB1.
        canvas.drawBitmap(Scaled_marker, this.x - radius, this.y - radius, ColorFilterRGB1);
        // In paid mode, small icons and percentages sit beside the wedges, each rotated about its
        // own anchor so it follows the rim. Icons are 10 percent of the radius and are rescaled on
        // every frame.
        if(paidwatchfaceswitcher==2){
            double phoneicondimension=radius*0.1;
            Scaled_Phone_icon = Bitmap.createScaledBitmap(Phone_icon, (int)phoneicondimension, (int)phoneicondimension, true);
            canvas.save();
            canvas.rotate(20, (float)(x-radius*0.75), (float)(y-radius*0.47));
            canvas.drawBitmap(Scaled_Phone_icon, (float)(x-radius*0.75), (float)(y-radius*0.47), ColorFilterRGB);
            canvas.restore();
            // Text size is set here and also changed by several complication slots, so each user
            // sets it before drawing.
            mPaintPedometer_Steps.setTextSize((float)(radius*0.09));
            canvas.save();
            canvas.rotate(-20, (float)(x-radius*0.69), (float)(y+radius*0.43));
            canvas.drawText(mSmartPhoneLevel+"%", (float)(x-radius*0.69), (float)(y+radius*0.43), mPaintPedometer_Steps);
            canvas.restore();
            Scaled_Ram_icon =Bitmap.createScaledBitmap(Ram_icon, (int)phoneicondimension,(int)phoneicondimension, true);
            canvas.save();
            canvas.rotate(-20, (float)(x+radius*0.65), (float)(y-radius*0.44));
            canvas.drawBitmap(Scaled_Ram_icon, (float)(x+radius*0.65), (float)(y-radius*0.44), ColorFilterRGB);
            canvas.restore();
            canvas.save();
            canvas.rotate(20, (float)(x+radius*0.69), (float)(y+radius*0.43));
            canvas.drawText(RamPercent+"%", (float)(x+radius*0.69), (float)(y+radius*0.43), mPaintPedometer_Steps);
            canvas.restore();
        }
        // Rotating about the centre turns the pointer toward the day box chosen above; save and
        // restore keep the rotation from reaching later drawing.
        canvas.save();
        canvas.rotate(angle, x, y);
            canvas.drawBitmap(Date_hand,  x - Date_hand.getWidth() / 2.0f, y - Date_hand.getHeight() / 2.0f, ColorFilterRGB1);
            canvas.restore();
        // Gauge hand for the top complication, swept from -37 degrees
        try {
            // Each case parses its values before canvas.save, so a parse failure reaches the catch
            // with the canvas still unrotated. The value angle spans 76 degrees on top of the -37
            // start, so a full reading ends at +39.
            switch (Top_Complication) {

                case 1:
                case 7:
                case 8:
                    // Temperature as a share of the day's maximum. For example, 20 with a maximum
                    // of 25 gives (int)(1520 / 25) = 60, and the needle turns -37 + 60 = 23
                    // degrees.
                    int Temp_angle = (int) ((Integer.parseInt(Temp3) * 76f) / Integer.parseInt(MaxTemp3));
                    int LowTemp_angle = (int) ((Integer.parseInt(Temp3) * 76f) / Integer.parseInt(LowTemp3));
                    // Below zero the share of the day's low is used instead. -5 against a low of
                    // -10 gives (int)(-380 / -10) = 38, a net turn of 1 degree.
                    if (Float.parseFloat(Temp3) < 0) {
                        Temp_angle = LowTemp_angle;
                    }
                    canvas.save();
                    canvas.rotate(-37, x, y);
                    canvas.rotate(Temp_angle, x, y);
                    canvas.drawBitmap(Date_hand, x - Date_hand.getWidth() / 2.0f, y - Date_hand.getHeight() / 2.0f, ColorFilterRGB1);
                    canvas.restore();
                    break;
                case 2:
                    // The time case uses fixed positions: AM ends at -42 degrees and PM at +44.
                    // Any other am text, such as the "Am" that 24-hour mode leaves, gives the -37
                    // start.
                    if (am.equals("AM")) {
                        Temp_angle = -5;
                    } else if (am.equals("PM")) {
                        Temp_angle = 81;
                    } else {
                        Temp_angle = 0;
                    }
                    canvas.save();
                        canvas.rotate(-37, x, y);
                        canvas.rotate(Temp_angle, x, y);
                        canvas.drawBitmap(Date_hand, x - Date_hand.getWidth() / 2.0f, y - Date_hand.getHeight() / 2.0f, ColorFilterRGB1);
                        canvas.restore();
                    break;
                case 6:
                    // Day of month as a share of the month's length. Day 15 of a 30-day month
                    // gives (int)(1140 / 30) = 38, a net turn of 1 degree.
                    Temp_angle = (int) ((Integer.parseInt(useddate) * 76f) / mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    canvas.save();
                       canvas.rotate(-37, x, y);
                       canvas.rotate(Temp_angle, x, y);
                        canvas.drawBitmap(Date_hand, x - Date_hand.getWidth() / 2.0f, y - Date_hand.getHeight() / 2.0f, ColorFilterRGB1);
                        canvas.restore();
                    break;
                case 3:

                    // Steps as a share of the goal: 5000 of 10000 gives 38. Above the goal, the
                    // angle is recomputed from the goal itself, which gives 76 for a whole-number
                    // goal and holds the needle at the end of the scale.
                    int Steps_angle = (int) ((mStepsTotal * 76F) / Float.parseFloat(Steps_Goal));
                    if (mStepsTotal > Float.parseFloat(Steps_Goal)) {
                        Steps_angle = (int) ((((int) Float.parseFloat(Steps_Goal)) * 76F) / Float.parseFloat(Steps_Goal));
                    }
                    canvas.save();
                        canvas.rotate(-37, x, y);
                        canvas.rotate(Steps_angle, x, y);
                        canvas.drawBitmap(Date_hand, x - Date_hand.getWidth() / 2.0f, y - Date_hand.getHeight() / 2.0f, ColorFilterRGB1);
                        canvas.restore();
                    break;
                case 4:
                    // Uses Fit_Distance, already converted to miles when that unit is chosen,
                    // against Distance_Goal. For example, "3.11" against "10" gives (int)(23.64) =
                    // 23. Over the goal it is held at 76 like the steps case.
                    int Distance_angle = (int) ((Float.parseFloat(Fit_Distance) * 76F) / Float.parseFloat(Distance_Goal));
                    if (Float.parseFloat(Fit_Distance) > Float.parseFloat(Distance_Goal)) {
                        Distance_angle = (int) ((((int) Float.parseFloat(Distance_Goal)) * 76F) / Float.parseFloat(Distance_Goal));
                    }
                    canvas.save();
                        canvas.rotate(-37, x, y);
                        canvas.rotate( Distance_angle, x, y);
                        canvas.drawBitmap(Date_hand, x - Date_hand.getWidth() / 2.0f, y - Date_hand.getHeight() / 2.0f, ColorFilterRGB1);
                        canvas.restore();
                    break;
                case 5:
                    // Calories against the goal: 1500 of 2000 gives 57; over the goal it is held
                    // at 76.
                    int calorie_angle = (int) ((Float.parseFloat(Phone_Fit_Calories) * 76F) / Float.parseFloat(Calorie_Goal));
                    if (Float.parseFloat(Phone_Fit_Calories) > Float.parseFloat(Calorie_Goal)) {
                        calorie_angle = (int) ((((int) Float.parseFloat(Calorie_Goal)) * 76F) / Float.parseFloat(Calorie_Goal));
                    }
                    canvas.save();
                        canvas.rotate(-37, x, y);
                        canvas.rotate(calorie_angle, x, y);
                        canvas.drawBitmap(Date_hand, x - Date_hand.getWidth() / 2.0f, y - Date_hand.getHeight() / 2.0f, ColorFilterRGB1);
                        canvas.restore();
                    break;
                default:
                    canvas.save();
                    canvas.rotate(-37, x, y);
                    canvas.drawBitmap(Date_hand, x - Date_hand.getWidth() / 2.0f, y - Date_hand.getHeight() / 2.0f, ColorFilterRGB1);
                    canvas.restore();
                    break;
            }
        } catch (Exception e) {
            // A value that does not parse leaves the needle resting at the start position.
            canvas.save();
            canvas.rotate(-37, x, y);
            canvas.drawBitmap(Date_hand, x - Date_hand.getWidth() / 2.0f, y - Date_hand.getHeight() / 2.0f, ColorFilterRGB1);
            canvas.restore();
        }
        // Labels for the two ends of the gauge, matching the case the needle used above. This
        // switch has no catch, so the parse calls in it need whole-number goal strings.
        String top_min;
        String top_max;
        switch (Top_Complication) {

            case 1:
            case 7:
            case 8:
                // Weather cases label the ends with the day's high and low, prefixed by up and
                // down arrows. The Celsius or Fahrenheit pair is chosen by celsiusswitcher, and
                // any other setting leaves both labels empty.
                if (celsiusswitcher == 0) {
                    top_max = "\u2191" + MaxTemp3;
                    top_min = "\u2193" + LowTemp3;
                } else if (celsiusswitcher == 1) {
                    top_max = "\u2191" + fMaxTemp3;
                    top_min = "\u2193" + fLowTemp3;
                } else {
                    top_max = "";
                    top_min = "";
                }
                break;
            case 2:
                top_min = "AM";
                top_max = "PM";
                break;
            case 3:
                // The steps goal is shortened by whole-number division. "10000" gives 10000 / 1000
                // = 10, which is above 1, so the label reads "10k". "2500000" gives 2 at the
                // million test and reads "2m". "1500" gives 1 at the thousands test, which is not
                // above 1, so it prints in full.
                if (Integer.parseInt(Steps_Goal) / 1000000 > 1 || Integer.parseInt(Steps_Goal) / 1000000 < -1) {
                    top_max = (Integer.parseInt(Steps_Goal) / 1000000) + "m";
                } else if (Integer.parseInt(Steps_Goal) / 1000 > 1 || Integer.parseInt(Steps_Goal) / 1000 < -1) {
                    top_max = (Integer.parseInt(Steps_Goal) / 1000) + "k";
                } else {
                    top_max = String.valueOf(Integer.parseInt(Steps_Goal));
                }
                top_min = "0";
                break;
            case 4:
                // The distance goal is shown as stored, with the unit Calendar_data last chose.
                top_max = Distance_Goal + distanceunit;
                top_min = "0";
                break;
            case 5:
                top_min ="0";
                // The calorie goal is shortened the same way as steps: "2000" becomes "2k".
                if (Integer.parseInt(Calorie_Goal) / 1000000 > 1 || Integer.parseInt(Calorie_Goal) / 1000000 < -1) {
                    top_max = (Integer.parseInt(Calorie_Goal) /1000000) + "m";
                } else if (Integer.parseInt(Calorie_Goal) / 1000 > 1 || Integer.parseInt(Calorie_Goal) / 1000 < -1) {
                    top_max = (Integer.parseInt(Calorie_Goal) /1000) + "k";
                } else {
                    top_max = String.valueOf(Integer.parseInt(Calorie_Goal));
                }
                break;
            case 6:
                // The date gauge runs from day 01 to the last day of the current month, taken from
                // mCalendar.
                top_min = "01";
                top_max = String.valueOf(mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            default:
                top_min = "";
                top_max = "";
        }
        // Both labels use 9 percent of the radius. Each is rotated about its own anchor, -45
        // degrees on the left and 48 on the right, so it lies along the gauge arc.
        float Text_size = (radius * 0.09f);
        mPaintHigh_Text.setTextSize(Text_size);
        mPaintLow_Text.setTextSize(Text_size);
        canvas.save();
        canvas.rotate(-45, (float)(x-radius*0.49), (float)(y-radius*0.62));
            canvas.drawText(top_min, (float)(x-radius*0.49), (float)(y-radius*0.62), mPaintLow_Text);
            canvas.restore();
        canvas.save();
        canvas.rotate(48, (float)(x+radius*0.5), (float)(y-radius*0.61));
            canvas.drawText(top_max, (float)(x+radius*0.5), (float)(y-radius*0.61), mPaintHigh_Text);
            canvas.restore();
    }

    /**
     * Draws hour and minute hands in the style chosen by Clockhandswitcher, then the second hand
     * or a fixed cap according to Show_seconds_hand. Each bitmap is centred on (x, y) and rotated
     * about it inside save/restore, so no rotation reaches the next hand. Tinted layers use
     * ColorFilterRGB1 and plain layers use scaledmFilterPaint.
     */
    private void drawClockHands(Canvas canvas) {

        // Seconds, minutes and hour of day come from cal, the time given to config. The hour
        // hand's extra half-degree per minute comes from mCalendar, which Calendar_data set to the
        // current time earlier in this frame.
        final float seconds = cal.get(Calendar.SECOND);
        final float minutes = cal.get(Calendar.MINUTE);
        float minuteHandOffset = mCalendar.get(Calendar.MINUTE) / 2f;
        // 30 degrees per hour plus half a degree per minute. At 14:30, 14 × 30 + 15 = 435, which
        // rotates the same as 75 degrees, between 2 and 3.
        float hourHandOffset = cal.get(Calendar.HOUR_OF_DAY) * 30 + minuteHandOffset;
        if (Clockhandswitcher == 0) {
            canvas.save();
            canvas.rotate(hourHandOffset, x, y);
                canvas.drawBitmap(Hour_hand_upper, x - Hour_hand_upper.getWidth() / 2.0f, y - Hour_hand_upper.getHeight() / 2.0f, ColorFilterRGB1);
                canvas.drawBitmap(Scaled_Hour_hand, x - Scaled_Hour_hand.getWidth() / 2.0f, y - Scaled_Hour_hand.getHeight() / 2.0f, scaledmFilterPaint);
                canvas.restore();
            canvas.save();
            // Whole minutes times 6 degrees, so the hand moves in one-minute steps. At 30 minutes
            // it is 180 degrees, pointing down.
            canvas.rotate(minutes / 60 * 360, x, y);
                canvas.drawBitmap(Min_hand_uppper, x - Min_hand_uppper.getWidth() / 2.0f, y - Min_hand_uppper.getHeight() / 2.0f, ColorFilterRGB1);
                canvas.drawBitmap(Scaled_Min_hand, x - Scaled_Min_hand.getWidth() / 2.0f, y - Scaled_Min_hand.getHeight() / 2.0f, scaledmFilterPaint);
                canvas.restore();
        } else if (Clockhandswitcher == 1) {
            canvas.save();
            canvas.rotate(hourHandOffset, x, y);
                canvas.drawBitmap(Hour_hand2, x - Hour_hand2.getWidth() / 2.0f, y - Hour_hand2.getHeight() / 2.0f, scaledmFilterPaint);
                canvas.restore();
            canvas.save();
            canvas.rotate(minutes / 60 * 360, x, y);
                canvas.drawBitmap(Min_hand2, x - Min_hand2.getWidth() / 2.0f, y - Min_hand2.getHeight() / 2.0f, scaledmFilterPaint);
                canvas.restore();
        } else {
            canvas.save();
            canvas.rotate(hourHandOffset, x, y);
                // The upper layer is drawn before the base here, so the plain base bitmap lies
                // above the tinted one.
                canvas.drawBitmap(Hour_hand3_upper, x - Hour_hand3_upper.getWidth() / 2.0f, y - Hour_hand3_upper.getHeight() / 2.0f, ColorFilterRGB1);
                canvas.drawBitmap(Hour_hand3, x - Hour_hand3.getWidth() / 2.0f, y - Hour_hand3.getHeight() / 2.0f, scaledmFilterPaint);
                canvas.restore();
            canvas.save();
            canvas.rotate(minutes / 60 * 360, x, y);
                canvas.drawBitmap(Min_hand3_upper, x - Min_hand3_upper.getWidth() / 2.0f, y - Min_hand3_upper.getHeight() / 2.0f, ColorFilterRGB1);
                canvas.drawBitmap(Min_hand3, x - Min_hand3.getWidth() / 2.0f, y - Min_hand3.getHeight() / 2.0f, scaledmFilterPaint);
                canvas.restore();
            // The third style adds a tinted centre dot, shifted one pixel left of centre.
            canvas.drawBitmap(Center_dot3, x - Center_dot3.getWidth() / 2.0f - 1, y - Center_dot3.getHeight() / 2.0f, ColorFilterRGB1);
        }
        if (Show_seconds_hand == 1) {
            if (Clockhandswitcher == 0) {
                canvas.save();
                // The shadow is rotated about a point 8 pixels right of and below the centre and
                // drawn with the same offset. It therefore follows the hand at a constant 8-pixel
                // displacement.
                canvas.rotate(seconds / 60 * 360, x + 8, y + 8);
                    canvas.drawBitmap(Scaled_Sec_hand_shadow, x - Scaled_Sec_hand_shadow.getWidth() / 2.0f + 8, y - Scaled_Sec_hand_shadow.getHeight() / 2.0f + 8, scaledmFilterPaint);
                    canvas.restore();
                canvas.save();
                canvas.rotate(seconds / 60 * 360, x, y);
                    canvas.drawBitmap(Scaled_Sec_hand4, x - Scaled_Sec_hand4.getWidth() / 2.0f, y - Scaled_Sec_hand4.getHeight() / 2.0f, scaledmFilterPaint);
                    canvas.restore();
                // The centre dot is drawn after the second hand so it covers the hand's pivot;
                // only style 0 draws it here.
                canvas.drawBitmap(Center_dot, x - Center_dot.getWidth() / 2.0f, y - Center_dot.getHeight() / 2.0f, ColorFilterRGB1);
            } else {
                canvas.save();
                canvas.rotate(seconds / 60 * 360, x + 8, y + 8);
                    canvas.drawBitmap(Scaled_Sec_hand_shadow, x - Scaled_Sec_hand_shadow.getWidth() / 2.0f + 8, y - Scaled_Sec_hand_shadow.getHeight() / 2.0f + 8, scaledmFilterPaint);
                    canvas.restore();
                canvas.save();
                canvas.rotate(seconds / 60 * 360, x, y);
                    // Styles other than 0 use the tinted second hand and no separate centre dot.
                    canvas.drawBitmap(Scaled_Sec_hand, x - Scaled_Sec_hand.getWidth() / 2.0f, y - Scaled_Sec_hand.getHeight() / 2.0f, ColorFilterRGB1);
                    canvas.restore();
            }

        } else {
            if (Clockhandswitcher == 0) {

                // With the second hand off, style 0 still draws this cap at the centre, unrotated
                // and tinted.
                canvas.drawBitmap(Sec_hand4_upper_center, x - Sec_hand4_upper_center.getWidth() / 2.0f, y - Sec_hand4_upper_center.getHeight() / 2.0f, ColorFilterRGB1);

            }
        }

    }

    /**
     * Refreshes mCalendar to now and derives the display strings the complications draw: month and
     * weekday abbreviations, two-digit day, 12- and 24-hour hour text, padded minutes and the
     * AM/PM marker. It also turns the stored distance into Fit_Distance with its unit. It runs
     * once per frame between drawBg and the complications.
     */
    private void Calendar_data() {

        mCalendar = Calendar.getInstance();
        final long now = System.currentTimeMillis();
        mCalendar.setTimeInMillis(now);
        secondss = mCalendar.get(Calendar.SECOND) + (mCalendar.get(Calendar.MILLISECOND) / 1000f);
        minutess = mCalendar.get(Calendar.MINUTE) * 6f;
        float minuteHandOffset = mCalendar.get(Calendar.MINUTE) / 2f;
        hourss = (mCalendar.get(Calendar.HOUR) * 30) + minuteHandOffset;
        // MONTH is zero-based (0 is January); DATE is the day of the month from 1.
        month = mCalendar.get(Calendar.MONTH);
        dates = mCalendar.get(Calendar.DATE);
        weekday = mCalendar.get(Calendar.DAY_OF_WEEK);
        t24hours = mCalendar.get(Calendar.HOUR_OF_DAY);
        used24hours = "" + t24hours;
        used24hours1 = "" + t24hours;
        t12hours = mCalendar.get(Calendar.HOUR);
        used12hours = "" + t12hours;
        // The marker is reset every frame; only 12-hour mode below replaces it.
        am = "Am";
        twntmintues = mCalendar.get(Calendar.MINUTE);
        usedtwntymintues = "" + twntmintues;
        // Maps the zero-based month to a three-letter upper-case name; 2 gives "MAR".
        if (month == 0) {
            usedmonth = "JAN";
        } else if (month == 1) {
            usedmonth = "FEB";
        } else if (month == 2) {
            usedmonth = "MAR";
        } else if (month == 3) {
            usedmonth = "APR";
        } else if (month == 4) {
            usedmonth = "MAY";
        } else if (month == 5) {
            usedmonth = "JUN";
        } else if (month == 6) {
            usedmonth = "JUL";
        } else if (month == 7) {
            usedmonth = "AUG";
        } else if (month == 8) {
            usedmonth = "SEP";
        } else if (month == 9) {
            usedmonth = "OCT";
        } else if (month == 10) {
            usedmonth = "NOV";
        } else if (month == 11) {
            usedmonth = "DEC";
        }
        // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday; 4 gives "WED".
        if (weekday == 2) {
            usedweekday = "MON";
        } else if (weekday == 3) {
            usedweekday = "TUE";
        } else if (weekday == 4) {
            usedweekday = "WED";
        } else if (weekday == 5) {
            usedweekday = "THU";
        } else if (weekday == 6) {
            usedweekday = "FRI";
        } else if (weekday == 7) {
            usedweekday = "SAT";
        } else if (weekday == 1) {
            usedweekday = "SUN";
        }
        // Pads single-digit days, so the 5th reads "05". The top date gauge later parses this
        // string back to a number.
        if (dates < 10) {
            useddate = "0" + dates;
        } else {

            useddate = "" + dates;
        }
        // In 12-hour mode, HOUR is 0 at midnight and noon, so the hour text becomes "12".
        if (digiclockswitcher == 1) {
            if (t12hours == 0) {
                used24hours = "12";
            }
            if (t24hours == 0) {
                used24hours = "12";
            }
            // HOUR_OF_DAY runs 0 to 23, so 12 and later read "PM". For example, 21:07 gives "PM"
            // with a 12-hour text of 9.
            if (t24hours >= 12) {
                am = "PM";
            } else {
                am = "AM";
            }
            if (t24hours == 24) {
                am = "AM";
            }
            if (t12hours == 0) {
                used12hours = "12";
            }
        }
        // With leadingzero 0, hours below 10 are padded: 21:07 shows "09:07" in 12-hour mode, and
        // 03:07 shows "03:07" in 24-hour mode. At midnight used24hours1 reads "00", while
        // used12hours is reset to "12".
        if (leadingzero == 0) {
            if (t12hours < 10) {
                used12hours = "0" + t12hours;
            }
            if (twntmintues < 10) {
                usedtwntymintues = "0" + twntmintues;
            }
            if (t24hours < 10) {
                used24hours = "0" + t24hours;
                used24hours1 = "0" + t24hours;
            }
            if (twntmintues < 10) {
                usedtwntymintues = "0" + twntmintues;
            }
            if (t12hours == 0) {
                used12hours = "12";
            }
            if (t12hours == 0) {
                used24hours = "12";
            }
        } else {
            // Without leading zeros, hours stay as digits: 03:07 shows "3:07" in 24-hour mode.
            // Minutes are still padded, and a 12-hour value of 0 still becomes "12".
            if (t12hours < 10) {
                used12hours = "" + t12hours;
            }
            if (twntmintues < 10) {
                usedtwntymintues = "0" + twntmintues;
            }
            if (t24hours < 10) {
                used24hours = "" + t24hours;
                used24hours1 = "" + t24hours;
            }
            if (twntmintues < 10) {
                usedtwntymintues = "0" + twntmintues;
            }
            if (t12hours == 0) {
                used12hours = "12";
            }
            if (t12hours == 0) {
                used24hours = "12";
            }
        }
        // A stored distance that does not parse leaves Fit_Distance at its previous value, which
        // starts as the empty string. The catch drops the NumberFormatException.
        try {
            if (distanceswitcher == 0) {
                Fit_Distance = Phone_Fit_Distance;
                distanceunit = " KM";
            } else if (distanceswitcher == 1) {
                distanceunit = " Mi";
                // Kilometres to miles: "5" gives 5 × 0.621371 = 3.106855, printed as "3.11".
                Fit_Distance = df.format(Double.parseDouble(Phone_Fit_Distance) * 0.621371);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Draws the slot above the centre for Top_Complication codes 1 to 8. Each code is a separate
     * if, so only the matching block runs. Text uses the strings Calendar_data built this frame,
     * and icon bitmaps are rescaled on every call. Text size is set just before each draw because
     * several slots share the same paints.
     */
    private void Top_Complication(Canvas canvas) {
        if (Top_Complication == 1) {
            // Every weather icon is rescaled to 18 percent of the radius on each call, even though
            // at most one is drawn; radius 200 gives 36 × 36.
            double Scaler_Value = radius * 0.18;
            Scaled_sun = Bitmap.createScaledBitmap(sun, (int) Scaler_Value, (int) Scaler_Value, true);
            Scaled_thunderstorm = Bitmap.createScaledBitmap(thunderstorm, (int) Scaler_Value, (int) Scaler_Value, true);
            Scaled_cloudy = Bitmap.createScaledBitmap(cloudy, (int) Scaler_Value, (int) Scaler_Value, true);
            Scaled_partly_cloudy = Bitmap.createScaledBitmap(partly_cloudy, (int) Scaler_Value, (int) Scaler_Value, true);
            Scaled_cloudy_night = Bitmap.createScaledBitmap(cloudy_night, (int) Scaler_Value, (int) Scaler_Value, true);
            Scaled_broken_cloud = Bitmap.createScaledBitmap(broken_cloud, (int) Scaler_Value, (int) Scaler_Value, true);
            Scaled_wind = Bitmap.createScaledBitmap(wind, (int) Scaler_Value, (int) Scaler_Value, true);
            Scaled_showers = Bitmap.createScaledBitmap(showers, (int) Scaler_Value, (int) Scaler_Value, true);
            Scaled_snow = Bitmap.createScaledBitmap(snow, (int) Scaler_Value, (int) Scaler_Value, true);
            Scaled_night = Bitmap.createScaledBitmap(night, (int) Scaler_Value, (int) Scaler_Value, true);
            // The icon code is read fresh from the weather preferences on every call, with "32"
            // when absent.
            WeatherIcon = weathersharedpreferences.getString("mainIcon", "32");
            // Icons are drawn only when Temp3 holds real data. "00" is the default when the
            // preferences have no "Temp2" entry, and "290" is treated the same way.
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                float Image_X_offset;
                float Image_Y_offset;
                Image_X_offset = (float) (x - radius * 0.085);
                Image_Y_offset = (float) (y - radius * 0.58);
                // The code is compared as an exact string against each group in turn. A code in no
                // group leaves the slot without an icon, while the temperature text below still
                // draws.
                if (WeatherIcon.equals("32") || WeatherIcon.equals("34") || WeatherIcon.equals("36") || WeatherIcon.equals("01d")) {
                    canvas.drawBitmap(Scaled_sun, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("19") || WeatherIcon.equals("20") || WeatherIcon.equals("21") || WeatherIcon.equals("22") || WeatherIcon.equals("23") || WeatherIcon.equals("24") || WeatherIcon.equals("50d") || WeatherIcon.equals("50n")) {
                    canvas.drawBitmap(Scaled_wind, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("11") || WeatherIcon.equals("12") || WeatherIcon.equals("17") || WeatherIcon.equals("18") || WeatherIcon.equals("35") || WeatherIcon.equals("40") || WeatherIcon.equals("09d") || WeatherIcon.equals("09n") || WeatherIcon.equals("10d") || WeatherIcon.equals("10n")) {
                    canvas.drawBitmap(Scaled_showers, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("5") || WeatherIcon.equals("6") || WeatherIcon.equals("7") || WeatherIcon.equals("8") || WeatherIcon.equals("9") || WeatherIcon.equals("10") || WeatherIcon.equals("13") || WeatherIcon.equals("14") || WeatherIcon.equals("15") || WeatherIcon.equals("16") || WeatherIcon.equals("41") || WeatherIcon.equals("42") || WeatherIcon.equals("43") || WeatherIcon.equals("46") || WeatherIcon.equals("13d") || WeatherIcon.equals("13n")) {
                    canvas.drawBitmap(Scaled_snow, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("0") || WeatherIcon.equals("1") || WeatherIcon.equals("2") || WeatherIcon.equals("3") || WeatherIcon.equals("4") || WeatherIcon.equals("37") || WeatherIcon.equals("38") || WeatherIcon.equals("39") || WeatherIcon.equals("45") || WeatherIcon.equals("47") || WeatherIcon.equals("11d") || WeatherIcon.equals("11n")) {
                    canvas.drawBitmap(Scaled_thunderstorm, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("25") || WeatherIcon.equals("26") || WeatherIcon.equals("27") || WeatherIcon.equals("28") || WeatherIcon.equals("03d") || WeatherIcon.equals("03n")) {
                    canvas.drawBitmap(Scaled_cloudy, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("30") || WeatherIcon.equals("44") || WeatherIcon.equals("02d")) {
                    canvas.drawBitmap(Scaled_partly_cloudy, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("29") || WeatherIcon.equals("02n")) {
                    canvas.drawBitmap(Scaled_cloudy_night, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("31") || WeatherIcon.equals("33") || WeatherIcon.equals("01n")) {
                    canvas.drawBitmap(Scaled_night, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("04d") || WeatherIcon.equals("04n")) {
                    canvas.drawBitmap(Scaled_broken_cloud, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                }
            }
            // Text sits just right of centre and below the icon; its baseline is 0.305 radius
            // above the centre.
            Weather_Temp_X_offset = (float) ((x + radius * 0.01));
            Weather_Temp_Y_offset = (float) ((y - radius * 0.305));
            mPaintWeather_Temp.setTextSize((float) (radius * 0.12));
            try {
                // A positive single-digit temperature gets a leading zero, so "7" becomes "07",
                // while "0" and negatives stay as they are. The result is written back into the
                // shared static field.
                int Temperature = Integer.parseInt(Temp3);
                if (Temperature < 10 && Temperature > 0) {
                    Temp3 = "0" + Temperature;
                }
            } catch (Exception e) {

            }
            // Missing data shows a larger dash pair in place of a reading.
            if (Temp3.equals("00") || Temp3.equals("290")) {
                mPaintWeather_Temp.setTextSize((float) (radius * 0.23));
                canvas.drawText("- -", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
            } else {
                // Celsius and Fahrenheit come from different stored strings; nothing is converted
                // here.
                if (celsiusswitcher == 0) {
                    canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                } else if (celsiusswitcher == 1) {
                    canvas.drawText(fTemp3 + "°F", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                } else if (celsiusswitcher == 2) {
                    canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                }
            }
        }
        // Digital time in the top slot: the time line sits 0.44 radius above centre, and in
        // 12-hour mode the AM/PM marker sits below it in the accent paint.
        if (Top_Complication == 2) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.14));
            mPaintDigital_time_AM_PM.setTextSize((float) (radius * 0.1));
            if (digiclockswitcher == 1) {

                // For example, 21:07 with leading zeros reads "09:07" with "PM" under it.
                String hours12 = used12hours + ":" + usedtwntymintues;

                canvas.drawText(hours12, (float) ((x + radius * 0.01)), y - (float) (radius * 0.44), mPaintDigital_time_Hour);

                canvas.drawText(am, (float) ((x + radius * 0.01)), y - (float) (radius * 0.32), mPaintDigital_time_AM_PM);
            } else if (digiclockswitcher == 0) {
                // 24-hour mode uses used24hours1 and draws no marker line.
                String hours24 = used24hours1 + ":" + usedtwntymintues;
                canvas.drawText(hours24, (float) ((x + radius * 0.01)), y - (float) (radius * 0.44), mPaintDigital_time_Hour);
            }
        }
        // Step count under a steps icon scaled to 15 percent of the radius.
        if (Top_Complication == 3) {

            double Icon_Dimension = radius * 0.15;
            Scaled_Steps_small_icon = Bitmap.createScaledBitmap(Steps_icon_small, (int) Icon_Dimension, (int) Icon_Dimension, true);
            canvas.drawBitmap(Scaled_Steps_small_icon, (float) (x - radius * 0.08), (float) (y - radius * 0.57), ColorFilterRGB);
            mPaintPedometer_Steps.setTextSize((float) (radius * 0.12));
            // Resets the step text to near-white each time it is used here.
            mPaintPedometer_Steps.setARGB(255, 250, 250, 250);
            String Steps = mStepsTotal + "";
            canvas.drawText(Steps, (float) ((x + radius * 0.01)), y - (float) (radius * 0.31), mPaintPedometer_Steps);
        }
        // Distance text with the unit Calendar_data chose, under an icon of 18 percent of the
        // radius.
        if (Top_Complication == 4) {
            double Icon_Dimension = radius * 0.18;
            Scaled_Distance_icon = Bitmap.createScaledBitmap(Distance_icon, (int) Icon_Dimension, (int) Icon_Dimension, true);
            mPaintPedometer_Steps.setTextSize((float) (radius * 0.12));
            canvas.drawBitmap(Scaled_Distance_icon, (float) (x - radius * 0.08), (float) (y - radius * 0.561), ColorFilterRGB);
            String Distance_text = Fit_Distance + distanceunit;
            canvas.drawText(Distance_text, (float) ((x + radius * 0.01)), y - (float) (radius * 0.31), mPaintPedometer_Steps);
        }
        // Calorie text is drawn as stored in the steps preferences, without parsing.
        if (Top_Complication == 5) {
            double Icon_Dimension = radius * 0.14;
            Scaled_Calorie_icon = Bitmap.createScaledBitmap(Calorie_icon, (int) Icon_Dimension, (int) Icon_Dimension, true);
            mPaintPedometer_Steps.setTextSize((float) (radius * 0.12));
            canvas.drawBitmap(Scaled_Calorie_icon, (float) (x - radius * 0.06), (float) (y - radius * 0.57), ColorFilterRGB);
            String Calorie_text = Phone_Fit_Calories + "";
            canvas.drawText(Calorie_text, (float) ((x + radius * 0.01)), y - (float) (radius * 0.31), mPaintPedometer_Steps);
        }
        // Top date: day and month on the first line ("05 MAR") and the weekday abbreviation in the
        // accent paint below.
        if (Top_Complication == 6) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.12));
            mPaintDigital_time_AM_PM.setTextSize((float) (radius * 0.1));
            String month_date = useddate + " " + usedmonth;
            canvas.drawText(month_date, (float) ((x + radius * 0.01)), y - (float) (radius * 0.44), mPaintDigital_time_Hour);
            canvas.drawText(usedweekday, (float) ((x + radius * 0.01)), y - (float) (radius * 0.32), mPaintDigital_time_AM_PM);
        }
        // Sunrise and sunset show the stored text as is, under an icon of 19 percent of the
        // radius.
        if (Top_Complication == 7) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.12));
            Scaled_sunrise_icon = Bitmap.createScaledBitmap(sunrise_icon, (int) (radius * 0.19), (int) (radius * 0.19), true);
            canvas.drawBitmap(Scaled_sunrise_icon, (float) (x - radius * 0.1), (float) (y - radius * 0.59), ColorFilterRGB);
            canvas.drawText(SunRise, (float) ((x + radius * 0.01)), y - (float) (radius * 0.32), mPaintDigital_time_Hour);
        }
        if (Top_Complication == 8) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.12));
            Scaled_sunset_icon = Bitmap.createScaledBitmap(sunset_icon, (int) (radius * 0.19), (int) (radius * 0.19), true);
            canvas.drawBitmap(Scaled_sunset_icon, (float) (x - radius * 0.1), (float) (y - radius * 0.6), ColorFilterRGB);
            canvas.drawText(SunSet, (float) ((x + radius * 0.01)), y - (float) (radius * 0.32), mPaintDigital_time_Hour);
        }

    }

    /**
     * Same slot codes as the top slot, mirrored below the centre with positive y offsets. The date
     * layout differs from the top slot's, and code 8 uses a slightly different text offset.
     * Weather icons, sentinel checks and the temperature padding behave as in the top slot.
     */
    private void Bottom_Complication(Canvas canvas) {

        if (Bottom_Complication == 1) {
            double Scaler_Value = radius * 0.18;
            Scaled_sun = Bitmap.createScaledBitmap(sun, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_thunderstorm = Bitmap.createScaledBitmap(thunderstorm, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_cloudy = Bitmap.createScaledBitmap(cloudy, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_partly_cloudy = Bitmap.createScaledBitmap(partly_cloudy, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_cloudy_night = Bitmap.createScaledBitmap(cloudy_night, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_broken_cloud = Bitmap.createScaledBitmap(broken_cloud, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_wind = Bitmap.createScaledBitmap(wind, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_showers = Bitmap.createScaledBitmap(showers, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_snow = Bitmap.createScaledBitmap(snow, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_night = Bitmap.createScaledBitmap(night, (int) (Scaler_Value), (int) (Scaler_Value), true);
            WeatherIcon = weathersharedpreferences.getString("mainIcon", "32");
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                float Image_X_offset;
                float Image_Y_offset;
                Image_X_offset = (float) (x - radius * 0.085);
                // The icon sits 0.26 radius below the centre, and the temperature baseline sits at
                // 0.53 below.
                Image_Y_offset = (float) (y + radius * 0.26);
                if (WeatherIcon.equals("32") || WeatherIcon.equals("34") || WeatherIcon.equals("36") || WeatherIcon.equals("01d")) {
                    canvas.drawBitmap(Scaled_sun, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("19") || WeatherIcon.equals("20") || WeatherIcon.equals("21") || WeatherIcon.equals("22") || WeatherIcon.equals("23") || WeatherIcon.equals("24") || WeatherIcon.equals("50d") || WeatherIcon.equals("50n")) {
                    canvas.drawBitmap(Scaled_wind, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("11") || WeatherIcon.equals("12") || WeatherIcon.equals("17") || WeatherIcon.equals("18") || WeatherIcon.equals("35") || WeatherIcon.equals("40") || WeatherIcon.equals("09d") || WeatherIcon.equals("09n") || WeatherIcon.equals("10d") || WeatherIcon.equals("10n")) {
                    canvas.drawBitmap(Scaled_showers, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("5") || WeatherIcon.equals("6") || WeatherIcon.equals("7") || WeatherIcon.equals("8") || WeatherIcon.equals("9") || WeatherIcon.equals("10") || WeatherIcon.equals("13") || WeatherIcon.equals("14") || WeatherIcon.equals("15") || WeatherIcon.equals("16") || WeatherIcon.equals("41") || WeatherIcon.equals("42") || WeatherIcon.equals("43") || WeatherIcon.equals("46") || WeatherIcon.equals("13d") || WeatherIcon.equals("13n")) {
                    canvas.drawBitmap(Scaled_snow, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("0") || WeatherIcon.equals("1") || WeatherIcon.equals("2") || WeatherIcon.equals("3") || WeatherIcon.equals("4") || WeatherIcon.equals("37") || WeatherIcon.equals("38") || WeatherIcon.equals("39") || WeatherIcon.equals("45") || WeatherIcon.equals("47") || WeatherIcon.equals("11d") || WeatherIcon.equals("11n")) {
                    canvas.drawBitmap(Scaled_thunderstorm, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("25") || WeatherIcon.equals("26") || WeatherIcon.equals("27") || WeatherIcon.equals("28") || WeatherIcon.equals("03d") || WeatherIcon.equals("03n")) {
                    canvas.drawBitmap(Scaled_cloudy, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("30") || WeatherIcon.equals("44") || WeatherIcon.equals("02d")) {
                    canvas.drawBitmap(Scaled_partly_cloudy, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("29") || WeatherIcon.equals("02n")) {
                    canvas.drawBitmap(Scaled_cloudy_night, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("31") || WeatherIcon.equals("33") || WeatherIcon.equals("01n")) {
                    canvas.drawBitmap(Scaled_night, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("04d") || WeatherIcon.equals("04n")) {
                    canvas.drawBitmap(Scaled_broken_cloud, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                }
            }
            Weather_Temp_X_offset = (float) ((x + radius * 0.01));
            Weather_Temp_Y_offset = (float) ((y + radius * 0.53));
            mPaintWeather_Temp.setTextSize((float) (radius * 0.12));
            // Pads the shared Temp3 the same way the top slot does; once padded, a second pass
            // leaves "07" unchanged.
            try {
                int Temperature = Integer.parseInt(Temp3);
                if (Temperature < 10 && Temperature > 0) {
                    Temp3 = "0" + Temperature;
                }
            } catch (Exception e) {

            }
            if (Temp3.equals("00") || Temp3.equals("290")) {
                mPaintWeather_Temp.setTextSize((float) (radius * 0.23));
                canvas.drawText("- -", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
            } else {
                if (celsiusswitcher == 0) {

                    canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                } else if (celsiusswitcher == 1) {
                    canvas.drawText(fTemp3 + "°F", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                } else if (celsiusswitcher == 2) {
                    canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                }
            }
        }
        // Bottom digital time: the time baseline is 0.415 radius below centre and the AM/PM marker
        // 0.545 below.
        if (Bottom_Complication == 2) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.14));
            mPaintDigital_time_AM_PM.setTextSize((float) (radius * 0.1));

            if (digiclockswitcher == 1) {

                String hours12 = used12hours + ":" + usedtwntymintues;

                canvas.drawText(hours12, (float) ((x + radius * 0.01)), y + (float) (radius * 0.415), mPaintDigital_time_Hour);

                canvas.drawText(am, (float) ((x + radius * 0.01)), y + (float) (radius * 0.545), mPaintDigital_time_AM_PM);
            } else if (digiclockswitcher == 0) {

                String hours24 = used24hours1 + ":" + usedtwntymintues;

                canvas.drawText(hours24, (float) ((x + radius * 0.01)), y + (float) (radius * 0.415), mPaintDigital_time_Hour);
            }
        }
        if (Bottom_Complication == 3) {


            double Icon_Dimension = radius * 0.15;
            Scaled_Steps_small_icon = Bitmap.createScaledBitmap(Steps_icon_small, (int) Icon_Dimension, (int) Icon_Dimension, true);
            // Icon and step text sit below centre at the same horizontal positions as in the top
            // slot.
            canvas.drawBitmap(Scaled_Steps_small_icon, (float) (x - radius * 0.08), (float) (y + radius * 0.26), ColorFilterRGB);

            mPaintPedometer_Steps.setTextSize((float) (radius * 0.12));
            mPaintPedometer_Steps.setARGB(255, 250, 250, 250);
            String Steps = mStepsTotal + "";
            canvas.drawText(Steps, (float) ((x + radius * 0.01)), y + (float) (radius * 0.52), mPaintPedometer_Steps);
        }
        if (Bottom_Complication == 4) {
            double Icon_Dimension = radius * 0.18;
            Scaled_Distance_icon = Bitmap.createScaledBitmap(Distance_icon, (int) Icon_Dimension, (int) Icon_Dimension, true);
            mPaintPedometer_Steps.setTextSize((float) (radius * 0.12));
            canvas.drawBitmap(Scaled_Distance_icon, (float) (x - radius * 0.08), (float) (y + radius * 0.26), ColorFilterRGB);
            String Distance_text = Fit_Distance + distanceunit;
            canvas.drawText(Distance_text, (float) ((x + radius * 0.01)), y + (float) (radius * 0.51), mPaintPedometer_Steps);
        }
        if (Bottom_Complication == 5) {
            double Icon_Dimension = radius * 0.14;
            Scaled_Calorie_icon = Bitmap.createScaledBitmap(Calorie_icon, (int) Icon_Dimension, (int) Icon_Dimension, true);
            mPaintPedometer_Steps.setTextSize((float) (radius * 0.12));
            canvas.drawBitmap(Scaled_Calorie_icon, (float) (x - radius * 0.06), (float) (y + radius * 0.26), ColorFilterRGB);
            String Calorie_text = Phone_Fit_Calories + "";
            canvas.drawText(Calorie_text, (float) ((x + radius * 0.01)), y + (float) (radius * 0.52), mPaintPedometer_Steps);
        }
        // Bottom date shows only the two-digit day in the large paint and the month name in the
        // grey paint beneath; no weekday.
        if (Bottom_Complication == 6) {

            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.15));
            mPaintDigital_time_AM_PM1.setTextSize((float) (radius * 0.08));
            canvas.drawText(useddate, (float) ((x + radius * 0.01)), y + (float) (radius * 0.425), mPaintDigital_time_Hour);
            canvas.drawText(usedmonth, (float) ((x + radius * 0.01)), y + (float) (radius * 0.53), mPaintDigital_time_AM_PM1);
        }
        if (Bottom_Complication == 7) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.12));
            Scaled_sunrise_icon = Bitmap.createScaledBitmap(sunrise_icon, (int) (radius * 0.19), (int) (radius * 0.19), true);
            canvas.drawBitmap(Scaled_sunrise_icon, (float) (x - radius * 0.1), (float) (y + radius * 0.24), ColorFilterRGB);
            canvas.drawText(SunRise, (float) ((x + radius * 0.01)), y + (float) (radius * 0.51), mPaintDigital_time_Hour);
        }
        if (Bottom_Complication == 8) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.12));
            Scaled_sunset_icon = Bitmap.createScaledBitmap(sunset_icon, (int) (radius * 0.19), (int) (radius * 0.19), true);
            canvas.drawBitmap(Scaled_sunset_icon, (float) (x - radius * 0.1), (float) (y + radius * 0.24), ColorFilterRGB);
            // Sunset text sits slightly lower here than the sunrise text in code 7.
            canvas.drawText(SunSet, (float) ((x + radius * 0.01)), y + (float) (radius * 0.523), mPaintDigital_time_Hour);
        }

    }

    /**
     * Draws the slot left of centre. It has the same codes as the top slot plus 10 for phone
     * battery. When paidwatchfaceswitcher is not 2, the slot code is always 10. Text is centred on
     * x - 0.57 radius, and icons sit above the text's baseline.
     */
    private void Left_Complication(Canvas canvas) {

        if (Left_Complication == 1) {
            double Scaler_Value = radius * 0.18;
            Scaled_sun = Bitmap.createScaledBitmap(sun, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_thunderstorm = Bitmap.createScaledBitmap(thunderstorm, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_cloudy = Bitmap.createScaledBitmap(cloudy, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_partly_cloudy = Bitmap.createScaledBitmap(partly_cloudy, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_cloudy_night = Bitmap.createScaledBitmap(cloudy_night, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_broken_cloud = Bitmap.createScaledBitmap(broken_cloud, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_wind = Bitmap.createScaledBitmap(wind, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_showers = Bitmap.createScaledBitmap(showers, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_snow = Bitmap.createScaledBitmap(snow, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_night = Bitmap.createScaledBitmap(night, (int) (Scaler_Value), (int) (Scaler_Value), true);
            WeatherIcon = weathersharedpreferences.getString("mainIcon", "32");
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                float Image_X_offset;
                float Image_Y_offset;
                // The weather icon sits 0.65 radius left of and 0.167 above the centre.
                Image_X_offset = (float) (x - radius * 0.65);
                Image_Y_offset = (float) (y - radius * 0.167);
                if (WeatherIcon.equals("32") || WeatherIcon.equals("34") || WeatherIcon.equals("36") || WeatherIcon.equals("01d")) {
                    canvas.drawBitmap(Scaled_sun, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("19") || WeatherIcon.equals("20") || WeatherIcon.equals("21") || WeatherIcon.equals("22") || WeatherIcon.equals("23") || WeatherIcon.equals("24") || WeatherIcon.equals("50d") || WeatherIcon.equals("50n")) {
                    canvas.drawBitmap(Scaled_wind, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("11") || WeatherIcon.equals("12") || WeatherIcon.equals("17") || WeatherIcon.equals("18") || WeatherIcon.equals("35") || WeatherIcon.equals("40") || WeatherIcon.equals("09d") || WeatherIcon.equals("09n") || WeatherIcon.equals("10d") || WeatherIcon.equals("10n")) {
                    canvas.drawBitmap(Scaled_showers, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("5") || WeatherIcon.equals("6") || WeatherIcon.equals("7") || WeatherIcon.equals("8") || WeatherIcon.equals("9") || WeatherIcon.equals("10") || WeatherIcon.equals("13") || WeatherIcon.equals("14") || WeatherIcon.equals("15") || WeatherIcon.equals("16") || WeatherIcon.equals("41") || WeatherIcon.equals("42") || WeatherIcon.equals("43") || WeatherIcon.equals("46") || WeatherIcon.equals("13d") || WeatherIcon.equals("13n")) {
                    canvas.drawBitmap(Scaled_snow, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("0") || WeatherIcon.equals("1") || WeatherIcon.equals("2") || WeatherIcon.equals("3") || WeatherIcon.equals("4") || WeatherIcon.equals("37") || WeatherIcon.equals("38") || WeatherIcon.equals("39") || WeatherIcon.equals("45") || WeatherIcon.equals("47") || WeatherIcon.equals("11d") || WeatherIcon.equals("11n")) {
                    canvas.drawBitmap(Scaled_thunderstorm, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("25") || WeatherIcon.equals("26") || WeatherIcon.equals("27") || WeatherIcon.equals("28") || WeatherIcon.equals("03d") || WeatherIcon.equals("03n")) {
                    canvas.drawBitmap(Scaled_cloudy, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("30") || WeatherIcon.equals("44") || WeatherIcon.equals("02d")) {
                    canvas.drawBitmap(Scaled_partly_cloudy, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("29") || WeatherIcon.equals("02n")) {
                    canvas.drawBitmap(Scaled_cloudy_night, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("31") || WeatherIcon.equals("33") || WeatherIcon.equals("01n")) {
                    canvas.drawBitmap(Scaled_night, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("04d") || WeatherIcon.equals("04n")) {
                    canvas.drawBitmap(Scaled_broken_cloud, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                }
            }
            Weather_Temp_X_offset = (float) ((x - radius * 0.57));
            Weather_Temp_Y_offset = (float) ((y + radius * 0.12));
            mPaintWeather_Temp.setTextSize((float) (radius * 0.14));
            // Size for the high/low text paint; the paint is not used for drawing in the shown
            // code.
            mPaintWeather_Max_Low_temp.setTextSize((float) (radius * 0.09));
            try {
                // All five temperature strings get the single-digit padding in one try. If one
                // fails to parse, the ones after it are left as they were for this frame.
                int TempLeft = Integer.parseInt(Temp3);
                if (TempLeft < 10 && TempLeft > 0) {
                    Temp3 = "0" + TempLeft;
                }
                TempLeft = Integer.parseInt(MaxTemp3);
                if (TempLeft < 10 && TempLeft > 0) {
                    MaxTemp3 = "0" + TempLeft;
                }
                TempLeft = Integer.parseInt(LowTemp3);
                if (TempLeft < 10 && TempLeft > 0) {
                    LowTemp3 = "0" + TempLeft;
                }
                TempLeft = Integer.parseInt(fMaxTemp3);
                if (TempLeft < 10 && TempLeft > 0) {
                    fMaxTemp3 = "0" + TempLeft;
                }
                TempLeft = Integer.parseInt(fLowTemp3);
                if (TempLeft < 10 && TempLeft > 0) {
                    fLowTemp3 = "0" + TempLeft;
                }
            } catch (Exception e) {

            }
            // The dash pair for missing data is placed at its own position, closer to the centre
            // than the reading would be.
            if (Temp3.equals("00") || Temp3.equals("290")) {
                mPaintWeather_Temp.setTextSize((float) (radius * 0.25));
                canvas.drawText("- -", (float) (x - radius * 0.4d), (float) (y + radius * 0.09d), mPaintWeather_Temp);
            } else {
                if (celsiusswitcher == 0) {
                    canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                } else if (celsiusswitcher == 1) {
                    canvas.drawText(fTemp3 + "°F", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                } else if (celsiusswitcher == 2) {
                    canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                }
            }
        }
        // The side time slot also shows the date ("05 MAR") under the time in both modes, using
        // the accent-coloured minutes paint.
        if (Left_Complication == 2) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.15));
            mPaintDigital_time_Min.setTextSize((float) (radius * 0.07));

            if (digiclockswitcher == 1) {

                String hours12 = used12hours + ":" + usedtwntymintues;

                canvas.drawText(hours12, (float) ((x - radius * 0.57)), y + (float) (radius * 0.01), mPaintDigital_time_Hour);

                String day_of_month_year = useddate + " " + usedmonth;
                canvas.drawText(day_of_month_year, (float) ((x - radius * 0.57)), y + (float) (radius * 0.1), mPaintDigital_time_Min);
            } else if (digiclockswitcher == 0) {

                String hours24 = used24hours1 + ":" + usedtwntymintues;

                canvas.drawText(hours24, (float) ((x - radius * 0.57)), y + (float) (radius * 0.01), mPaintDigital_time_Hour);

                String day_of_month_year = useddate + " " + usedmonth;
                canvas.drawText(day_of_month_year, (float) ((x - radius * 0.57)), y + (float) (radius * 0.1), mPaintDigital_time_Min);
            }
        }
        if (Left_Complication == 3) {

            double Icon_Dimension = radius * 0.165;
            // The side slots use the small steps icon scaled to 16.5 percent of the radius.
            Scaled_Steps_icon = Bitmap.createScaledBitmap(Steps_icon_small, (int) Icon_Dimension, (int) Icon_Dimension, true);
            canvas.drawBitmap(Scaled_Steps_icon, (float) (x - radius * 0.66), (float) (y - radius * 0.171), ColorFilterRGB);

            mPaintPedometer_Steps.setTextSize((float) (radius * 0.14));
            String Steps = mStepsTotal + "";
            canvas.drawText(Steps, (float) ((x - radius * 0.57)), y + (float) (radius * 0.12), mPaintPedometer_Steps);
        }
        // Phone battery level from mSmartPhoneLevel, which config refreshes; for example "45%".
        if (Left_Complication == 10) {

            double Icon_Dimension = radius * 0.150;
            Scaled_Phone_icon = Bitmap.createScaledBitmap(Phone_icon, (int) Icon_Dimension, (int) Icon_Dimension, true);
            canvas.drawBitmap(Scaled_Phone_icon, (float) (x - radius * 0.66), (float) (y - radius * 0.150), ColorFilterRGB);

            mPaintPedometer_Steps.setTextSize((float) (radius * 0.14));
            String Battery_text = mSmartPhoneLevel+"%";
            canvas.drawText(Battery_text, (float) ((x - radius * 0.57)), y + (float) (radius * 0.12), mPaintPedometer_Steps);
        }
        if (Left_Complication == 4) {
            double Icon_Dimension = radius * 0.180;
            Scaled_Distance_icon = Bitmap.createScaledBitmap(Distance_icon, (int) Icon_Dimension, (int) Icon_Dimension, true);
            mPaintPedometer_Steps.setTextSize((float) (radius * 0.13));
            canvas.drawBitmap(Scaled_Distance_icon, (float) (x - radius * 0.67), (float) (y - radius * 0.14), ColorFilterRGB);
            String Distance_text = Fit_Distance + distanceunit;
            canvas.drawText(Distance_text, (float) ((x - radius * 0.57)), y + (float) (radius * 0.12), mPaintPedometer_Steps);
        }
        if (Left_Complication == 5) {
            double Icon_Dimension = radius * 0.160;
            Scaled_Calorie_icon = Bitmap.createScaledBitmap(Calorie_icon, (int) Icon_Dimension, (int) Icon_Dimension, true);
            mPaintPedometer_Steps.setTextSize((float) (radius * 0.13));
            canvas.drawBitmap(Scaled_Calorie_icon, (float) (x - radius * 0.66), (float) (y - radius * 0.17), ColorFilterRGB);
            String Calorie_text = Phone_Fit_Calories + "";
            canvas.drawText(Calorie_text, (float) ((x - radius * 0.575)), y + (float) (radius * 0.12), mPaintPedometer_Steps);
        }
        // Side date: "05 MAR" above the weekday, both centred a little closer to the centre than
        // other left-slot text.
        if (Left_Complication == 6) {

            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.15));
            mPaintDigital_time_Min.setTextSize((float) (radius * 0.09));
            String month_date = useddate + " " + usedmonth;
            canvas.drawText(month_date, (float) ((x - radius * 0.54)), y + (float) (radius * 0.01), mPaintDigital_time_Hour);
            canvas.drawText(usedweekday, (float) ((x - radius * 0.54)), y + (float) (radius * 0.14), mPaintDigital_time_Min);
        }
        // Side sunrise and sunset icons are 20 percent of the radius, a little larger than in the
        // top and bottom slots.
        if (Left_Complication == 7) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.13));
            Scaled_sunrise_icon = Bitmap.createScaledBitmap(sunrise_icon, (int) (radius * 0.2), (int) (radius * 0.2), true);
            canvas.drawBitmap(Scaled_sunrise_icon, (float) (x - radius * 0.67), (float) (y - radius * 0.18), ColorFilterRGB);
            canvas.drawText(SunRise, (float) ((x - radius * 0.55)), y + (float) (radius * 0.11), mPaintDigital_time_Hour);
        }
        if (Left_Complication == 8) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.13));
            Scaled_sunset_icon = Bitmap.createScaledBitmap(sunset_icon, (int) (radius * 0.2), (int) (radius * 0.2), true);
            canvas.drawBitmap(Scaled_sunset_icon, (float) (x - radius * 0.67), (float) (y - radius * 0.18), ColorFilterRGB);
            canvas.drawText(SunSet, (float) ((x - radius * 0.55)), y + (float) (radius * 0.11), mPaintDigital_time_Hour);
        }

    }

    /**
     * Mirror of the left slot, right of centre at x + 0.57 radius, with code 10 showing the share
     * of memory in use. Icons sit at x + 0.48 radius, so with centred text they appear slightly
     * left of the text's centre.
     */
    private void Right_Complication(Canvas canvas) {

        if (Right_Complication == 1) {
            double Scaler_Value = radius * 0.18;
            Scaled_sun = Bitmap.createScaledBitmap(sun, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_thunderstorm = Bitmap.createScaledBitmap(thunderstorm, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_cloudy = Bitmap.createScaledBitmap(cloudy, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_partly_cloudy = Bitmap.createScaledBitmap(partly_cloudy, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_cloudy_night = Bitmap.createScaledBitmap(cloudy_night, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_broken_cloud = Bitmap.createScaledBitmap(broken_cloud, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_wind = Bitmap.createScaledBitmap(wind, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_showers = Bitmap.createScaledBitmap(showers, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_snow = Bitmap.createScaledBitmap(snow, (int) (Scaler_Value), (int) (Scaler_Value), true);
            Scaled_night = Bitmap.createScaledBitmap(night, (int) (Scaler_Value), (int) (Scaler_Value), true);
            WeatherIcon = weathersharedpreferences.getString("mainIcon", "32");
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                float Image_X_offset;
                float Image_Y_offset;
                // The weather icon sits 0.48 radius right of and 0.167 above the centre.
                Image_X_offset = (float) (x + radius * 0.48);
                Image_Y_offset = (float) (y - radius * 0.167);
                if (WeatherIcon.equals("32") || WeatherIcon.equals("34") || WeatherIcon.equals("36") || WeatherIcon.equals("01d")) {
                    canvas.drawBitmap(Scaled_sun, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("19") || WeatherIcon.equals("20") || WeatherIcon.equals("21") || WeatherIcon.equals("22") || WeatherIcon.equals("23") || WeatherIcon.equals("24") || WeatherIcon.equals("50d") || WeatherIcon.equals("50n")) {
                    canvas.drawBitmap(Scaled_wind, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("11") || WeatherIcon.equals("12") || WeatherIcon.equals("17") || WeatherIcon.equals("18") || WeatherIcon.equals("35") || WeatherIcon.equals("40") || WeatherIcon.equals("09d") || WeatherIcon.equals("09n") || WeatherIcon.equals("10d") || WeatherIcon.equals("10n")) {
                    canvas.drawBitmap(Scaled_showers, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("5") || WeatherIcon.equals("6") || WeatherIcon.equals("7") || WeatherIcon.equals("8") || WeatherIcon.equals("9") || WeatherIcon.equals("10") || WeatherIcon.equals("13") || WeatherIcon.equals("14") || WeatherIcon.equals("15") || WeatherIcon.equals("16") || WeatherIcon.equals("41") || WeatherIcon.equals("42") || WeatherIcon.equals("43") || WeatherIcon.equals("46") || WeatherIcon.equals("13d") || WeatherIcon.equals("13n")) {
                    canvas.drawBitmap(Scaled_snow, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("0") || WeatherIcon.equals("1") || WeatherIcon.equals("2") || WeatherIcon.equals("3") || WeatherIcon.equals("4") || WeatherIcon.equals("37") || WeatherIcon.equals("38") || WeatherIcon.equals("39") || WeatherIcon.equals("45") || WeatherIcon.equals("47") || WeatherIcon.equals("11d") || WeatherIcon.equals("11n")) {
                    canvas.drawBitmap(Scaled_thunderstorm, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("25") || WeatherIcon.equals("26") || WeatherIcon.equals("27") || WeatherIcon.equals("28") || WeatherIcon.equals("03d") || WeatherIcon.equals("03n")) {
                    canvas.drawBitmap(Scaled_cloudy, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("30") || WeatherIcon.equals("44") || WeatherIcon.equals("02d")) {
                    canvas.drawBitmap(Scaled_partly_cloudy, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("29") || WeatherIcon.equals("02n")) {
                    canvas.drawBitmap(Scaled_cloudy_night, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("31") || WeatherIcon.equals("33") || WeatherIcon.equals("01n")) {
                    canvas.drawBitmap(Scaled_night, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                } else if (WeatherIcon.equals("04d") || WeatherIcon.equals("04n")) {
                    canvas.drawBitmap(Scaled_broken_cloud, Image_X_offset, Image_Y_offset, ColorFilterRGB);
                }
            }
            Weather_Temp_X_offset = (float) ((x + radius * 0.57));
            Weather_Temp_Y_offset = (float) ((y + radius * 0.12));
            mPaintWeather_Temp.setTextSize((float) (radius * 0.14));
            mPaintWeather_Max_Low_temp.setTextSize((float) (radius * 0.09));
            try {
                // Same padding as the left slot; whichever side slot draws first rewrites the
                // shared strings for the other.
                int TempRight = Integer.parseInt(Temp3);
                if (TempRight < 10 && TempRight > 0) {
                    Temp3 = "0" + TempRight;
                }
                TempRight = Integer.parseInt(MaxTemp3);
                if (TempRight < 10 && TempRight > 0) {
                    MaxTemp3 = "0" + TempRight;
                }
                TempRight = Integer.parseInt(LowTemp3);
                if (TempRight < 10 && TempRight > 0) {
                    LowTemp3 = "0" + TempRight;
                }
                TempRight = Integer.parseInt(fMaxTemp3);
                if (TempRight < 10 && TempRight > 0) {
                    fMaxTemp3 = "0" + TempRight;
                }
                TempRight = Integer.parseInt(fLowTemp3);
                if (TempRight < 10 && TempRight > 0) {
                    fLowTemp3 = "0" + TempRight;
                }
            } catch (Exception e) {

            }
            // The dash pair for missing data sits 0.4 radius right of centre.
            if (Temp3.equals("00") || Temp3.equals("290")) {
                mPaintWeather_Temp.setTextSize((float) (radius * 0.25));
                canvas.drawText("- -", (float) (x + radius * 0.4d), (float) (y + radius * 0.09d), mPaintWeather_Temp);
            } else {
                if (celsiusswitcher == 0) {
                    canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                } else if (celsiusswitcher == 1) {
                    canvas.drawText(fTemp3 + "°F", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                } else if (celsiusswitcher == 2) {
                    canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                }
            }
        }
        // Time with the date below it, as in the left slot, centred at x + 0.57 radius.
        if (Right_Complication == 2) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.15));
            mPaintDigital_time_Min.setTextSize((float) (radius * 0.07));

            if (digiclockswitcher == 1) {

                String hours12 = used12hours + ":" + usedtwntymintues;

                canvas.drawText(hours12, (float) ((x + radius * 0.57)), y + (float) (radius * 0.01), mPaintDigital_time_Hour);

                String day_of_month_year = useddate + " " + usedmonth;
                canvas.drawText(day_of_month_year, (float) ((x + radius * 0.57)), y + (float) (radius * 0.1), mPaintDigital_time_Min);
            } else if (digiclockswitcher == 0) {

                String hours24 = used24hours1 + ":" + usedtwntymintues;

                canvas.drawText(hours24, (float) ((x + radius * 0.57)), y + (float) (radius * 0.01), mPaintDigital_time_Hour);

                String day_of_month_year = useddate + " " + usedmonth;
                canvas.drawText(day_of_month_year, (float) ((x + radius * 0.57)), y + (float) (radius * 0.1), mPaintDigital_time_Min);
            }
        }
        if (Right_Complication == 3) {

            double Icon_Dimension = radius * 0.165;
            Scaled_Steps_icon = Bitmap.createScaledBitmap(Steps_icon_small, (int) Icon_Dimension, (int) Icon_Dimension, true);
            canvas.drawBitmap(Scaled_Steps_icon, (float) (x + radius * 0.48), (float) (y - radius * 0.171), ColorFilterRGB);

            mPaintPedometer_Steps.setTextSize((float) (radius * 0.14));
            String Steps = mStepsTotal + "";
            canvas.drawText(Steps, (float) ((x + radius * 0.57)), y + (float) (radius * 0.12), mPaintPedometer_Steps);
        }
        // RAM usage from RamPercent, set by config as the used share of memory; for example "75%".
        if (Right_Complication == 10) {

            double Icon_Dimension = radius * 0.150;
            Scaled_Ram_icon = Bitmap.createScaledBitmap(Ram_icon, (int) Icon_Dimension, (int) Icon_Dimension, true);
            canvas.drawBitmap(Scaled_Ram_icon, (float) (x + radius * 0.48), (float) (y - radius * 0.160), ColorFilterRGB);

            mPaintPedometer_Steps.setTextSize((float) (radius * 0.14));
            String Ram_text = RamPercent+"%";
            canvas.drawText(Ram_text, (float) ((x + radius * 0.57)), y + (float) (radius * 0.12), mPaintPedometer_Steps);
        }
        if (Right_Complication == 4) {
            double Icon_Dimension = radius * 0.180;
            Scaled_Distance_icon = Bitmap.createScaledBitmap(Distance_icon, (int) Icon_Dimension, (int) Icon_Dimension, true);
            mPaintPedometer_Steps.setTextSize((float) (radius * 0.13));
            canvas.drawBitmap(Scaled_Distance_icon, (float) (x + radius * 0.48), (float) (y - radius * 0.14), ColorFilterRGB);
            String Distance_text = Fit_Distance + distanceunit;
            canvas.drawText(Distance_text, (float) ((x + radius * 0.57)), y + (float) (radius * 0.12), mPaintPedometer_Steps);
        }
        if (Right_Complication == 5) {
            double Icon_Dimension = radius * 0.160;
            Scaled_Calorie_icon = Bitmap.createScaledBitmap(Calorie_icon, (int) Icon_Dimension, (int) Icon_Dimension, true);
            mPaintPedometer_Steps.setTextSize((float) (radius * 0.13));
            canvas.drawBitmap(Scaled_Calorie_icon, (float) (x + radius * 0.48), (float) (y - radius * 0.17), ColorFilterRGB);
            String Calorie_text = Phone_Fit_Calories + "";
            canvas.drawText(Calorie_text, (float) ((x + radius * 0.575)), y + (float) (radius * 0.12), mPaintPedometer_Steps);
        }
        // Right-side date mirrors the left: "05 MAR" over the weekday at x + 0.54 radius.
        if (Right_Complication == 6) {

            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.15));
            mPaintDigital_time_Min.setTextSize((float) (radius * 0.09));
            String month_date = useddate + " " + usedmonth;
            canvas.drawText(month_date, (float) ((x + radius * 0.54)), y + (float) (radius * 0.01), mPaintDigital_time_Hour);
            canvas.drawText(usedweekday, (float) ((x + radius * 0.54)), y + (float) (radius * 0.14), mPaintDigital_time_Min);
        }
        // Right-side sunrise and sunset icons sit at x + 0.43 radius with the text centred at x +
        // 0.55.
        if (Right_Complication == 7) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.13));
            Scaled_sunrise_icon = Bitmap.createScaledBitmap(sunrise_icon, (int) (radius * 0.2), (int) (radius * 0.2), true);
            canvas.drawBitmap(Scaled_sunrise_icon, (float) (x + radius * 0.43), (float) (y - radius * 0.18), ColorFilterRGB);
            canvas.drawText(SunRise, (float) ((x + radius * 0.55)), y + (float) (radius * 0.11), mPaintDigital_time_Hour);
        }
        if (Right_Complication == 8) {
            mPaintDigital_time_Hour.setTextSize((float) (radius * 0.13));
            Scaled_sunset_icon = Bitmap.createScaledBitmap(sunset_icon, (int) (radius * 0.2), (int) (radius * 0.2), true);
            canvas.drawBitmap(Scaled_sunset_icon, (float) (x + radius * 0.43), (float) (y - radius * 0.18), ColorFilterRGB);
            canvas.drawText(SunSet, (float) ((x + radius * 0.55)), y + (float) (radius * 0.11), mPaintDigital_time_Hour);
        }
    }

}
