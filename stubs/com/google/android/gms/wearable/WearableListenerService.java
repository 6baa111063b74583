// Stand-in for Google Play services' WearableListenerService (com.google.android.gms:play-services-wearable),
// which no public registry serves: a Service whose onMessageReceived the host calls with each message.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    /**
     * The real service returns a binder for Play services here; this stub returns null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
