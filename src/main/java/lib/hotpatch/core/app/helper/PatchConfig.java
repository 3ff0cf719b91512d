/*
 * Wraps the private patch_config preferences; with builds a new wrapper on each call, and the
 * restart flag reads false when it was never stored.
 */
package lib.hotpatch.core.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

/** Hot-patch switches kept on the device; restarting after a patch is off unless switched on. */
public final class PatchConfig {
    private final SharedPreferences prefs;

    private PatchConfig(Context context) {
        prefs = context.getSharedPreferences("patch_config", Context.MODE_PRIVATE);
    }

    public static PatchConfig with(Context context) {
        return new PatchConfig(context);
    }

    public boolean isRestartEnabled() {
        return prefs.getBoolean("restart", false);
    }
}
