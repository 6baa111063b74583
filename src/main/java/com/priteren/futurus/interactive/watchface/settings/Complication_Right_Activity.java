/*
 * Lets the user pick which of nine options fills the right complication slot, then saves and
 * publishes that choice. onCreate builds the list screen, adds the nine labelled items and loads
 * the saved slot value. A tap reaches onItemClick, which turns the list position into the slot
 * value, writes it to the "settings" preferences and calls sendConfig. sendConfig rebuilds the
 * full settings set from preferences plus the chosen field, sends a local refresh broadcast, and
 * passes a DataMap to SendThread, which delivers it to every connected node away from the UI
 * thread.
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

/**
 * Registered as the adapter's click listener, so each tap arrives in onItemClick with the tapped
 * list position.
 */
public class Complication_Right_Activity extends Activity implements WearableRecyclerViewAdapter.OnItemClickListener {

    private WearableRecyclerView recyclerView;
    /**
     * The list index doubles as the stored value, because onItemClick saves the tapped position.
     * Reordering or inserting items changes what each saved number means.
     */
    private List<ListViewItemR> viewItemList = new ArrayList<>();
    /**
     * These fields hold a fresh copy of every setting, so sendConfig can send the whole configuration
     * in one message rather than only the slot changed here.
     */
    int Bottom_Complication, Left_Complication, Right_Complication, Top_Complication, Screen_Time, Distance_Switcher;
    /**
     * Every configuration message this screen sends uses this path, which SendThread receives as
     * its path field.
     */
    String datapath1 = "/message_path1";
    int Background_texture, Clock_Hand_Switcher, Weather_Unit, Weather_Provider, Hourly_sound_switch, Hourly_vibration_switch, Touch_sound_switch, Touch_vibration_switch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView must come before WearableRecyclerViewStuff and findViewById, because they
        // look up views in this layout. WearableRecyclerViewStuff runs while viewItemList is still
        // empty; the adds below fill that same list object afterwards.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_config_list_activity);
        TextView textView = findViewById(R.id.header_text);
        WearableRecyclerViewStuff();

        textView.setText("Right Complication");
        // Positions run from 0 ("Empty") to 8 ("Sunset"). For example, tapping "Date" at index 6
        // saves 6.
        viewItemList.add(new ListViewItemR(R.drawable.disable_icon,"Empty"));
        viewItemList.add(new ListViewItemR(R.drawable.weather_icon,"Weather"));
        viewItemList.add(new ListViewItemR(R.drawable.digital_clock_icon,"Digital Clock"));
        viewItemList.add(new ListViewItemR(R.drawable.fit_steps_iocn,"Fit Steps"));
        viewItemList.add(new ListViewItemR(R.drawable.distnace_cover_icon,"Distance Cover"));
        viewItemList.add(new ListViewItemR(R.drawable.calorie_burn_icon1,"Calories Burn"));
        viewItemList.add(new ListViewItemR(R.drawable.date_icon,"Date"));
        viewItemList.add(new ListViewItemR(R.drawable.sunrise_com_icon,"Sunrise"));
        viewItemList.add(new ListViewItemR(R.drawable.sunset_com_icon,"Sunset"));

