/*
 * Looks up version codes through the package manager; the one-argument form asks about the app's
 * own package.
 */
package device.env;

import android.content.Context;

/** Installed version codes. */
public final class NetworkInfo2 {

    /** The installed version code of a package, -1 when it is not installed. */
    public static int getVersionCode(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }
}
