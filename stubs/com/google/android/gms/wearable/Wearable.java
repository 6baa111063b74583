// Stand-in for Google Play services' Wearable (com.google.android.gms:play-services-wearable), which
// no public registry serves: the API token and the node and message clients.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class Wearable {

    public static final Api API = new Api("Wearable.API");

    private Wearable() {
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }
}
