/*
 * Provides static helpers for named private SharedPreferences files. Every read and write opens
 * the file from the Context passed in, and writes use apply. Several methods are aliases of get or
 * put with other names or argument orders.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences by file name and key (weather settings, city list, location fix). */
public class PrefsUtil {

    /**
     * init stores the application context, not the one passed in, so an activity is never held
     * here; the helpers below do not read this field.
     */
    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static SharedPreferences prefs(Context context, String file) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String file, String key, String def) {
        return prefs(context, file).getString(key, def);
    }

    /**
     * The static type of value or def picks the overload: put(ctx, f, k, "true") stores a String,
     * and reading that key back with getBoolean throws ClassCastException.
     */
    public static boolean get(Context context, String file, String key, boolean def) {
        return prefs(context, file).getBoolean(key, def);
    }

    /**
     * Same as the boolean get above, under a typed name.
     */
    public static boolean getBoolean(Context context, String file, String key, boolean def) {
        return get(context, file, key, def);
    }

    public static int getInt(Context context, String file, String key, int def) {
        return prefs(context, file).getInt(key, def);
    }

    public static void put(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static void put(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    /**
     * Alias of the String put.
     */
    public static void write(Context context, String file, String key, String value) {
        put(context, file, key, value);
    }

    public static void putInt(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).apply();
    }

    /**
     * Alias of the boolean put.
     */
    public static void setBooleanPref(Context context, String file, String key, boolean value) {
        put(context, file, key, value);
    }

    /** Key before file, as the city list's callers pass them. */
    public static void setPref(Context context, String key, String file, String value) {
        put(context, file, key, value);
    }

    /**
     * Takes the same swapped order as setPref: key first, then file, then default.
     */
    public static String getPref(Context context, String key, String file, String def) {
        return get(context, file, key, def);
    }

    /**
     * Another alias of the String put, with the file-then-key order.
     */
    public static void putString(Context context, String file, String key, String value) {
        put(context, file, key, value);
    }
}
