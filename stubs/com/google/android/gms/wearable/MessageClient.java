// Stand-in for Google Play services' MessageClient (com.google.android.gms:play-services-wearable),
// which no public registry serves: hands each message to a device connected through NodeClient.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageClient {

    private static int lastRequestId;

    MessageClient() {
    }

    /** Delivers the message and answers its request id; fails for a device that is not connected. */
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        Node node = NodeClient.find(nodeId);
        if (node == null) {
            return Tasks.forException(new IllegalStateException("node not connected: " + nodeId));
        }
        synchronized (node.received) {
            node.received.add(new MessageEvent(path, data.clone()));
        }
        synchronized (MessageClient.class) {
            return Tasks.forResult(++lastRequestId);
        }
    }

    /** Copy of the messages delivered to a connected device, oldest first. */
    public static List<MessageEvent> messagesFor(String nodeId) {
        Node node = NodeClient.find(nodeId);
        if (node == null) {
            return Collections.emptyList();
        }
        synchronized (node.received) {
            return new ArrayList<>(node.received);
        }
    }
}
