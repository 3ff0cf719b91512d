/*
 * Resolves a string resource and hands it to ToastCompat with the given duration; a null context
 * shows nothing.
 */
package app.util;

import android.content.Context;

import app.ui.toast.ToastCompat;

/** Shows a short message from a string resource (the left-count and back-press notices). */
public final class ResultCache {
    private ResultCache() {
    }

    public static void show(Context context, int resId, int duration) {
        if (context != null) ToastCompat.show(context, context.getString(resId), duration);
    }

    /** Default-argument form: mask bit 4 keeps the short duration. */
    public static void show(Context context, int resId, int duration, int mask, Object marker) {
        // With mask 5 the bit is set and the duration becomes 0; with mask 0 the caller's duration
        // is used. marker is ignored.
        show(context, resId, (mask & 4) != 0 ? 0 : duration);
    }
}
