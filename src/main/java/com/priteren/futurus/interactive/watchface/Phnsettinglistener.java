/*
 * Receives setting messages from a paired phone, decodes each payload into a DataMap and copies
 * the values into the app's preferences. "/phnsettingtowatch1" carries two colour sets and then
 * sends the "…AnalogWatchFaceService2" local broadcast. "/phnsettingtowatchFit" stores step,
 * distance and calorie readings and sends no broadcast. "/phnsettingtowatch" carries the full
 * settings set, stores most of it in "settings" and the name in "Name", then sends the
 * "…AnalogWatchFaceService" broadcast. The instance fields only hold values between decoding and
 * writing; the preferences are the state that other code reads. The service stops itself after
 * every message.
 */
package com.priteren.futurus.interactive.watchface;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

public class Phnsettinglistener extends WearableListenerService {

    /**
     * Temporary holders for decoded values. Each handled message overwrites the fields its path
     * carries before they are written to preferences.
     */
    int stepswitch, intractiveswitch, touchvibrationswitch, touchsoundswitch;
    int hourlysoundswitch, hourlyvibrationswitch;

    boolean UpdateActivator =false;

    private GoogleApiClient mGoogleApiClient;
    int secondhandswitch, digitalswitch, Minimal_watch_face_Switcher;
    int Fit_Steps;
    String Fit_Distance, Fit_Calories;
    /**
     * File name of the preferences that hold every setting except the user name.
     */
    public static final String MyPREFERENCES = "settings" ;
    /**
     * The user name is kept in its own preferences file, under the key "Name".
     */
    public static final String MyPREFERENCES2 = "Name" ;
    SharedPreferences sharedpreferencesSettings;
    SharedPreferences sharedpreferencesName;
    /**
     * Paths matched in onMessageReceived.
     */
    private static final String WEARABLE_DATA_PATH = "/phnsettingtowatch";
    /**
     * The three path strings differ, so a message matches at most one branch in onMessageReceived.
     */
    private static final String WEARABLE_DATA_PATH1 = "/phnsettingtowatch1";
    private static final String WEARABLE_DATA_PATHFIT = "/phnsettingtowatchFit";
    int tempswitch, bacgroundcolorswitcher, first_meter_switcher, second_meter_switcher;
    int third_meter_switcher, hidetapindicator, tapcolorchange, paidwatchfaceswitch;
    int watchbatteryshow, phonebatteryshow, ampmhidden, leadingzero;
    int  boldtext, fullcolorambientmode;
    int  hideglowlines, hidepeekcardinambientmode, shortpeekcard, transparentpeekcard;
    int fontswitcher, Red, Green, Blue, Colors, Red_ambient, Green_ambient, Blue_ambient;
    int  Colors_ambient, transparentbar;
    String Steps_Goal, Distance_Goal, Calorie_Goal, Name;
    int stopwatchanimation, millisecondstopwatch, stepreseter;
    int Red1, Green1, Blue1, Colors1, Red1_ambient, Green1_ambient, Blue1_ambient, Colors1_ambient;
    int clockhandswitcher,Background_switcher, Screentime_switcher, Fit_Distnace_switcher;
    int Top_Complication_switcher,Bottom_Complication_switcher,Left_Complication_switcher,Right_Complication_switcher;
    static private String path, path1, path2;



    /**
     * The two preference handles are opened here, once per service instance, before any message is
     * handled.
     */
    @Override
    public void onCreate() {

        sharedpreferencesSettings= getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferencesName = getSharedPreferences(MyPREFERENCES2, Context.MODE_PRIVATE);

        super.onCreate();
    }

