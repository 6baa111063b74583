// Stand-in for the Wear support library's ProviderInfoRetriever (com.google.android.support:wearable),
// which no public registry serves. The system's record of which provider fills which slot of which
// watch face is the in-memory map below; setProviderInfo is this stand-in's own switch, used by tests
// and by the start. Lookups run on the given executor; answers arrive on the main thread.
package android.support.wearable.complications;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ProviderInfoRetriever {

    /** Keyed by watch face component and slot id, e.g. "pkg/.Face#0". */
    private static final Map<String, ComplicationProviderInfo> providers = new HashMap<>();

    private final Executor executor;
    private final Handler mainHandler;
    private volatile boolean initialized;

    public ProviderInfoRetriever(Context context, Executor executor) {
        this.executor = executor;
        this.mainHandler = new Handler(context.getMainLooper());
    }

    /** Records the provider filling a slot; null empties the slot. */
    public static void setProviderInfo(ComponentName watchFace, int complicationId,
            ComplicationProviderInfo info) {
        synchronized (providers) {
            if (info == null) {
                providers.remove(key(watchFace, complicationId));
            } else {
                providers.put(key(watchFace, complicationId), info);
            }
        }
    }

    public void init() {
        initialized = true;
    }

    /** After release no further answers are delivered. */
    public void release() {
        initialized = false;
    }

    /** Answers each slot id with its provider, or null when the slot is empty. */
    public void retrieveProviderInfo(final OnProviderInfoReceivedCallback callback,
            final ComponentName watchFace, final int... complicationIds) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (final int id : complicationIds) {
                    final ComplicationProviderInfo info;
                    synchronized (providers) {
                        info = providers.get(key(watchFace, id));
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (initialized) {
                                callback.onProviderInfoReceived(id, info);
                            }
                        }
                    });
                }
            }
        });
    }

    private static String key(ComponentName watchFace, int complicationId) {
        return watchFace.flattenToString() + "#" + complicationId;
    }

    public abstract static class OnProviderInfoReceivedCallback {
        public abstract void onProviderInfoReceived(int watchFaceComplicationId,
                ComplicationProviderInfo info);
    }
}
