package lib.hotpatch.core.app.helper;

import android.content.Context;

/** The patch switches: whether the app restarts itself after a patch is applied (off unless set). */
public final class PatchConfig {
    private final Context context;

    private PatchConfig(Context context) {
        this.context = context;
    }

    public static PatchConfig with(Context context) {
        return new PatchConfig(context);
    }

    public boolean isRestartEnabled() {
        return context.getSharedPreferences("patch_settings", Context.MODE_PRIVATE).getBoolean("restart", false);
    }
}
