/*
 * Lets the user choose data providers for four complication slots (left, right, top and bottom),
 * each shown as an image button. onCreate looks up each slot's id from AnalogWatchFaceService,
 * then asks a ProviderInfoRetriever for the current providers. Each answer goes to
 * updateComplicationViews, which shows either the provider icon or an "add" placeholder. Tapping a
 * slot opens the system provider chooser. Its result comes back in onActivityResult and passes
 * through the same updateComplicationViews, using the slot id remembered in
 * mSelectedComplicationId. Every update stores a 1/0 flag for that slot in the "Complications"
 * preferences. The retriever is initialised in onCreate and released in onDestroy.
 */
package com.priteren.futurus.interactive.watchface;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.wearable.complications.ComplicationHelperActivity;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.support.wearable.complications.ProviderInfoRetriever;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.concurrent.Executors;

public class ComplicationConfigActivity extends Activity implements View.OnClickListener{


    private static final String TAG = "ConfigActivity";

    /*
     * Enum used to identify the different complication locations on the screen.
     */
    public enum ComplicationLocation {LEFT, RIGHT, TOP, BOTTOM}

    /**
     * Static, so these values outlive the activity and are shared by every instance. They are
     * written only when a provider is present for the left, right or top slot. The bottom slot has
     * no matching fields.
     */
    public static int mLeftComplicationType;
    public static int mRightComplicationType;
    public static int mTopComplicationType;
    public static String mRightProviderName, mLeftProviderName, mTopProviderName;

    /*
     * Request code to launch the complication help activity.
     */
    static final int COMPLICATION_CONFIG_REQUEST_CODE = 1001;

    private ImageView mLeftComplicationBackground;
    private ImageView mRightComplicationBackground;
    private ImageView mTopComplicationBackground;
    private ImageView mBottomComplicationBackground;

    private ImageButton mLeftComplication;
    private ImageButton mRightComplication;
    private ImageButton mTopComplication;
    private ImageButton mBottomComplication;

    private Drawable mDefaultAddComplicationDrawable;

    /**
     * Id of the slot whose chooser was launched last, or -1 before any slot has been chosen.
     * onActivityResult uses it to know which slot the chooser result belongs to.
     */
    private int mSelectedComplicationId;

    private ProviderInfoRetriever mProviderInfoRetriever;

    private ComponentName mWatchFaceComponentName;

    private int mLeftComplicationId;
    private int mRightComplicationId;
    private int mTopComplicationId;
    private int mBottomComplicationId;

