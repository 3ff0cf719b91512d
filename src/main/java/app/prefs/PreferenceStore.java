/*
 * Provides static, typed access to named private SharedPreferences files. Each call opens the file
 * through PrefsUtil.prefs and reads, or edits and applies, a single key. putAll and putBundle
 * batch many entries into one editor, choosing each setter by the value's runtime type in put.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

/** Preference reads and writes by file name and key, behind the preference service. */
public final class PreferenceStore {

    /**
     * Opens the file by name in private mode through PrefsUtil. The platform caches the instance
     * per name, so repeated calls here are cheap.
     */
    static SharedPreferences prefs(Context context, String name) {
        return PrefsUtil.prefs(context, name);
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defaultValue) {
        return prefs(context, name).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String name, String key, int defaultValue) {
        // Like every typed getter here, throws ClassCastException when the key holds another type.
        // The default is returned only when the key is absent.
        return prefs(context, name).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String name, String key, long defaultValue) {
        return prefs(context, name).getLong(key, defaultValue);
    }

    public static float getFloat(Context context, String name, String key, float defaultValue) {
        return prefs(context, name).getFloat(key, defaultValue);
    }

    public static String getString(Context context, String name, String key, String defaultValue) {
        return prefs(context, name).getString(key, defaultValue);
    }

    public static Set<String> getStringSet(Context context, String name, String key) {
        // Uses a null default, so an absent key yields null rather than an empty set.
        return prefs(context, name).getStringSet(key, null);
    }

    public static Map<String, ?> getAll(Context context, String name) {
        // The map comes from the platform and must not be modified by the caller.
        return prefs(context, name).getAll();
    }

    public static boolean contains(Context context, String name, String key) {
        return prefs(context, name).contains(key);
    }

    public static void remove(Context context, String name, String key) {
        // apply updates memory at once and writes to disk in the background with no result.
        // Readers in this process see the change immediately.
        prefs(context, name).edit().remove(key).apply();
    }

    public static void clear(Context context, String name) {
        // Removes every key in the named file, leaving the file itself in place.
        prefs(context, name).edit().clear().apply();
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String name, String key, int value) {
        prefs(context, name).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String name, String key, long value) {
        prefs(context, name).edit().putLong(key, value).apply();
    }

    public static void putFloat(Context context, String name, String key, float value) {
        prefs(context, name).edit().putFloat(key, value).apply();
    }

    public static void putString(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }

    public static void putStringSet(Context context, String name, String key, Set<String> value) {
        prefs(context, name).edit().putStringSet(key, value).apply();
    }

    /** Writes each entry of the map by its value's type; other types are skipped. */
    public static void putAll(Context context, String name, Map<String, ?> values) {
        // Uses one editor for the whole map, so all entries land in a single apply.
        SharedPreferences.Editor editor = prefs(context, name).edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            // Null values match no instanceof check in put and are skipped.
            put(editor, entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /** Writes each entry of the bundle by its value's type; other types are skipped. */
    public static void putBundle(Context context, String name, Bundle bundle) {
        SharedPreferences.Editor editor = prefs(context, name).edit();
        for (String key : bundle.keySet()) {
            // Bundle values of other types, such as double or arrays, are dropped by put.
            put(editor, key, bundle.get(key));
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    static void put(SharedPreferences.Editor editor, String key, Object value) {
        // The runtime type picks the setter: Integer 5 goes to putInt, Long 5L to putLong, and
        // Double 5.0 to nothing. Integer and Long are never widened into each other.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            // Writes any Set as a string set; its element type is not checked here.
            editor.putStringSet(key, (Set<String>) value);
        }
    }
}
