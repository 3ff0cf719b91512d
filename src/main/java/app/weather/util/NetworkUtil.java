/*
 * Reads the active network from ConnectivityManager; isNetworkAvailable is true exactly when
 * currentNetworkType gives anything but NONE.
 */
package app.weather.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Type of the active network ("WIFI", "MOBILE", ... or "NONE"), and whether there is one. */
public class NetworkUtil {

    public static String currentNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing service, no active network or one not yet connected all give NONE; otherwise
        // the platform's type name is returned as it is.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    public static boolean isNetworkAvailable(Context context) {
        return !"NONE".equals(currentNetworkType(context));
    }
}
