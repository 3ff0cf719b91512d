package sdk.app.info.util;

import android.content.Context;

import app.core.env.AppContext;

/** Which reports the stats engine sends: debug logs only from debug builds, the rest always. */
public final class ChannelUtils {

    public static boolean isDebugLoggerEnabled(Context context) {
        return AppContext.isDebugBuild();
    }

    public static boolean isDetailEnabled(Context context) {
        return true;
    }

    public static boolean isInfoEnabled(Context context) {
        return true;
    }

    public static boolean isTrackingEnabled() {
        return true;
    }
}
