package sdk.app.info.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.env.AppContext;

/** The stats engine's own preferences. */
public final class SharedPreferenceStore {

    static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("stats", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