    @Override
    public void onMessageReceived(MessageEvent event) {
        super.onMessageReceived(event);


        // The client is built on the first message and reused after that. connect() only starts an
        // asynchronous connection; none of the branches below wait for it.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Wearable.API)
                    .build();
        }

        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }

        // The paths are tested with separate if statements rather than else-if. Because the
        // strings are distinct, at most one branch does work for any message.
        if (event.getPath().equals(WEARABLE_DATA_PATH1)) {

            try {
                // A malformed payload makes fromByteArray throw. The empty catch then skips both
                // the writes and the broadcast, but the service is still stopped.
                final DataMap dataMap = DataMap.fromByteArray(event.getData());
                path1 = event.getPath();
                PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(path1);
                DataMap config = putDataMapRequest.getDataMap();
                // DataMap.getInt returns 0 for a missing key, so an absent colour is stored as 0
                // and overwrites the previous value.
                Red1 = dataMap.getInt("RED1");
                Green1 = dataMap.getInt("GREEN1");
                Blue1 = dataMap.getInt("BLUE1");
                Red = dataMap.getInt("RED");
                Green = dataMap.getInt("GREEN");
                Blue = dataMap.getInt("BLUE");
                Colors1 = dataMap.getInt("colr1");

                // RED, GREEN and BLUE are the same keys that the full-settings branch writes, so
                // whichever message arrives later decides their values.
                SharedPreferences.Editor spe = sharedpreferencesSettings.edit();
                spe.putInt("RED", Red);
                spe.putInt("GREEN", Green);
                spe.putInt("BLUE", Blue);
                spe.putInt("RED1", Red1);
                spe.putInt("GREEN1", Green1);
                spe.putInt("BLUE1", Blue1);
                spe.putInt("colr1", Colors1);
                spe.apply();

                // Sent once the preferences hold the new values, so the receiver reads them back.
                Intent updatef2 = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService2");
                updatef2.putExtra("UpdateActivator2", "True2");
                LocalBroadcastManager.getInstance(this).sendBroadcast(updatef2);
            }catch(Exception e){}
            Intent intent =new Intent(this, Phnsettinglistener.class);
            stopService(intent);

        }
        // No broadcast is sent here. The new fitness values take effect only when some other code
        // next reads these preference keys.
        if (event.getPath().equals(WEARABLE_DATA_PATHFIT)) {

            try {
                final DataMap dataMap = DataMap.fromByteArray(event.getData());
                path2 = event.getPath();
                PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(path2);
                DataMap config = putDataMapRequest.getDataMap();
                // A missing string key gives null. Passing null to putString removes that key from
                // the preferences instead of storing an empty value.
                Fit_Steps = dataMap.getInt("Phone_Fit_Steps");
                Fit_Distance = dataMap.getString("Phone_Fit_Distance");
                Fit_Calories = dataMap.getString("Phone_Fit_Calories");

                SharedPreferences.Editor spe = sharedpreferencesSettings.edit();
                spe.putInt("Phone_Fit_Steps", Fit_Steps);
                spe.putString("Phone_Fit_Distance", Fit_Distance);
                spe.putString("Phone_Fit_Calories", Fit_Calories);
                spe.apply();
            }catch(Exception e){}
            Intent intent =new Intent(this, Phnsettinglistener.class);
            stopService(intent);

        }

        if (event.getPath().equals(WEARABLE_DATA_PATH)) {

            final DataMap dataMap = DataMap.fromByteArray(event.getData());
            path = event.getPath();
            PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(path);
            DataMap config = putDataMapRequest.getDataMap();
            // Read first because its value decides where the four complication switchers come
            // from.
            paidwatchfaceswitch = dataMap.getInt("paidwatchfaceswitch");
            //Touch Sound and Vibration Switch
            touchsoundswitch = dataMap.getInt("touchsoundswitchptw");
            touchvibrationswitch = dataMap.getInt("touchvibrationswitchptw");

            //Hourly Sound and Vibration Switch
            hourlysoundswitch = dataMap.getInt("hourlysoundswitchptw");
            hourlyvibrationswitch = dataMap.getInt("hourlyvibrationswitchptw");

            // A value of 2 takes the four switchers from the message. Any other value, including 0
            // from a missing key, stores the fixed values 1, 6, 9 and 9 for top, bottom, left and
            // right.
            if(paidwatchfaceswitch == 2){

                Top_Complication_switcher = dataMap.getInt("Top_Complication_switcher");
                Bottom_Complication_switcher = dataMap.getInt("Bottom_Complication_switcher");
                Left_Complication_switcher = dataMap.getInt("Left_Complication_switcher");
                Right_Complication_switcher = dataMap.getInt("Right_Complication_switcher");

            } else {

                Top_Complication_switcher= 1;
                Bottom_Complication_switcher = 6 ;
                Left_Complication_switcher = 9;
                Right_Complication_switcher = 9;

            }




            //Second Hand switcher
            secondhandswitch = dataMap.getInt("ClockSwitch");
            //StepCounter

            stepswitch = dataMap.getInt("footstepswitch");

            //DigiClockOnOffSwitcher

            digitalswitch = dataMap.getInt("digiclockswitchptw");

            //Minimal watch face Switcher

            Minimal_watch_face_Switcher = dataMap.getInt("Minimal_Watch_face_Switcher");



            // Message keys such as "intrativeswitch" must match the phone side exactly as spelled,
            // or getInt quietly returns 0.
            intractiveswitch = dataMap.getInt("intrativeswitch");

            //Temp Switcher

            tempswitch = dataMap.getInt("TempSwitch");
            //LTA

            Steps_Goal = dataMap.getString("Steps_Goal_Preset_to_wear");
            Distance_Goal =dataMap.getString("Distance_Goal_Preset_to_wear");

            Calorie_Goal = dataMap.getString("Calorie_Goal_Preset_to_wear");

            // The three meter switchers are later stored under capitalised keys
            // ("First_Meter_Switcher" and so on), not under their message names.
            second_meter_switcher = dataMap.getInt("second_meter_switcher");
            first_meter_switcher = dataMap.getInt("first_meter_switcher");
            third_meter_switcher = dataMap.getInt("third_meter_switcher");

            fontswitcher = dataMap.getInt("fontswitcher");

            clockhandswitcher = dataMap.getInt("clockhandswitcher");
            Background_switcher = dataMap.getInt("Background_switcher");


            Screentime_switcher =dataMap.getInt("Screentime_switcher");

            Fit_Distnace_switcher =dataMap.getInt("Fit_distance_switcher");


            // The main colour set shares its RED, GREEN and BLUE keys with the colour-only path.
            // The ambient set has separate keys.
            Red = dataMap.getInt("RED");
            Green = dataMap.getInt("GREEN");
            Blue = dataMap.getInt("BLUE");
            Colors = dataMap.getInt("colr");
            Red_ambient = dataMap.getInt("RED_ambient");
            Green_ambient = dataMap.getInt("GREEN_ambient");
            Blue_ambient = dataMap.getInt("BLUE_ambient");
            Colors_ambient = dataMap.getInt("colr_ambient");
            transparentbar = dataMap.getInt("transparentbar");
            stopwatchanimation = dataMap.getInt("stopwatchanimation");
            millisecondstopwatch = dataMap.getInt("millisecondstopwatch");
            watchbatteryshow = dataMap.getInt("watchbatteryshow");
            phonebatteryshow = dataMap.getInt("phonebatteryshow");
            ampmhidden = dataMap.getInt("ampmhidden");
            leadingzero = dataMap.getInt("leadingzero");
            boldtext = dataMap.getInt("boldtext");
            fullcolorambientmode = dataMap.getInt("fullcolorambientmode");
            hidetapindicator = dataMap.getInt("hidetapindicator");
            tapcolorchange  = dataMap.getInt("tapcolorchange");
            hideglowlines = dataMap.getInt("hideglowlines");
            hidepeekcardinambientmode = dataMap.getInt("hidepeekcardinambientmode");
            shortpeekcard = dataMap.getInt("shortpeekcard");
            transparentpeekcard = dataMap.getInt("transparentpeekcard");
            stepreseter = dataMap.getInt("stepreseter");
            Name = dataMap.getString("Name");



            // Many stored keys differ from the message keys. For example "ClockSwitch" becomes
            // "SecondhandSwitch", "fontswitcher" becomes "fontswitcherlta" and
            // "Fit_distance_switcher" becomes "distanceswitcher". Readers must use the stored
            // names.
            SharedPreferences.Editor spe = sharedpreferencesSettings.edit();
            spe.putInt("First_Meter_Switcher", first_meter_switcher);
            spe.putInt("Second_Meter_Switcher", second_meter_switcher);
            spe.putInt("Third_Meter_Switcher", third_meter_switcher);
            spe.putInt("Color", bacgroundcolorswitcher);
            spe.putInt("fontswitcherlta", fontswitcher);
            spe.putInt("stepreseter", stepreseter);
            // Overwrites the same colour keys that the "/phnsettingtowatch1" branch writes.
            spe.putInt("RED", Red);
            spe.putInt("GREEN", Green);
            spe.putInt("BLUE", Blue);
            spe.putInt("colr", Colors);
            spe.putString("Steps_Goal", Steps_Goal);
            spe.putString("Distance_Goal", Distance_Goal);
            spe.putString("Calorie_Goal", Calorie_Goal);
            spe.putInt("RED_ambient", Red_ambient);
            spe.putInt("GREEN_ambient", Green_ambient);
            spe.putInt("BLUE_ambient", Blue_ambient);
            spe.putInt("colr_ambient", Colors_ambient);
            spe.putInt("touch_sound_switch", touchsoundswitch);
            spe.putInt("touch_vibration_switch", touchvibrationswitch);
            spe.putInt("hourly_sound_switch", hourlysoundswitch);
            spe.putInt("hourly_vibration_switch", hourlyvibrationswitch);
           spe.putInt("RED1_ambient", Red1_ambient);
            spe.putInt("GREEN1_ambient", Green1_ambient);
            spe.putInt("BLUE1_ambient", Blue1_ambient);
            spe.putInt("colr1_ambient", Colors1_ambient);
            spe.putInt("TempSwitch", tempswitch);
            spe.putInt("transparentbar", transparentbar);
            spe.putInt("SecondhandSwitch",secondhandswitch);
            spe.putInt("digitalclocklta", digitalswitch);
            spe.putInt("Minimal_watch_face_SwitcherPTA",Minimal_watch_face_Switcher);
            spe.putInt("intractive2", intractiveswitch);
            spe.putInt("paidwatchface", paidwatchfaceswitch);
            spe.putInt("stopwatchanimationlta", stopwatchanimation);
            spe.putInt("millisecondstopwatchlta",millisecondstopwatch);
            spe.putInt("watchbatteryshowlta", watchbatteryshow);
            spe.putInt("phonebatteryshowlta",phonebatteryshow);
            spe.putInt("ampmhiddenlta", ampmhidden);
            spe.putInt("leadingzerolta",leadingzero);
            spe.putInt("boldtextlta", boldtext);
            spe.putInt("fullcolorambientmodelta", fullcolorambientmode);
            spe.putInt("hidetapindicatorlta", hidetapindicator);
            spe.putInt("tapcolorchangelta",tapcolorchange);
            spe.putInt("hideglowlineslta", hideglowlines);
            spe.putInt("hidepeekcardinambientmodelta", hidepeekcardinambientmode);
            spe.putInt("shortpeekcardlta",shortpeekcard);
            spe.putInt("transparentpeekcardlta", transparentpeekcard);
            spe.putInt("clockhandswitcher", clockhandswitcher);
            spe.putInt("Background_switcher", Background_switcher);
            spe.putInt("Screentime_switcher",Screentime_switcher);
           // The complication values are stored without the "_switcher" suffix. On the non-2 path
           // these are the fixed defaults chosen above.
           spe.putInt("Top_Complication",Top_Complication_switcher);
            spe.putInt("Bottom_Complication",Bottom_Complication_switcher);
            spe.putInt("Left_Complication",Left_Complication_switcher);
            spe.putInt("Right_Complication",Right_Complication_switcher);
            spe.putInt("distanceswitcher",Fit_Distnace_switcher);
            spe.apply();

            // The name goes to the separate "Name" file, so a null name from the message removes
            // only that key.
            SharedPreferences.Editor spe2 = sharedpreferencesName.edit();
            spe2.putString("Name", Name);
            spe2.apply();

            // Tells the watch face to reload. It carries no values, so the watch face has to read
            // them back from preferences, which now hold the new settings.
            Intent updatef = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
            // The string extra acts as a marker. Every actual setting is already in the
            // preferences.
            updatef.putExtra("UpdateActivator", "True");
            LocalBroadcastManager.getInstance(this).sendBroadcast(updatef);

        }
        // The final stop runs for every message, including ones on unknown paths. The client is
        // disconnected first; the next message connects it again.
        mGoogleApiClient.disconnect();
        Intent intent =new Intent(this, Phnsettinglistener.class);
        stopService(intent);

    }
}
