/*
 * Lets the user choose what the bottom slot of the watch face shows from a nine-entry list, saves
 * the chosen index in the "settings" preferences, then sends the full set of watch-face settings
 * out. onCreate wires the list and loads the saved value. A tap runs onItemClick, which records
 * the index, closes the screen, saves it and calls sendConfig. sendConfig rereads every other
 * setting from the same preferences, fires a local update broadcast, and packs fourteen values
 * into a DataMap. SendThread sends that DataMap on a background thread to each connected node.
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
import java.util.concurrent.ExecutionException;

public class Complication_Bottom_Activity extends Activity implements WearableRecyclerViewAdapter.OnItemClickListener {

    private static final String TAG = "ContentValues";

    /**
     * Only Bottom_Complication is set by a tap. sendConfig fills the other four just before
     * sending.
     */
    int Bottom_Complication,Left_Complication,Right_Complication,Top_Complication,Background_texture;

    /**
     * These hold preference values copied in by sendConfig. They are not kept in sync between
     * sends.
     */
    int Weather_Unit, Weather_Provider, Hourly_sound_switch, Hourly_vibration_switch,
            Touch_sound_switch, Touch_vibration_switch, Clock_Hand_Switcher,Screen_Time,Distance_Switcher;

    private List<ListViewItemR> viewItemList = new ArrayList<>();
    private WearableRecyclerView recyclerView;
    /**
     * Path every SendThread message is addressed to.
     */
    String datapath1 = "/message_path1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_config_list_activity);

        TextView header = findViewById(R.id.header_text);

        // The list is wired to the adapter before any items are added below.
        WearableRecyclerViewStuff();

        header.setText("Bottom Complication");
        // The order of these adds is the stored encoding. The tapped position becomes the saved
        // value, so "Empty" at position 0 is stored as 0 and "Sunset" at position 8 as 8.
        // Reordering the list changes what saved values mean.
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

        // Default 6 must match the default sendConfig in the left activity uses for this key, or the
        // two screens report different values before anything is saved.
        Bottom_Complication = configurations.getInt("Bottom_Complication", 6);

    }




    @Override
    public void onItemClick(int position) {

        // Each branch stores the position unchanged. For example, tapping "Date" at position 6
        // stores 6. A position outside 0 to 8 matches no branch, so the screen stays open and the
        // value loaded in onCreate is saved and sent again.
        if(position == 0){
            Bottom_Complication = 0;
            // finish only asks for the activity to close. This method keeps running, so the save
            // and send below still happen.
            finish();
        }else if(position ==1){
            Bottom_Complication = 1;
            finish();
        }else if(position ==2){
            Bottom_Complication = 2;
            finish();
        }else if(position ==3){
            Bottom_Complication = 3;
            finish();
        }else if(position ==4){
            Bottom_Complication = 4;
            finish();
        }else if(position ==5){
            Bottom_Complication = 5;
            finish();
        }else if(position ==6){
            Bottom_Complication = 6;
            finish();
        }else if(position ==7){
            Bottom_Complication = 7;
            finish();
        }else if(position ==8){
            Bottom_Complication = 8;
            finish();
        }

        // Same "settings" file and key that onCreate reads, so reopening the screen loads this
        // choice.
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt("Bottom_Complication", Bottom_Complication);
        // apply writes asynchronously, but the in-memory preferences change at once, so sendConfig's
        // reads see the new value.
        editor.apply();
        // Runs after the write so the sent set includes the new value.
        sendConfig();
    }
    /**
     * The bottom value comes from the field, not a reread. Keys never saved fall back to these
     * defaults, so a fresh install sends Left 3, Right 2 and Top 1.
     */
    private void sendConfig(){

        DataMap dataMap = new DataMap();

        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);

        Left_Complication = sharedPreferences.getInt("Left_Complication", 3);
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

        // LocalBroadcastManager delivers only to receivers registered inside this app's process.
        // The extra "UpdateActivator" is the string "True", not a boolean.
        Intent intent  = new Intent("com.sandhu.digitalswag.watchface.AnalogWatchFaceService");
        intent.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // The DataMap keys differ from the preference keys. For example, "TempSwitch" goes out as
        // "Weather_Unit_Switcher_Wear" and "Background_switcher" as "Background_texture_Wear".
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

        // Sending happens off the main thread because Tasks.await throws IllegalStateException
        // when called on the main thread.
        new SendThread(datapath1, dataMap).start();
    }
    /**
     * Sets up the list view, its adapter and click listener, layout, spacing and header scrolling.
     */
    public void WearableRecyclerViewStuff(){

        recyclerView = findViewById(R.id.recycler_launcher_view);
        // Improve scrolling experience
        recyclerView.setEdgeItemsCenteringEnabled(true);
        // Replaced below by the WearableLinearLayoutManager, which is the one in effect.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Create an adapter
        WearableRecyclerViewAdapter adapter = new WearableRecyclerViewAdapter(this,viewItemList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        CustomScrollingLayoutCallback customScrollingLayoutCallback =
                new CustomScrollingLayoutCallback();
        recyclerView.setLayoutManager(
                new WearableLinearLayoutManager(this, customScrollingLayoutCallback));

        // Item spacing in pixels, taken from a dimension resource and applied through
        // CustomItemDecoration.
        int spacing = getResources().getDimensionPixelSize(R.dimen.item_spacing);

        final RelativeLayout header = findViewById(R.id.header);

        recyclerView.addItemDecoration(new CustomItemDecoration(spacing));

        // Move the header along with the list's scroll
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Shifts the header by the opposite of dy so it scrolls off with the list.
                        // A 10-pixel scroll down (dy 10) moves the header 10 pixels up, and
                        // scrolling back brings it down again.
                        header.setY(header.getY() - dy);
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });

    }

    /**
     * Carries one path and one DataMap. run reaches getApplicationContext and the message client
     * through the enclosing activity.
     */
    class SendThread extends Thread {
        String path;

        /**
         * This empty map is always replaced by the one passed to the constructor.
         */
        DataMap config = new DataMap();

        //constructor
        SendThread(String p, DataMap b) {
            path = p;
            config = b;
        }

        //sends the message to every connected node
        public void run() {
            // Asks for the nodes connected right now. An empty result means the loop sends nothing
            // and logs nothing.
            Task<List<Node>> nodeListTask =
                    Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                // block on a task and may throw an exception if the task fails
                List<Node> nodes = Tasks.await(nodeListTask);
                // Sends one node at a time, waiting for each. The inner catch keeps one failed
                // node from stopping delivery to the rest.
                for (Node node : nodes) {
                    try {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(Complication_Bottom_Activity.this).sendMessage(node.getId(), path, config.toByteArray());
                        Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }

            } catch (ExecutionException exception) {
                // Reached when the node lookup itself fails, so no message goes out at all.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                // The thread logs the interrupt and ends. It does not restore the interrupt flag.
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }

}
