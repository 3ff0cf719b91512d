/*
 * Reads and writes single values in the private weather_store preferences of the app context.
 * Every call fetches the preferences again, and writes use apply, so they return before the value
 * reaches disk while later reads in the process already see it.
 */
package app.weather.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.env.AppContext;

/** The weather module's own preference file (save times of cached weather, location times). */
public class PrefStore {

    public static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("weather_store", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }
}
