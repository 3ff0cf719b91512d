/*
 * Writes guide failures as warnings under the PermissionGuide tag, formatted as "event: where".
 */
package app.permission;

import android.util.Log;

/** Logs the permission guide's failures (event, where). */
public final class GuideLogger {
    private GuideLogger() {
    }

    public static void report(String event, String where) {
        Log.w("PermissionGuide", event + ": " + where);
    }
}
