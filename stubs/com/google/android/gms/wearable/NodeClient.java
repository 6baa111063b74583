// Stand-in for Google Play services' NodeClient (com.google.android.gms:play-services-wearable), which
// no public registry serves. The other devices are an in-memory list: connect and disconnectAll are
// this stand-in's own switches, used by tests and by the start.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NodeClient {

    private static final Map<String, Node> connected = new LinkedHashMap<>();

    NodeClient() {
    }

    public Task<List<Node>> getConnectedNodes() {
        synchronized (connected) {
            return Tasks.<List<Node>>forResult(new ArrayList<>(connected.values()));
        }
    }

    /** Connects a device; a device already connected keeps the messages it has. */
    public static void connect(String id, String displayName) {
        synchronized (connected) {
            if (!connected.containsKey(id)) {
                connected.put(id, new Node(id, displayName));
            }
        }
    }

    /** Disconnects every device, dropping the messages they had received. */
    public static void disconnectAll() {
        synchronized (connected) {
            connected.clear();
        }
    }

    /** The connected device with this id, or null. */
    static Node find(String id) {
        synchronized (connected) {
            return connected.get(id);
        }
    }
}
