/*
 * Lets the user pick one colour, shows it as a tint on a button, saves it and sends it to
 * connected devices. onCreate loads the saved red, green and blue parts from the "settings"
 * preferences. Tapping the layout or the button opens ColorPickActivity with the current colour.
 * onActivityResult then splits the picked colour into its parts, broadcasts an update, saves the
 * colour, calls sendConfig and retints the button. The RED1, GREEN1 and BLUE1 keys are the same
 * ones ColorSelectionInteractiveActivity uses for its second colour, so a choice made on either
 * screen is read by the other.
 */
package com.priteren.futurus.interactive.watchface.settings;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.priteren.futurus.interactive.watchface.R;
import com.priteren.futurus.interactive.watchface.colorpicker.ColorPickActivity;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ColorSelectionActivity extends Activity  {

    SharedPreferences Color_preferences;
    public static final String ColorMyPREFERENCES = "settings";
    View Color_Layout;
    ImageButton Color_Button;
    ColorFilter colorfilter_rgb;
    /**
     * Request code checked in onActivityResult to recognise the colour picker's result.
     */
    private static final int REQUEST_PICK_COLOR=0;
    int Red;
    int Green;
    int blue;
    int colrset;
    /**
     * Whole colour int as returned by the picker; it is set only in onActivityResult, which is
     * also the only caller of sendConfig.
     */
    int Colors;

    /**
     * Path used for colour messages, distinct from the clock-hand screen's "/message_path1".
     */
    String datapath="/message_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_activity);

        Color_preferences = getSharedPreferences(ColorMyPREFERENCES, MODE_PRIVATE);
        Color_Layout =findViewById(R.id.color_layout);
        Color_Button = findViewById(R.id.color_image);


        // Defaults give rgb(60, 255, 251) until a colour has been saved.
        Red = Color_preferences.getInt("RED1", 60);
        Green = Color_preferences.getInt("GREEN1", 255);
        blue = Color_preferences.getInt("BLUE1", 251);

        // The layout and the button have identical listeners, so a tap on either opens the picker.
        Color_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts from the colour currently shown, built from the three stored
                // parts.
                int oldColor = Color.rgb(Red, Green, blue);
                Intent pickColorIntent = new ColorPickActivity.IntentBuilder()
                                // Initial color is specified by an int.
                                .oldColor(oldColor)
                                .build(ColorSelectionActivity.this);

                // The result comes back to onActivityResult with REQUEST_PICK_COLOR.
                ColorSelectionActivity.this.startActivityForResult(pickColorIntent, REQUEST_PICK_COLOR);
                ColorSelectionActivity.this.overridePendingTransition(R.anim.right_in, R.anim.right_out);

            }
        });

        Color_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int oldColor = Color.rgb(Red, Green, blue);
                Intent pickColorIntent = new ColorPickActivity.IntentBuilder()
                        // Initial color is specified by an int.
                        .oldColor(oldColor)
                        .build(ColorSelectionActivity.this);

                ColorSelectionActivity.this.startActivityForResult(pickColorIntent, REQUEST_PICK_COLOR);
                ColorSelectionActivity.this.overridePendingTransition(R.anim.right_in, R.anim.right_out);

            }
        });

        // The three parts are read again from preferences, and the tint below is built from these
        // values.
        Red = Color_preferences.getInt("RED1", 60);
        Green = Color_preferences.getInt("GREEN1", 255);
        blue = Color_preferences.getInt("BLUE1", 251);

        // SRC_IN keeps the shape of the button's image and fills it with the chosen colour.
        colorfilter_rgb = new PorterDuffColorFilter(Color.rgb(Red, Green, blue), PorterDuff.Mode.SRC_IN);
        Color_Button.setColorFilter(colorfilter_rgb);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED is taken as a picked colour.
        if (requestCode == REQUEST_PICK_COLOR && resultCode != RESULT_CANCELED) {

            int color = ColorPickActivity.getPickedColor(data);
            // Color.red, green and blue each take one 8-bit channel, so 0xFF3CFFFB gives Red 60,
            // Green 255 and blue 251.
            Red=Color.red(color);
            Green=Color.green(color);
            blue=Color.blue(color);
            Colors=color;


            Intent Update = new Intent("com.sandhu.digitalswag.watchface.AnalogWatchFaceService2");
            Update.putExtra("UpdateActivator", "True");
            LocalBroadcastManager.getInstance(ColorSelectionActivity.this).sendBroadcast(Update);


            // A local variable of the same name as the field; only this method uses it.
            SharedPreferences Color_preferences = getSharedPreferences(ColorMyPREFERENCES, MODE_PRIVATE);
            SharedPreferences.Editor Color_editor = Color_preferences.edit();
            Color_editor.putInt("RED1", Red);
            Color_editor.putInt("GREEN1", Green);
            Color_editor.putInt("BLUE1", blue);
            // The full colour int is saved under "colr1" next to the separate parts.
            Color_editor.putInt("colr1", Colors);
            Color_editor.apply();
            // sendConfig reads the fields just set, so it sends the new colour whether or not
            // apply() has already written to disk.
            sendConfig();
            colorfilter_rgb = new PorterDuffColorFilter(Color.rgb(Red, Green, blue), PorterDuff.Mode.SRC_IN);
            Color_Button.setColorFilter(colorfilter_rgb);
        }
    }

    /**
     * Packs the three parts and the whole colour int into a DataMap and sends it on a background
     * thread.
     */
    private void sendConfig(){
        DataMap config = new DataMap();
        config.putInt("RED1", Red);
        config.putInt("GREEN1", Green);
        config.putInt("BLUE1", blue);
        config.putInt("colr1",Colors);

        new SendThread(datapath, config).start();

    }
    /**
     * Sends one DataMap to every connected node, blocking off the main thread while each send
     * finishes.
     */
    class SendThread extends Thread {
        String path;
        DataMap config;

        DataMap data = new DataMap();

        // Holds the message path and the config to send
        SendThread(String p, DataMap config) {

            path = p;
            this.config= config;

        }

        public void run() {
            // Get every connected node
            Task<List<Node>> wearableList =  Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {

                List<Node> nodes = Tasks.await(wearableList);
                for (Node node : nodes) {
                    // The send task is created outside the inner try; only waiting for it is
                    // guarded, so a failed wait on one node is logged and the loop carries on.
                    Task<Integer> sendMessageTask =
                            Wearable.getMessageClient(ColorSelectionActivity.this)
                                    .sendMessage(node.getId(), path, config.toByteArray());
                    try{
                        Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (ExecutionException exception) {
                        Log.e(TAG, "Task failed: " + exception);
                    } catch (InterruptedException exception) {
                        Log.e(TAG, "Interrupt occurred: " + exception);
                    }
                }

            } catch (ExecutionException exception) {
                // Reached when getting the connected-node list fails; nothing is sent then.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }

        }
    }

}
