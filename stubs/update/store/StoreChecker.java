// Stand-in for the update SDK, which is not served here: whether an update goes through the app store.
package update.store;

import android.content.Context;

import core.upgrade.model.UpdateInfo;

public final class StoreChecker {
    public static final String STORE_PACKAGE = "com.android.vending";

    public static boolean isStoreAvailable(Context context, UpdateInfo info) {
        if (info == null || !info.isStoreUpdate()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Installed from the maker's own site rather than from a store. */
    public static boolean isOfficialStore(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName()) == null;
    }
}
