// Stand-in for Google Play services' Node (com.google.android.gms:play-services-wearable), which no
// public registry serves: a connected device, holding the messages delivered to it.
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.List;

/**
 * The real Node is an interface that also answers isNearby.
 */
public class Node {

    private final String id;
    private final String displayName;
    final List<MessageEvent> received = new ArrayList<>();

    Node(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
