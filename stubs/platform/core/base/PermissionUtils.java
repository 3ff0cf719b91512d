/* Stand-in for the outside "platform.core.base" SDK (not served here): called members only. */
package platform.core.base;

import android.content.Context;

/** The SDK's own permission groups are not known here: no group states, nothing denied. */
public final class PermissionUtils {

    public static int[] getStatesGroupA(Context context) {
        return null;
    }

    public static int[] getStatesGroupB(Context context) {
        return null;
    }

    public static int countDenied(Context context) {
        return 0;
    }
}
