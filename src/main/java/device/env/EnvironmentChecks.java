/*
 * Reads two device settings through the app context; both answers are false when no context is
 * available.
 */
package device.env;

import android.content.Context;
import android.provider.Settings;

import app.core.env.AppContext;

/** Device settings that the splash records: mock locations allowed, USB debugging on. */
public final class EnvironmentChecks {
    private EnvironmentChecks() {
    }

    public static boolean isMockLocationEnabled() {
        Context context = AppContext.getContext();
        String value = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        // A missing setting counts as off; any value other than "0" counts as on.
        return value != null && !"0".equals(value);
    }

    public static boolean isUsbDebugging() {
        Context context = AppContext.getContext();
        // An absent ADB_ENABLED reads as 0, which counts as off.
        return context != null && Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }
}
