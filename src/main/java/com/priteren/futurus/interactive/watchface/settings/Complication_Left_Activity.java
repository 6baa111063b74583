/*
 * Lets the user choose what the left slot of the watch face shows, using the same nine-entry list
 * as the other slot screens, and saves the index under "Left_Complication". After a tap,
 * onItemClick stores the position, closes the screen, writes the preference and calls sendConfig.
 * sendConfig rereads all other settings, broadcasts a local update and builds a fourteen-value
 * DataMap. SendThread sends that DataMap on a worker thread to each connected node on
 * "/message_path1".
 */
package com.priteren.futurus.interactive.watchface.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.widget.WearableLinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.priteren.futurus.interactive.watchface.R;
import com.priteren.futurus.interactive.watchface.settings.recyclerview.CustomItemDecoration;
import com.priteren.futurus.interactive.watchface.settings.recyclerview.CustomScrollingLayoutCallback;
import com.priteren.futurus.interactive.watchface.settings.recyclerview.ListViewItemR;
import com.priteren.futurus.interactive.watchface.settings.recyclerview.WearableRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class Complication_Left_Activity extends Activity implements WearableRecyclerViewAdapter.OnItemClickListener  {

    private static final String TAG = "ContentValues";

    /**
     * Left_Complication holds the user's pick. The rest are loaded from preferences in sendConfig
     * just before each send.
     */
    int Left_Complication,Bottom_Complication,Right_Complication,Top_Complication,Background_texture;

    int Weather_Unit, Weather_Provider, Hourly_sound_switch, Hourly_vibration_switch,
            Touch_sound_switch, Touch_vibration_switch, Clock_Hand_Switcher,Screen_Time,Distance_Switcher;

    private List<ListViewItemR> viewItemList = new ArrayList<>();
    private WearableRecyclerView recyclerView;
    /**
     * Message path for all sends from this screen.
     */
    String datapath1 = "/message_path1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_config_list_activity);

        TextView header = findViewById(R.id.header_text);

        // Wires the list to the adapter before the items below are added to it.
        WearableRecyclerViewStuff();

        header.setText("Left Complication");
        // Each entry's position is the value saved. Moving an entry changes which option an
        // existing saved number selects.
        viewItemList.add(new ListViewItemR(R.drawable.disable_icon, "Empty"));
        viewItemList.add(new ListViewItemR(R.drawable.weather_icon, "Weather"));
        viewItemList.add(new ListViewItemR(R.drawable.digital_clock_icon, "Digital Clock"));
        viewItemList.add(new ListViewItemR(R.drawable.fit_steps_iocn, "Fit Steps"));
        viewItemList.add(new ListViewItemR(R.drawable.distnace_cover_icon, "Distance Cover"));
        viewItemList.add(new ListViewItemR(R.drawable.calorie_burn_icon1, "Calories Burn"));
        viewItemList.add(new ListViewItemR(R.drawable.date_icon, "Date"));
        viewItemList.add(new ListViewItemR(R.drawable.sunrise_com_icon, "Sunrise"));
        viewItemList.add(new ListViewItemR(R.drawable.sunset_com_icon, "Sunset"));

        SharedPreferences configurations = getSharedPreferences("settings",MODE_PRIVATE);

        // Default 3 must match the default used for this key in the bottom activity's sendConfig.
        Left_Complication = configurations.getInt("Left_Complication", 3);

    }




    @Override
    public void onItemClick(int position) {

        // The position is copied as is, so picking "Fit Steps" at position 3 stores 3. A position
        // above 8 or below 0 leaves the field unchanged and skips finish, but the save and send
        // still run.
        if(position == 0){
            Left_Complication = 0;
            // finish does not return from this method, so the write and send below run after it.
            finish();
        }else if(position ==1){
            Left_Complication = 1;
            finish();
        }else if(position ==2){
            Left_Complication = 2;
            finish();
        }else if(position ==3){
            Left_Complication = 3;
            finish();
        }else if(position ==4){
            Left_Complication = 4;
            finish();
        }else if(position ==5){
            Left_Complication = 5;
            finish();
        }else if(position ==6){
            Left_Complication = 6;
            finish();
        }else if(position ==7){
            Left_Complication = 7;
            finish();
        }else if(position ==8){
            Left_Complication = 8;
            finish();
        }

        // Writes to the same "settings" file the other slot screens and sendConfig read.
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt("Left_Complication", Left_Complication);
        // Asynchronous write, but sendConfig's rereads see the in-memory value at once.
        editor.apply();
        sendConfig();
    }

    /**
     * Left_Complication is sent from the field. Every other value is reread here, and a key never
     * written falls back to its default, for example Bottom 6 and Background_switcher 1.
     */
    private void sendConfig(){

        DataMap dataMap = new DataMap();

        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);

        Bottom_Complication = sharedPreferences.getInt("Bottom_Complication", 6);
        Right_Complication = sharedPreferences.getInt("Right_Complication", 2);
        Top_Complication   = sharedPreferences.getInt("Top_Complication", 1);
        Background_texture   = sharedPreferences.getInt("Background_switcher", 1);
        Clock_Hand_Switcher   = sharedPreferences.getInt("clockhandswitcher", 0);
        Weather_Unit   = sharedPreferences.getInt("TempSwitch", 0);
        Weather_Provider   = sharedPreferences.getInt("weatherprovider", 0);
        Hourly_sound_switch   = sharedPreferences.getInt("hourly_sound_switch", 1);
        Hourly_vibration_switch   = sharedPreferences.getInt("hourly_vibration_switch", 1);
        Touch_sound_switch   = sharedPreferences.getInt("touch_sound_switch", 1);
        Touch_vibration_switch   = sharedPreferences.getInt("touch_vibration_switch", 1);
        Screen_Time = sharedPreferences.getInt("Screentime_switcher", 0);
        Distance_Switcher = sharedPreferences.getInt("distanceswitcher", 0);

        // Reaches only receivers registered in this process, through LocalBroadcastManager. The
        // extra is the string "True".
        Intent intent  = new Intent("com.sandhu.digitalswag.watchface.AnalogWatchFaceService");
        intent.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // Preference keys are renamed on the way out. For example, "clockhandswitcher" becomes
        // "Clock_Hand_Switcher_Wear".
        dataMap.putInt("Bottom_Complication_Wear",Bottom_Complication);
        dataMap.putInt("Right_Complication_Wear",Right_Complication);
        dataMap.putInt("Left_Complication_Wear",Left_Complication);
        dataMap.putInt("Top_Complication_Wear",Top_Complication);
        dataMap.putInt("Background_texture_Wear",Background_texture);
        dataMap.putInt("Clock_Hand_Switcher_Wear",Clock_Hand_Switcher);
        dataMap.putInt("Weather_Unit_Switcher_Wear",Weather_Unit);
        dataMap.putInt("Weather_Provider_Switcher_Wear",Weather_Provider);
        dataMap.putInt("Hourly_Sound_Switcher_Wear",Hourly_sound_switch);
        dataMap.putInt("Hourly_Vibration_Switcher_Wear",Hourly_vibration_switch);
        dataMap.putInt("Touch_Sound_Switcher_Wear",Touch_sound_switch);
        dataMap.putInt("Touch_Vibration_Switcher_Wear",Touch_vibration_switch);
        dataMap.putInt("Screen_Time_Switcher_Wear",Screen_Time);
        dataMap.putInt("Distance_Switcher_Wear",Distance_Switcher);

        // Runs on a new thread because blocking Tasks.await calls are not allowed on the main
        // thread.
        new SendThread(datapath1, dataMap).start();
    }
    /**
     * Builds the list view: adapter, click callback to onItemClick, wearable layout, spacing and
     * header movement.
     */
    public void WearableRecyclerViewStuff(){

        recyclerView = findViewById(R.id.recycler_launcher_view);
        // Improve scrolling experience
        recyclerView.setEdgeItemsCenteringEnabled(true);
        // Overridden a few lines later by the WearableLinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Create an adapter
        WearableRecyclerViewAdapter adapter = new WearableRecyclerViewAdapter(this,viewItemList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        CustomScrollingLayoutCallback customScrollingLayoutCallback =
                new CustomScrollingLayoutCallback();
        recyclerView.setLayoutManager(
                new WearableLinearLayoutManager(this, customScrollingLayoutCallback));

        // Spacing comes from a dimension resource in pixels and is handed to CustomItemDecoration.
        int spacing = getResources().getDimensionPixelSize(R.dimen.item_spacing);

        final RelativeLayout header = findViewById(R.id.header);

        recyclerView.addItemDecoration(new CustomItemDecoration(spacing));

        // Move the header along with the list's scroll
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Moves the header opposite to dy, so it tracks the list. A scroll of dy
                        // 20 lifts the header 20 pixels, and a scroll of dy -20 lowers it back.
                        header.setY(header.getY() - dy);
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });

    }

    /**
     * Holds the path and DataMap for one send. run uses the enclosing activity to get clients for
     * the connected nodes.
     */
    class SendThread extends Thread {
        String path;

        /**
         * Overwritten by the constructor argument before run can read it.
         */
        DataMap config = new DataMap();

        //constructor
        SendThread(String p, DataMap b) {
            path = p;
            config = b;
        }

        //sends the message to every connected node
        public void run() {
            // Lists only nodes connected at this moment. With none, the loop body never runs.
            Task<List<Node>> nodeListTask =
                    Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                // block on a task and may throw an exception if the task fails
                List<Node> nodes = Tasks.await(nodeListTask);
                // Sends to one node at a time, blocking on each. A failure is logged, and the loop
                // moves on to the next node.
                for (Node node : nodes) {
                    try {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(Complication_Left_Activity.this).sendMessage(node.getId(), path, config.toByteArray());
                        Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);
                    }

                }
            } catch (Exception exception) {
                Log.e(TAG, "Task failed: " + exception);
            }
        }
    }

}
