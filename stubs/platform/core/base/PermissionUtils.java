/* Stand-in for the outside "platform.core.base" SDK (not served here): called members only. */
package platform.core.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

/** The SDK's own permission groups are not known here (no group states); denied ones are counted. */
public final class PermissionUtils {

    public static int[] getStatesGroupA(Context context) {
        return null;
    }

    public static int[] getStatesGroupB(Context context) {
        return null;
    }

    /** The app's requested dangerous permissions that are not granted. */
    public static int countDenied(Context context) {
        PackageManager pm = context.getPackageManager();
        int denied = 0;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) {
                return 0;
            }
            for (String name : info.requestedPermissions) {
                try {
                    PermissionInfo permission = pm.getPermissionInfo(name, 0);
                    if (permission.getProtection() == PermissionInfo.PROTECTION_DANGEROUS
                            && context.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                        denied++;
                    }
                } catch (PackageManager.NameNotFoundException unknown) {
                    // a permission the system does not define is not asked for
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
        return denied;
    }
}
