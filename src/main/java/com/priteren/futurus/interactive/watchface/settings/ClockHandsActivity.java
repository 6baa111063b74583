/*
 * Shows a three-entry list for choosing a clock-hand style, saves the choice and pushes the watch
 * face settings to connected devices. onCreate reads the stored index from the "settings"
 * preferences and marks the matching row with the selected icon. A row tap goes to onItemClick,
 * which stores the new index and calls sendConfig. sendConfig reads every other setting from the
 * same preferences, sends a local broadcast and hands a DataMap to SendThread. SendThread delivers
 * the DataMap as a message to each connected node on a background thread.
 */
package com.priteren.futurus.interactive.watchface.settings;

import static android.content.ContentValues.TAG;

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

public class ClockHandsActivity extends Activity implements WearableRecyclerViewAdapter.OnItemClickListener{

    /**
     * Message path for this activity's config; the colour screens in this package send on
     * "/message_path" instead, so the two kinds of message reach a node on separate paths.
     */
    String datapath1="/message_path1";

    private WearableRecyclerView recyclerView;
    /**
     * The adapter is given this list in WearableRecyclerViewStuff while it is still empty;
     * onCreate adds the three rows afterwards.
     */
    private List<ListViewItemR> viewItemList = new ArrayList<>();
    /**
     * Index of the chosen hand style: 0, 1 or 2 for list positions 0 to 2, stored under
     * "clockhandswitcher".
     */
    int Clock_Hand_Switcher;
    /**
     * These setting fields are refilled from preferences at the start of each sendConfig call and
     * are only used to build that call's DataMap.
     */
    int Right_Complication;
    int Left_Complication;
    int Top_Complication;
    int Bottom_Complication;
    int Background_texture;
    int Distance_Switcher;
    int Screen_Time;
    int Weather_Unit;
    int Weather_Provider;
    int Hourly_sound_switch;
    int Hourly_vibration_switch;
    int Touch_sound_switch;
    int Touch_vibration_switch;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_config_list_activity);
        TextView header_text =findViewById(R.id.header_text);

        // Runs before viewItemList is filled, so the adapter is attached to the same list object
        // that the rows below are added to.
        WearableRecyclerViewStuff();

        header_text.setText("Clock Hands");
        SharedPreferences clock_prefs = getSharedPreferences("settings", MODE_PRIVATE);
        // With nothing stored yet the default 0 applies, so the first style shows as selected.
        Clock_Hand_Switcher=clock_prefs.getInt("clockhandswitcher", 0);

        // Only one row gets selected_icon: 0 marks row 1, 1 marks row 2 and every other value
        // marks row 3.
        if (Clock_Hand_Switcher==0){
            viewItemList.add(new ListViewItemR(R.drawable.selected_icon, "Clock Hands 1"));
            viewItemList.add(new ListViewItemR(R.drawable.unselect_icon, "Clock Hands 2"));
            viewItemList.add(new ListViewItemR(R.drawable.unselect_icon, "Clock Hands 3"));
        }
        else if (Clock_Hand_Switcher==1){
            viewItemList.add(new ListViewItemR(R.drawable.unselect_icon, "Clock Hands 1"));
            viewItemList.add(new ListViewItemR(R.drawable.selected_icon, "Clock Hands 2"));
            viewItemList.add(new ListViewItemR(R.drawable.unselect_icon, "Clock Hands 3"));
        }
        else{
            // Any stored value other than 0 or 1 ends up here, so an out-of-range value such as 5
            // or -1 also shows the third style as selected.
            viewItemList.add(new ListViewItemR(R.drawable.unselect_icon, "Clock Hands 1"));
            viewItemList.add(new ListViewItemR(R.drawable.unselect_icon, "Clock Hands 2"));
            viewItemList.add(new ListViewItemR(R.drawable.selected_icon, "Clock Hands 3"));
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions match the stored indexes, so tapping the second row (position 1) stores 1.
        if(position == 0){
            Clock_Hand_Switcher =0;
            // finish() only asks for the activity to close; the method keeps running, so the
            // preference write and sendConfig below still happen.
            finish();
        }
        else if(position == 1){
            Clock_Hand_Switcher =1;
            finish();
        }
        else if(position == 2){
            Clock_Hand_Switcher =2;
            finish();
        }

        // A position outside 0 to 2 leaves Clock_Hand_Switcher at the value loaded in onCreate,
        // which is then rewritten and sent again unchanged.
        SharedPreferences clock_prefs = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor clock_editor = clock_prefs.edit();
        clock_editor.putInt("clockhandswitcher", Clock_Hand_Switcher);
        clock_editor.apply();
        // Must run after the preference edit. sendConfig reads Clock_Hand_Switcher from the field, not
        // from preferences, so the new value is sent even before apply() has written to disk.
        sendConfig();
    }



    private void sendConfig(){
        DataMap config1 = new DataMap();

        // The defaults apply for keys that have never been saved, so a device with no saved
        // settings sends, for example, Bottom 6, Right 2, Top 1 and Left 3.
        SharedPreferences complication_prefs= getSharedPreferences("settings", MODE_PRIVATE);
        Bottom_Complication=complication_prefs.getInt("Bottom_Complication", 6);
        Right_Complication=complication_prefs.getInt("Right_Complication", 2);
        Top_Complication=complication_prefs.getInt("Top_Complication", 1);
        Left_Complication=complication_prefs.getInt("Left_Complication", 3);
        Background_texture=complication_prefs.getInt("Background_switcher", 1);
        Weather_Unit=complication_prefs.getInt("TempSwitch", 0);
        Weather_Provider=complication_prefs.getInt("weatherprovider", 0);
        Hourly_sound_switch=complication_prefs.getInt("hourly_sound_switch",1);
        Hourly_vibration_switch=complication_prefs.getInt("hourly_vibration_switch",1);
        Touch_sound_switch=complication_prefs.getInt("touch_sound_switch",1);
        Touch_vibration_switch=complication_prefs.getInt("touch_vibration_switch",1);
        Screen_Time=complication_prefs.getInt("Screentime_switcher", 0);
        Distance_Switcher=complication_prefs.getInt("distanceswitcher", 0);

        Intent Update1 = new Intent("com.sandhu.digitalswag.watchface.AnalogWatchFaceService");
        Update1.putExtra("UpdateActivator", "True");
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(ClockHandsActivity.this).sendBroadcast(Update1);

        // Each setting is sent under its own key with a "_Wear" suffix, so the receiving side
        // reads values by these names and not by the preference keys.
        config1.putInt("Bottom_Complication_Wear", Bottom_Complication);
        config1.putInt("Right_Complication_Wear", Right_Complication);
        config1.putInt("Left_Complication_Wear", Left_Complication);
        config1.putInt("Top_Complication_Wear", Top_Complication);
        config1.putInt("Background_texture_Wear", Background_texture);
        config1.putInt("Clock_Hand_Switcher_Wear", Clock_Hand_Switcher);
        config1.putInt("Weather_Unit_Switcher_Wear", Weather_Unit);
        config1.putInt("Weather_Provider_Switcher_Wear", Weather_Provider);
        config1.putInt("Hourly_Sound_Switcher_Wear", Hourly_sound_switch);
        config1.putInt("Hourly_Vibration_Switcher_Wear", Hourly_vibration_switch);
        config1.putInt("Touch_Sound_Switcher_Wear", Touch_sound_switch);
        config1.putInt("Touch_Vibration_Switcher_Wear", Touch_vibration_switch);
        config1.putInt("Screen_Time_Switcher_Wear", Screen_Time);
        config1.putInt("Distance_Switcher_Wear", Distance_Switcher);


        // Sending happens on a new thread because Tasks.await blocks and must not be called on the
        // main thread.
        new SendThread(datapath1, config1).start();
    }


    /**
     * Sends one DataMap on one path to every connected node; a new instance is started for each
     * sendConfig call.
     */
    class SendThread extends Thread {
        String path;
        DataMap config;

        DataMap data = new DataMap();

        // Holds the message path and the config to send
        SendThread(String p, DataMap config) {
            path = p;
            this.config = config;
        }

        public void run() {
            // Get every connected node
            Task<List<Node>> wearableList =  Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {

                // Blocks until the node list is ready; if no node is connected the loop below does
                // nothing and no message is sent.
                List<Node> nodes = Tasks.await(wearableList);
                for (Node node : nodes) {
                    // Each node has its own try block, so a failed send to one node is logged and
                    // the remaining nodes are still tried.
                    try{
                        // The same serialised bytes of config go to every node.
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(ClockHandsActivity.this)
                                        .sendMessage(node.getId(), path, config.toByteArray());

                        Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }

            } catch (ExecutionException exception) {
                // Reached when the connected-node lookup fails, in which case no node gets the
                // message.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }

        }
    }

    /**
     * Sets up the round-screen list: centring of edge items, adapter, click listener, curved
     * layout, item spacing and a header that scrolls with the list.
     */
    public void WearableRecyclerViewStuff(){
        int padding;
        recyclerView= findViewById(R.id.recycler_launcher_view);

        // Center the first and last items on screen.
        recyclerView.setEdgeItemsCenteringEnabled(true);

        // Replaced by the WearableLinearLayoutManager set a few lines below, which is the layout
        // manager in effect once this method returns.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        WearableRecyclerViewAdapter adapter = new WearableRecyclerViewAdapter(this,viewItemList);
        recyclerView.setAdapter(adapter);
        // Row taps are routed back to this activity's onItemClick with the tapped position.
        adapter.setOnItemClickListener(this);

        CustomScrollingLayoutCallback customScrollingLayoutCallback = new CustomScrollingLayoutCallback();
        // CustomScrollingLayoutCallback is passed to the layout manager, which applies it to the
        // children as the list scrolls.
        recyclerView.setLayoutManager(new WearableLinearLayoutManager(this, customScrollingLayoutCallback));

        // Spacing between the items
        padding = getResources().getDimensionPixelSize(R.dimen.item_spacing);

        // Find the header layout
        final RelativeLayout header = findViewById(R.id.header);


        // Attach decorations and listeners
        recyclerView.addItemDecoration(new CustomItemDecoration(padding));

        // This listener will scroll the header out of the view
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // dy is the vertical distance the list just scrolled; subtracting it each time keeps
            // the header moving in step, so after scrolling down 40 pixels the header sits 40
            // pixels higher.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Move the header along with the list
                header.setY(header.getY() - dy);
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }
}
