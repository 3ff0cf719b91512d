/*
 * Keeps a static registry that maps keys to screen strategies, plus a static cancelable flag. Both
 * are plain static state shared by the whole process.
 */
package app.permission;

import java.util.HashMap;
import java.util.Map;

/** The permission guide's registry of screen strategies and its cancelable setting. */
public final class PermissionUtils {
    /**
     * Plain HashMap without synchronization; findStrategy returns null for a key that has no
     * entry.
     */
    public static final Map<String, ActivityStrategy> strategies = new HashMap<>();
    public static boolean cancelable;

    private PermissionUtils() {
    }

    public static ActivityStrategy findStrategy(String key) {
        return strategies.get(key);
    }

    public static void applyCancelable(boolean value) {
        cancelable = value;
    }
}
