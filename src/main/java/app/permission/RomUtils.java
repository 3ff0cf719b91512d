/*
 * Detects vendor systems by comparing Build.MANUFACTURER with fixed names, ignoring case. The
 * second check accepts either of two names.
 */
package app.permission;

import android.os.Build;

/** Which vendor system the device runs, from its manufacturer. */
public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isEmui() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
