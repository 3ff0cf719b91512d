package lib.hotpatch.core.app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether hot patches are enabled on this device (kept in the app's preferences). */
public final class PatchSettings {
    private final SharedPreferences prefs;

    private PatchSettings(Context context) {
        prefs = context.getSharedPreferences("patch_settings", Context.MODE_PRIVATE);
    }

    public static PatchSettings get(Context context) {
        return new PatchSettings(context);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean("enabled", enabled).apply();
    }

    public boolean isEnabled() {
        return prefs.getBoolean("enabled", false);
    }
}
