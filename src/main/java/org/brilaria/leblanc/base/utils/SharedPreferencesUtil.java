/*
 * Reads and writes boolean flags in one private preferences file. The file is opened on the first
 * get or put call through the application context and held in a static field, so later calls reuse
 * it. Each flag is stored under the name of its Key constant.
 */
package org.brilaria.leblanc.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesUtil {
    public static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();
    public static SharedPreferences preferences;

    /**
     * The constant names are the stored keys, so renaming a constant or letting a shrinker rename
     * it would orphan values already saved.
     */
    @Keep
    public enum Key {
        AGREE_TO_PRIVACY_POLICY_BOOLEAN
    }

    public static final SharedPreferences getPreferences() {
        return preferences;
    }

    public static final void setPreferences(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    @MainThread
    public final boolean getBoolean(Context context, Key key, boolean orDefault) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // Opens the file only once; mode 0 is MODE_PRIVATE. The application context keeps the
        // cached instance from holding on to an activity.
        if (getPreferences() == null) {
            setPreferences(context.getApplicationContext().getSharedPreferences("SharedPrefs_Leblanc", 0));
        }
        SharedPreferences preferences2 = getPreferences();
        Intrinsics.checkNotNull(preferences2);
        // Returns orDefault when the key has never been written.
        return preferences2.getBoolean(key.name(), orDefault);
    }

    @MainThread
    public final void putBoolean(Context context, Key key, boolean orDefault) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        if (getPreferences() == null) {
            setPreferences(context.getApplicationContext().getSharedPreferences("SharedPrefs_Leblanc", 0));
        }
        SharedPreferences preferences2 = getPreferences();
        Intrinsics.checkNotNull(preferences2);
        SharedPreferences.Editor editorEdit = preferences2.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        editorEdit.putBoolean(key.name(), orDefault);
        // apply writes asynchronously, and the in-memory value updates at once, so a getBoolean
        // right after this sees the new value.
        editorEdit.apply();
    }
}
