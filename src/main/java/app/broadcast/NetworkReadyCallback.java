/*
 * Connectivity callback that sends NETWORK_CHANGED through TelemetryManager after the superclass
 * handler runs, each time a network becomes available.
 */
package app.broadcast;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkReadyCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        TelemetryManager.INSTANCE.sendEvent(TelemetryEvent.NETWORK_CHANGED);
    }
}