        // onItemClick writes to this same private "settings" file, and sendConfig reads from it.
        SharedPreferences prefs = getSharedPreferences("settings",MODE_PRIVATE);
        // The default of 2 must match the default used for "Right_Complication" in the other
        // screens' sendConfig. Otherwise an unsaved key resolves differently depending on which screen
        // sends.
        Right_Complication = prefs.getInt("Right_Complication", 2);



    }
    @Override
    public void onItemClick(int position) {
        // Each branch stores the position unchanged, so positions 0 to 8 map one-to-one onto
        // values 0 to 8. A position outside that range matches no branch: the activity stays open,
        // and the value loaded in onCreate is saved and sent again.
        if(position == 0){
            Right_Complication = 0;
            // finish() only schedules the close. The save and the send below still run in this
            // call.
            finish();
        }else if(position == 1){
            Right_Complication = 1;
            finish();
        }else if(position == 2){
            Right_Complication = 2;
            finish();
        }else if(position == 3){
            Right_Complication = 3;
            finish();
        }else if(position == 4){
            Right_Complication = 4;
            finish();
        }else if(position == 5){
            Right_Complication = 5;
            finish();
        }else if(position == 6){
            Right_Complication = 6;
            finish();
        }else if(position == 7){
            Right_Complication = 7;
            finish();
        }else if(position == 8){
            Right_Complication = 8;
            finish();
        }
        // Save the new complication settings.
        final SharedPreferences prefs1 =  getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs1.edit();
        editor.putInt("Right_Complication", Right_Complication);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Later reads in this process, such as those in sendConfig, already see the new value.
        editor.apply();

        // sendConfig takes this slot from the field just set. All other settings come from preferences.
        sendConfig();

    }

    /**
     * Builds one DataMap holding fourteen settings and starts a SendThread to deliver it. A local
     * refresh broadcast goes out first. Right_Complication is the only value not reread from
     * preferences here, so the caller must set that field before calling.
     */
    private void sendConfig() {
        DataMap config = new DataMap();
        final SharedPreferences prefs1 = getSharedPreferences("settings", MODE_PRIVATE);
        // Each default applies only when the key has never been saved; for example, an unset
        // Bottom_Complication is sent as 6. Some preference keys differ from the field names, such
        // as "Background_switcher" feeding Background_texture.
        Bottom_Complication = prefs1.getInt("Bottom_Complication", 6);
        Left_Complication = prefs1.getInt("Left_Complication", 3);
        Top_Complication = prefs1.getInt("Top_Complication", 1);
        Background_texture = prefs1.getInt("Background_switcher",1);
        Clock_Hand_Switcher = prefs1.getInt("clockhandswitcher", 0);
        Weather_Unit = prefs1.getInt("TempSwitch", 0 );
        Weather_Provider = prefs1.getInt("weatherprovider", 0);
        Hourly_sound_switch = prefs1.getInt("hourly_sound_switch", 1);
        Hourly_vibration_switch = prefs1.getInt("hourly_vibration_switch", 1);
        Touch_sound_switch = prefs1.getInt("touch_sound_switch", 1);
        Touch_vibration_switch = prefs1.getInt("touch_vibration_switch", 1);
        Screen_Time = prefs1.getInt("Screentime_switcher", 0);
        Distance_Switcher = prefs1.getInt("distanceswitcher", 0);

        /////// Update Activity Local activity
        Intent refresh = new Intent("com.sandhu.digitalswag.watchface.AnalogWatchFaceService");
        // The extra carries the string "True", not a boolean. LocalBroadcastManager delivers it
        // only to receivers registered inside this app process.
        refresh.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(refresh);

        // Outgoing keys carry a "_Wear" suffix and differ from the preference keys, so any reader
        // of this map has to use these names.
        config.putInt("Bottom_Complication_Wear",Bottom_Complication);
        config.putInt("Right_Complication_Wear",Right_Complication);
        config.putInt("Left_Complication_Wear",Left_Complication);
        config.putInt("Top_Complication_Wear",Top_Complication);
        config.putInt("Background_texture_Wear",Background_texture);
        config.putInt("Clock_Hand_Switcher_Wear",Clock_Hand_Switcher);
        config.putInt("Weather_Unit_Switcher_Wear", Weather_Unit);
        config.putInt("Weather_Provider_Switcher_Wear", Weather_Provider);
        config.putInt("Hourly_Sound_Switcher_Wear",Hourly_sound_switch);
        config.putInt("Hourly_Vibration_Switcher_Wear",Hourly_vibration_switch);
        config.putInt("Touch_Sound_Switcher_Wear",Touch_sound_switch);
        config.putInt("Touch_Vibration_Switcher_Wear",Touch_vibration_switch);
        config.putInt("Screen_Time_Switcher_Wear",Screen_Time);
        config.putInt("Distance_Switcher_Wear", Distance_Switcher);
        // Delivery runs on its own thread because SendThread blocks on Tasks.await. The config map
        // is not changed after it is handed over.
        new SendThread(datapath1, config).start();

    }
    /**
     * Sets up the list view. It attaches the adapter with this activity as click listener, a Wear
     * layout manager with the custom scrolling callback, spacing between items, and a header that
     * moves with the list.
     */
    public void WearableRecyclerViewStuff(){

        // Get the list components from the layout of the activity
        recyclerView = findViewById(R.id.recycler_launcher_view);
        // To align the center item of the list with the edges screen
        recyclerView.setEdgeItemsCenteringEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(Complication_Right_Activity.this));

        // Assign an adapter to the list
        WearableRecyclerViewAdapter listAdapter = new WearableRecyclerViewAdapter(Complication_Right_Activity.this, viewItemList);
        recyclerView.setAdapter(listAdapter);

        // Set the item click listener
        listAdapter.setOnItemClickListener(this);

        // To customize the animations and scroll behavior of the list
        CustomScrollingLayoutCallback customScrollingLayoutCallback = new CustomScrollingLayoutCallback();
        // This second setLayoutManager call replaces the LinearLayoutManager set above, so this
        // one governs the layout.
        recyclerView.setLayoutManager(new WearableLinearLayoutManager(this, customScrollingLayoutCallback));

        // Get SPACE_BETWEEN_ITEMS from dimension resource file
        int SPACE_BETWEEN_ITEMS = getResources().getDimensionPixelSize(R.dimen.item_spacing);

        // Get reference to the header component of the layout
        final RelativeLayout headerLayout = findViewById(R.id.header);

        // Add the item margins to the list component
        recyclerView.addItemDecoration(new CustomItemDecoration(SPACE_BETWEEN_ITEMS));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // moving the header on scrolling the list
                headerLayout.setY(headerLayout.getY() - dy);

                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }
    /**
     * Sends one DataMap to every currently connected node. As an inner class it uses the enclosing
     * activity as the context for the node and message clients.
     */
    class SendThread extends Thread {
        String path;
        DataMap config;

        //constructor
        SendThread(String pa, DataMap con) {
            path = pa;
            config = con;
        }

        public void run() {
            //  First get All the connected Node
            Task<List<Node>> nodeListTask =
                    Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();

            // The node list is awaited first. If that await fails or is interrupted, no message
            // goes to any node, and the catches below only log.
            try {
                // Block on a task and get the result synchronously (this runs on a background thread).

                List<Node> nodes = Tasks.await(nodeListTask);

                // Now iterate over each node and send the message
                for(Node node : nodes){
                    // Each node has its own try, so a failure for one node is logged and the loop
                    // moves on to the next. With no connected nodes the loop does nothing.
                    try {
                        // The same serialised bytes of config go to every node on the same path.
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(Complication_Right_Activity.this)
                                        .sendMessage(node.getId(), path, config.toByteArray());

                        try {
                            // Block on a task and get the result synchronously
                            // (because this is on a background thread).
                            Tasks.await(sendMessageTask);
                            Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                        } catch (Exception exception) {
                            Log.e(TAG, "Task failed: " + exception);
                        }
                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }

            } catch (ExecutionException exception) {
                // This ExecutionException can only come from the node-list await, because failures
                // for single nodes are caught inside the loop.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }
}
