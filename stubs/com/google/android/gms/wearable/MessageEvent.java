// Stand-in for Google Play services' MessageEvent (com.google.android.gms:play-services-wearable),
// which no public registry serves: one message's path and bytes.
package com.google.android.gms.wearable;

/**
 * The real MessageEvent is an interface that also names its sender node.
 */
public class MessageEvent {

    private final String path;
    private final byte[] data;

    public MessageEvent(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public byte[] getData() {
        return data;
    }
}
