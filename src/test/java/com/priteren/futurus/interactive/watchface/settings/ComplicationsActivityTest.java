/*
 * Provides the row and awaitMessages helpers that the other settings tests share. Also checks that
 * each of the five rows of the complications menu starts its own screen, in list order.
 */
package com.priteren.futurus.interactive.watchface.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.wear.widget.WearableRecyclerView;

import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.priteren.futurus.interactive.watchface.ComplicationConfigActivity;
import com.priteren.futurus.interactive.watchface.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComplicationsActivityTest {

    /** Lays out the screen's list, tall enough for every row, and returns the row at position. */
    static View row(Activity activity, int position) {
        // Pending main-looper work, such as the adapter filling the list, runs first.
        shadowOf(Looper.getMainLooper()).idle();
        WearableRecyclerView list = activity.findViewById(R.id.recycler_launcher_view);
        // An exact 4000 px height binds every row at once. findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, and the next line would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits (5 s at most) until the node has received count messages. */
    static List<MessageEvent> awaitMessages(String nodeId, int count) throws InterruptedException {
        // Polls every 50 ms for up to 100 rounds, 5 s in all, and stops early once count messages
        // are in.
        for (int i = 0; i < 100 && MessageClient.messagesFor(nodeId).size() < count; i++) {
            Thread.sleep(50);
        }
        List<MessageEvent> messages = MessageClient.messagesFor(nodeId);
        // The count must match exactly, so an extra message fails just as a missing one does.
        assertEquals(count, messages.size());
        return messages;
    }

    @Test
    public void eachRowOpensItsScreen() {
        ComplicationsActivity activity = Robolectric.buildActivity(ComplicationsActivity.class).setup().get();
        Class<?>[] screens = {ComplicationConfigActivity.class, Complication_Left_Activity.class,
                Complication_Top_Activity.class, Complication_Right_Activity.class, Complication_Bottom_Activity.class};

        for (int i = 0; i < screens.length; i++) {
            row(activity, i).performClick();
            // getNextStartedActivity takes the oldest unread start, so each click's intent is
            // checked in turn; row 0 must open ComplicationConfigActivity.
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
