// Stand-in for the update SDK, which is not served here: starts installing a downloaded update.
package update.stats;

import android.content.Context;

import core.upgrade.model.UpdateInfo;
import update.apk.ApkInstaller;

public final class InstallLauncher {

    public static boolean launch(Context context, UpdateInfo info, boolean fromNotification) {
        return new ApkInstaller(info, false, fromNotification ? "notify" : "guide").install(context);
    }
}
