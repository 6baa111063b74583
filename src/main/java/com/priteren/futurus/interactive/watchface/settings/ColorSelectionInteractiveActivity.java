/*
 * Lets the user pick two separate colours, each shown as a tinted button, saves them and sends
 * both to connected devices. onCreate loads both colours from the "settings" preferences, the
 * first under RED, GREEN and BLUE and the second under RED1, GREEN1 and BLUE1. Each button opens
 * ColorPickActivity with its own request code. onActivityResult uses that code to decide which
 * colour to update, then broadcasts, saves and calls sendConfig. sendConfig always sends all six
 * parts, so a node gets both colours even when only one changed.
 */
package com.priteren.futurus.interactive.watchface.settings;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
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

public class ColorSelectionInteractiveActivity extends Activity {

    SharedPreferences Color_preferences;
    public static final String ColorMyPREFERENCES = "settings";
    ImageButton Color_Button;
    ImageButton Color_Button1;
    ColorFilter colorfilter_rgb;
    ColorFilter colorfilter_rgb1;
    /**
     * The two request codes tell onActivityResult which button started the picker: 0 for the first
     * colour, 1 for the second.
     */
    private static final int REQUEST_PICK_COLOR=0;
    private static final int REQUEST_PICK_COLOR1=1;
    int Red;
    int Green;
    int blue;
    int Red1;
    int Green1;
    int blue1;

    String datapath="/message_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_interactive_activity);

        Color_preferences = getSharedPreferences(ColorMyPREFERENCES, MODE_PRIVATE);
        // Defaults give the first colour rgb(255, 145, 28) until it has been saved.
        Red = Color_preferences.getInt("RED", 255);
        Green = Color_preferences.getInt("GREEN", 145);
        blue = Color_preferences.getInt("BLUE", 28);

        // Same keys and defaults as ColorSelectionActivity, so both screens show and change the
        // same second colour.
        Red1 = Color_preferences.getInt("RED1", 60);
        Green1 = Color_preferences.getInt("GREEN1", 255);
        blue1 = Color_preferences.getInt("BLUE1", 251);

        Color_Button = findViewById(R.id.color_image);
        Color_Button1= findViewById(R.id.color_image1);

        Color_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int oldColor = Color.rgb(Red, Green, blue);
                Intent pickColorIntent = new ColorPickActivity.IntentBuilder()
                        // Initial color is specified by an int.
                        .oldColor(oldColor)
                        .build(ColorSelectionInteractiveActivity.this);

                ColorSelectionInteractiveActivity.this.startActivityForResult(pickColorIntent, REQUEST_PICK_COLOR);
                ColorSelectionInteractiveActivity.this.overridePendingTransition(R.anim.right_in, R.anim.right_out);

            }
        });

        // MULTIPLY tints the button's background drawable by multiplying each pixel with the
        // colour, so white areas take on the colour exactly and darker areas stay darker.
        Color_Button.getBackground().setColorFilter(Color.rgb(Red, Green, blue), PorterDuff.Mode.MULTIPLY);

        Color_Button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int oldColor = Color.rgb(Red1, Green1, blue1);
                Intent pickColorIntent = new ColorPickActivity.IntentBuilder()
                                .oldColor(oldColor)

                                .build(ColorSelectionInteractiveActivity.this);

                // The result comes back to onActivityResult with REQUEST_PICK_COLOR1 and updates
                // only the second colour.
                ColorSelectionInteractiveActivity.this.startActivityForResult(pickColorIntent, REQUEST_PICK_COLOR1);
                ColorSelectionInteractiveActivity.this.overridePendingTransition(R.anim.right_in, R.anim.right_out);

            }
        });

        Color_Button1.getBackground().setColorFilter(Color.rgb(Red1, Green1, blue1), PorterDuff.Mode.MULTIPLY);




    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first colour's fields and keys change in this branch; the second colour keeps
        // its loaded or last picked value.
        if (requestCode == REQUEST_PICK_COLOR && resultCode != RESULT_CANCELED) {

            int color = ColorPickActivity.getPickedColor(data);
            Red=Color.red(color);
            Green=Color.green(color);
            blue=Color.blue(color);

            // This broadcast uses the extra "UpdateActivator2" with "True2", unlike
            // ColorSelectionActivity, which uses "UpdateActivator" on the same action.
            Intent Update = new Intent("com.sandhu.digitalswag.watchface.AnalogWatchFaceService2");
            Update.putExtra("UpdateActivator2", "True2");
            LocalBroadcastManager.getInstance(ColorSelectionInteractiveActivity.this).sendBroadcast(Update);

            SharedPreferences Color_preferences = getSharedPreferences(ColorMyPREFERENCES, MODE_PRIVATE);
            SharedPreferences.Editor Color_editor = Color_preferences.edit();
            // Only the three parts are saved here; no whole colour int is written under "colr1".
            Color_editor.putInt("RED", Red);
            Color_editor.putInt("GREEN", Green);
            Color_editor.putInt("BLUE", blue);

            Color_editor.apply();
            // The message includes both colours, with the second one taken from the fields as they
            // stand.
            sendConfig();
            Color_Button.getBackground().setColorFilter(Color.rgb(Red, Green, blue), PorterDuff.Mode.MULTIPLY);


        }
        // A separate if, not else-if; the two request codes differ, so at most one branch runs for
        // a result.
        if (requestCode == REQUEST_PICK_COLOR1 && resultCode != RESULT_CANCELED) {

            int color = ColorPickActivity.getPickedColor(data);
            // For example, a picked 0xFF3CFFFB sets Red1 60, Green1 255 and blue1 251.
            Red1=Color.red(color);
            Green1=Color.green(color);
            blue1=Color.blue(color);

            Intent Update1 = new Intent("com.sandhu.digitalswag.watchface.AnalogWatchFaceService2");
            Update1.putExtra("UpdateActivator2", "True2");
            LocalBroadcastManager.getInstance(ColorSelectionInteractiveActivity.this).sendBroadcast(Update1);

            SharedPreferences Color_preferences = getSharedPreferences(ColorMyPREFERENCES, MODE_PRIVATE);
            SharedPreferences.Editor Color_editor1 = Color_preferences.edit();
            Color_editor1.putInt("RED1", Red1);
            Color_editor1.putInt("GREEN1", Green1);
            Color_editor1.putInt("BLUE1", blue1);

            Color_editor1.apply();
            // Sends both colours again, this time with the first colour unchanged from its fields.
            sendConfig();
            Color_Button1.getBackground().setColorFilter(Color.rgb(Red1, Green1, blue1), PorterDuff.Mode.MULTIPLY);


        }

    }
    /**
     * Builds one DataMap with all six channel values under the same keys used in preferences.
     */
    private void sendConfig(){
        DataMap config = new DataMap();
        config.putInt("RED", Red);
        config.putInt("GREEN", Green);
        config.putInt("BLUE", blue);


        config.putInt("RED1", Red1);
        config.putInt("GREEN1", Green1);
        config.putInt("BLUE1", blue1);



        new SendThread(datapath, config).start();

    }
    /**
     * Sends one DataMap to every connected node, waiting on each send off the main thread.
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
                    Task<Integer> sendMessageTask =
                            Wearable.getMessageClient(ColorSelectionInteractiveActivity.this)
                                    .sendMessage(node.getId(), path, config.toByteArray());
                    // Each node's send is waited on in its own try, so one failure is logged and
                    // the loop carries on to the next node.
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
                // Reached when getting the list of connected nodes fails; no node receives the
                // colours then.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }

        }
    }

}
