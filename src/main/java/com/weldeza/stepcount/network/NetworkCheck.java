/*
 * Reports whether the active network is connected, asking ConnectivityManager each time.
 */
package com.weldeza.stepcount.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a connected network. */
public final class NetworkCheck {
    private NetworkCheck() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end in false; getActiveNetworkInfo needs
        // the ACCESS_NETWORK_STATE permission.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
