package lib.hotpatch.core.app.settings;

import android.content.Context;

/** Patches are supported once the patch settings are enabled. */
public final class PatchSupport {
    private PatchSupport() {
    }

    public static boolean isSupported(Context context) {
        return PatchSettings.get(context).isEnabled();
    }
}
