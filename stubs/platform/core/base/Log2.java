/* Stand-in for the outside "platform.core.base" SDK (not served here): called members only. */
package platform.core.base;

import android.util.Log;

public final class Log2 {

    public static void log(String tag, String... parts) {
        Log.i(tag, String.join(" ", parts));
    }
}