    /**
     * Set to 1 when a slot has a provider and 0 when it is empty, then persisted under a
     * preference key with the same name.
     */
    int HideLeft, HideRight, HideTop, HideBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_config);

        mDefaultAddComplicationDrawable = getDrawable(R.drawable.add_complication);

        // Starting at -1 means that a chooser result arriving before any tap fails the ">= 0"
        // check in onActivityResult and is ignored.
        mSelectedComplicationId = -1;

        // These ids are cached so that updateComplicationViews can match an incoming complication
        // id against each slot.
        mLeftComplicationId = AnalogWatchFaceService.getComplicationId(ComplicationConfigActivity.ComplicationLocation.LEFT);
        mRightComplicationId = AnalogWatchFaceService.getComplicationId(ComplicationConfigActivity.ComplicationLocation.RIGHT);
        mTopComplicationId = AnalogWatchFaceService.getComplicationId(ComplicationConfigActivity.ComplicationLocation.TOP);
        mBottomComplicationId = AnalogWatchFaceService.getComplicationId(ComplicationConfigActivity.ComplicationLocation.BOTTOM);

        // Identifies this watch face to both the provider retriever and the chooser intent.
        mWatchFaceComponentName = new ComponentName(getApplicationContext(), AnalogWatchFaceService.class);

        // Sets up left complication preview.
        mLeftComplicationBackground = findViewById(R.id.left_complication_background);
        mLeftComplication = findViewById(R.id.left_complication);
        mLeftComplication.setOnClickListener(this);
        mLeftComplication.setImageDrawable(mDefaultAddComplicationDrawable);
        // The background stays hidden until a provider is reported for the slot.
        mLeftComplicationBackground.setVisibility(View.INVISIBLE);

        // Sets up right complication preview.
        mRightComplicationBackground = findViewById(R.id.right_complication_background);
        mRightComplication = findViewById(R.id.right_complication);
        mRightComplication.setOnClickListener(this);
        mRightComplication.setImageDrawable(mDefaultAddComplicationDrawable);
        mRightComplicationBackground.setVisibility(View.INVISIBLE);

        // Sets up top complication preview.
        mTopComplicationBackground = findViewById(R.id.top_complication_background);
        mTopComplication = findViewById(R.id.top_complication);
        mTopComplication.setOnClickListener(this);
        mTopComplication.setImageDrawable(mDefaultAddComplicationDrawable);
        mTopComplicationBackground.setVisibility(View.INVISIBLE);

        // Sets up bottom complication preview.
        mBottomComplicationBackground = findViewById(R.id.bottom_complication_background);
        mBottomComplication = findViewById(R.id.bottom_complication);
        mBottomComplication.setOnClickListener(this);
        mBottomComplication.setImageDrawable(mDefaultAddComplicationDrawable);
        mBottomComplicationBackground.setVisibility(View.INVISIBLE);

        // The cached thread pool runs the retriever's lookups. init must be called before
        // retrieveProviderInfo is used.
        mProviderInfoRetriever = new ProviderInfoRetriever(getApplicationContext(), Executors.newCachedThreadPool());
        mProviderInfoRetriever.init();

        retrieveInitialComplicationsData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the init in onCreate.
        mProviderInfoRetriever.release();
    }

    public void retrieveInitialComplicationsData() {

        // Asks about every id the watch face declares. The callback reports each id separately,
        // with null info when that slot has no provider.
        final int[] complicationIds = AnalogWatchFaceService.getComplicationIds();

        mProviderInfoRetriever.retrieveProviderInfo(
                new ProviderInfoRetriever.OnProviderInfoReceivedCallback() {
                    @Override
                    public void onProviderInfoReceived(
                            int watchFaceComplicationId,
                            @Nullable ComplicationProviderInfo complicationProviderInfo) {

                        Log.d(TAG, "onProviderInfoReceived: " + complicationProviderInfo);

                        updateComplicationViews(watchFaceComplicationId, complicationProviderInfo);
                    }
                },
                mWatchFaceComponentName,
                complicationIds);

    }
    @Override
    public void onClick(View view) {
        // Compares against the four stored buttons. A click from any other view does nothing.
        if (view.equals(mLeftComplication)) {
            launchComplicationHelperActivity(ComplicationLocation.LEFT);

        } else if (view.equals(mRightComplication)) {
            launchComplicationHelperActivity(ComplicationLocation.RIGHT);
        } else if (view.equals(mTopComplication)) {
            launchComplicationHelperActivity(ComplicationLocation.TOP);
        } else if (view.equals(mBottomComplication)) {
            launchComplicationHelperActivity(ComplicationLocation.BOTTOM);
        }

    }

    private void launchComplicationHelperActivity(ComplicationLocation complicationLocation) {

        // Stored before the chooser starts because the result arrives later, in onActivityResult,
        // without saying which slot it belongs to.
        mSelectedComplicationId =
                AnalogWatchFaceService.getComplicationId(complicationLocation);

        // A negative id counts as a slot the watch face does not support. In that case no chooser
        // opens; the method only logs.
        if (mSelectedComplicationId >= 0) {

            int[] supportedTypes =
                    AnalogWatchFaceService.getSupportedComplicationTypes(
                            complicationLocation);

            // The chooser's answer is delivered to onActivityResult with
            // COMPLICATION_CONFIG_REQUEST_CODE.
            startActivityForResult(
                    ComplicationHelperActivity.createProviderChooserHelperIntent(
                            getApplicationContext(),
                            mWatchFaceComponentName,
                            mSelectedComplicationId,
                            supportedTypes),
                    ComplicationConfigActivity.COMPLICATION_CONFIG_REQUEST_CODE);

        } else {
            Log.d(TAG, "Complication not supported by watch face.");
        }
    }

    public void updateComplicationViews(
            int watchFaceComplicationId, ComplicationProviderInfo complicationProviderInfo) {
        Log.d(TAG, "updateComplicationViews(): id: " + watchFaceComplicationId);
        Log.d(TAG, "\tinfo: " + complicationProviderInfo);

        // The four branches are the same except for the bottom slot, which does not record type or
        // name. An id that matches no slot changes nothing, and no preference is written for it.
        if (watchFaceComplicationId == mLeftComplicationId) {
            if (complicationProviderInfo != null) {
                mLeftComplication.setImageIcon(complicationProviderInfo.providerIcon);
                mLeftComplicationBackground.setVisibility(View.VISIBLE);
                HideLeft = 1;
                // On the null path these static fields keep their previous values, so they can
                // describe a provider that has since been removed.
                mLeftComplicationType = complicationProviderInfo.complicationType;
                mLeftProviderName = complicationProviderInfo.providerName;

            } else {
                mLeftComplication.setImageDrawable(mDefaultAddComplicationDrawable);
                mLeftComplicationBackground.setVisibility(View.INVISIBLE);
                HideLeft = 0;
            }

            // apply() saves the flag in the background. Each slot has its own key, so updating one
            // slot leaves the other three flags as they were.
            SharedPreferences.Editor spe = getSharedPreferences("Complications", Context.MODE_PRIVATE).edit();
            spe.putInt("HideLeft", HideLeft);
            spe.apply();

        } else if (watchFaceComplicationId == mRightComplicationId) {
            if (complicationProviderInfo != null) {
                mRightComplication.setImageIcon(complicationProviderInfo.providerIcon);
                mRightComplicationBackground.setVisibility(View.VISIBLE);
                HideRight = 1;
                mRightComplicationType = complicationProviderInfo.complicationType;
                mRightProviderName = complicationProviderInfo.providerName;

            } else {
                mRightComplication.setImageDrawable(mDefaultAddComplicationDrawable);
                mRightComplicationBackground.setVisibility(View.INVISIBLE);
                HideRight = 0;
            }

            SharedPreferences.Editor spe = getSharedPreferences("Complications", Context.MODE_PRIVATE).edit();
            spe.putInt("HideRight", HideRight);
            spe.apply();

        } else if (watchFaceComplicationId == mTopComplicationId) {
            if (complicationProviderInfo != null) {
                mTopComplication.setImageIcon(complicationProviderInfo.providerIcon);
                mTopComplicationBackground.setVisibility(View.VISIBLE);
                HideTop = 1;
                mTopComplicationType = complicationProviderInfo.complicationType;
                mTopProviderName = complicationProviderInfo.providerName;

            } else {
                mTopComplication.setImageDrawable(mDefaultAddComplicationDrawable);
                mTopComplicationBackground.setVisibility(View.INVISIBLE);
                HideTop = 0;
            }

            SharedPreferences.Editor spe = getSharedPreferences("Complications", Context.MODE_PRIVATE).edit();
            spe.putInt("HideTop", HideTop);
            spe.apply();

        } else if (watchFaceComplicationId == mBottomComplicationId) {
            // Unlike the other three slots, the bottom slot records no complication type or
            // provider name.
            if (complicationProviderInfo != null) {
                mBottomComplication.setImageIcon(complicationProviderInfo.providerIcon);
                mBottomComplicationBackground.setVisibility(View.VISIBLE);
                HideBottom = 1;

            } else {
                mBottomComplication.setImageDrawable(mDefaultAddComplicationDrawable);
                mBottomComplicationBackground.setVisibility(View.INVISIBLE);
                HideBottom = 0;
            }

            SharedPreferences.Editor spe = getSharedPreferences("Complications", Context.MODE_PRIVATE).edit();
            spe.putInt("HideBottom", HideBottom);
            spe.apply();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results that are cancelled or carry a different request code are ignored, and the
        // previews stay as they were.
        if (requestCode == ComplicationConfigActivity.COMPLICATION_CONFIG_REQUEST_CODE
                && resultCode == RESULT_OK) {

            // Retrieves information for selected Complication provider.
            ComplicationProviderInfo complicationProviderInfo =
                    data.getParcelableExtra("android.support.wearable.complications.EXTRA_PROVIDER_INFO");
            Log.d(TAG, "Provider: " + complicationProviderInfo);

            // Guards against a result arriving while no slot is selected, when the id is still -1.
            if (mSelectedComplicationId >= 0) {
                updateComplicationViews(mSelectedComplicationId, complicationProviderInfo);
            }
        }
    }
}
