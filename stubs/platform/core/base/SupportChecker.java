/* Stand-in for the outside "platform.core.base" SDK (not served here): called members only. */
package platform.core.base;

import android.content.Context;

public final class SupportChecker {

    public static boolean isSupported(Context context) {
        return true;
    }
}
