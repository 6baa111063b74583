/*
 * Shows the complication settings menu and opens the screen for the chosen slot. Both the list
 * contents and the mapping from position to screen depend on the API level. On Android N and later
 * an extra external-complications entry sits at position 0 and shifts the four slot entries down
 * by one. onItemClick repeats the same version check, so each position opens the screen whose
 * label is shown there. This menu never calls finish, so closing a slot screen returns the user
 * here.
 */
package com.priteren.futurus.interactive.watchface.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.widget.WearableLinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

import com.priteren.futurus.interactive.watchface.ComplicationConfigActivity;
import com.priteren.futurus.interactive.watchface.R;
import com.priteren.futurus.interactive.watchface.settings.recyclerview.CustomItemDecoration;
import com.priteren.futurus.interactive.watchface.settings.recyclerview.CustomScrollingLayoutCallback;
import com.priteren.futurus.interactive.watchface.settings.recyclerview.ListViewItemR;
import com.priteren.futurus.interactive.watchface.settings.recyclerview.WearableRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter, so taps come back to onItemClick as list positions.
 */
public class ComplicationsActivity extends Activity implements WearableRecyclerViewAdapter.OnItemClickListener {

    private WearableRecyclerView recyclerView;
    private List<ListViewItemR> viewItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout has to be in place before WearableRecyclerViewStuff and the header lookup
        // find their views by id.
        setContentView(R.layout.main_config_list_activity);
        TextView textView = findViewById(R.id.header_text);
        WearableRecyclerViewStuff();

        textView.setText("Complications");
        // This version check must match the one in onItemClick. If they differ, every label would
        // open the wrong screen.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            // "Ext. Complications" is added only on N and later, and always at index 0.
            viewItemList.add(new ListViewItemR(R.drawable.external_complications_icon,"Ext. Complications"));
            viewItemList.add(new ListViewItemR(R.drawable.left_complications_icon,"Left Complication"));
            viewItemList.add(new ListViewItemR(R.drawable.top_complications_icon,"Top Complication"));
            viewItemList.add(new ListViewItemR(R.drawable.right_complications_icon,"Right Complication"));
            viewItemList.add(new ListViewItemR(R.drawable.bottom_complications_icon,"Bottom Complication"));
        }
        else {
            viewItemList.add(new ListViewItemR(R.drawable.left_complications_icon,"Left Complication"));
            viewItemList.add(new ListViewItemR(R.drawable.top_complications_icon,"Top Complication"));
            viewItemList.add(new ListViewItemR(R.drawable.right_complications_icon,"Right Complication"));
            viewItemList.add(new ListViewItemR(R.drawable.bottom_complications_icon,"Bottom Complication"));

        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions are offset by one on N and later. For example, "Top Complication" is position
        // 2 there and position 1 on older versions, and both open Complication_Top_Activity.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                if (position == 0) {
                    // Opens ComplicationConfigActivity, which lies outside this settings package.
                    startActivity(new Intent(this, ComplicationConfigActivity.class));
                    // Each launch uses the same right_in and right_out transition pair.
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);
                } else if (position == 1) {
                    startActivity(new Intent(this, Complication_Left_Activity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);
                } else if (position == 2) {
                    startActivity(new Intent(this, Complication_Top_Activity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);
                } else if (position == 3) {
                    startActivity(new Intent(this, Complication_Right_Activity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);
                } else if (position == 4) {
                    startActivity(new Intent(this, Complication_Bottom_Activity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);
                }
        }
            else {
                // Without the external entry only positions 0 to 3 exist; any other position
                // matches no branch and nothing opens.
                if (position == 0) {
                    startActivity(new Intent(this, Complication_Left_Activity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);
                } else if (position == 1) {
                    startActivity(new Intent(this, Complication_Top_Activity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);
                } else if (position == 2) {
                    startActivity(new Intent(this, Complication_Right_Activity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);
                } else if (position == 3) {
                    startActivity(new Intent(this, Complication_Bottom_Activity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);
                }
            }

    }
    public void WearableRecyclerViewStuff(){

        // Get the list components from the layout of the activity
        recyclerView = findViewById(R.id.recycler_launcher_view);
        // To align the center item of the list with the edges screen
        recyclerView.setEdgeItemsCenteringEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(ComplicationsActivity.this));

        // Assign an adapter to the list
        WearableRecyclerViewAdapter listAdapter = new WearableRecyclerViewAdapter(ComplicationsActivity.this, viewItemList);
        recyclerView.setAdapter(listAdapter);

        // Set the item click listener
        listAdapter.setOnItemClickListener(this);

        // To customize the animations and scroll behavior of the list
        CustomScrollingLayoutCallback customScrollingLayoutCallback = new CustomScrollingLayoutCallback();
        // This call replaces the LinearLayoutManager set above, so the WearableLinearLayoutManager
        // with the custom callback is the one in effect.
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

}
