/*
 * A static slot holding one listener. getListener returns null until PatchManager.install sets it,
 * and any later set replaces it.
 */
package app.patch2;

import app.patch.callback.PatchListener;

/** The patch listener that the app-state receiver tells when a check is due (set at install). */
public final class PatchHolder {
    private static PatchListener<?> listener;

    private PatchHolder() {
    }

    public static void setListener(PatchListener<?> value) {
        listener = value;
    }

    public static PatchListener<?> getListener() {
        return listener;
    }
}
