/*
 * getImeis builds a new empty mutable list on every call, so a caller may add to it without
 * affecting others.
 */
package base.util.device;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Device ids for the ad SDK's privacy config. Apps cannot read IMEIs since Android 10: none are given. */
public final class AppInfoUtil {
    public static List<String> getImeis(Context context) {
        return new ArrayList<>();
    }
}
