// Stand-in for Google Play services' GoogleApiClient (com.google.android.gms:play-services-basement),
// which no public registry serves: built with its APIs, connected on demand. The stand-in clients
// need no connection, so connecting only records it, for a client that has an API to connect, and
// disconnecting clears it.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    private final List<Api> apis;
    private boolean connected;

    private GoogleApiClient(List<Api> apis) {
        this.apis = apis;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * This connects at once, while the real client connects asynchronously and reports through
     * callbacks.
     */
    public void connect() {
        connected = !apis.isEmpty();
    }

    public void disconnect() {
        connected = false;
    }

    public static final class Builder {

        private final List<Api> apis = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(new ArrayList<>(apis));
        }
    }
}
