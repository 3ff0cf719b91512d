/*
 * Reads the label, icon and version name of the running package from the package manager. The
 * label is turned into a String, and getAppTitle returns the same as getAppName.
 */
package app.util.click;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The app's name, icon and version as the package manager has them. */
public final class AppInfo {

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppTitle(Context context) {
        return getAppName(context);
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static String getVersionName(Context context) {
        // Any failure in the lookup returns null, as does a package with no versionName, so
        // callers must allow for null.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
