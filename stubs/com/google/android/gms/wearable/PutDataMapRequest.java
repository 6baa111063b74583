// Stand-in for Google Play services' PutDataMapRequest (com.google.android.gms:play-services-wearable),
// which no public registry serves: a path with an empty DataMap to fill.
package com.google.android.gms.wearable;

public class PutDataMapRequest {

    private final String path;
    private final DataMap dataMap = new DataMap();

    private PutDataMapRequest(String path) {
        this.path = path;
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(path);
    }

    public DataMap getDataMap() {
        return dataMap;
    }
}
