/*
 * Builds the package|version|device-id string on the first call and keeps it in a static field for
 * the rest of the process. Later calls, whatever context they pass, get that first string back.
 */
package device.env;

import android.content.Context;

import app.core.env.AppContext;

/** The app's own data that the web tab signs into its requests: package, version and device id. */
public class AppDataHelper {
    private static String appData;

    /** Collects the app's data once, ahead of its first use. */
    public static void prepare(Context context) {
        readAppData(context);
    }

    public static String readAppData(Context context) {
        if (appData == null) {
            appData = context.getPackageName() + "|" + AppContext.getVersionName() + "|" + AppContext.getDeviceId();
        }
        return appData;
    }
}
