/*
 * Holds the abstract Binder base of the preference service. A subclass supplies storage for every
 * call. Every read, write and listener call names the preference file first, and each scalar read
 * carries the caller's default value.
 */
package app.prefs;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Binder-side bases of the preference service. */
public final class PendingRegistry {

    /** What the preference service answers through its binder, by file name and key. */
    public abstract static class PreferenceBinderBase extends Binder {
        /**
         * Each typed getter takes its default from the caller, so the service needs no fallback of
         * its own.
         */
        public abstract boolean getBoolean(String name, String key, boolean defaultValue);

        public abstract int getInt(String name, String key, int defaultValue);

        public abstract long getLong(String name, String key, long defaultValue);

        public abstract float getFloat(String name, String key, float defaultValue);

        public abstract String getString(String name, String key, String defaultValue);

        public abstract boolean contains(String name, String key);

        public abstract void remove(String name, String key);

        /**
         * Acts on the whole named file rather than a single key.
         */
        public abstract void clear(String name);

        /**
         * Takes a raw Map, so neither key nor value types are checked at compile time.
         */
        @SuppressWarnings("rawtypes")
        public abstract void putAll(String name, Map values);

        public abstract void putBoolean(String name, String key, boolean value);

        public abstract void putInt(String name, String key, int value);

        public abstract void putLong(String name, String key, long value);

        public abstract void putFloat(String name, String key, float value);

        public abstract void putString(String name, String key, String value);

        /**
         * Watches a single key of the file; the two-argument overload below watches the whole
         * file.
         */
        public abstract void registerListener(String name, String key, PreferenceCallback callback);

        public abstract void registerListener(String name, PreferenceCallback callback);

        /**
         * Each unregister overload mirrors a register overload, so a callback must be removed with
         * the same form used to add it.
         */
        public abstract void unregisterListener(String name, String key, PreferenceCallback callback);

        public abstract void unregisterListener(String name, PreferenceCallback callback);

        /**
         * Returns the file's entries as a CursorWindow, a parcelable table, rather than a Map.
         */
        public abstract CursorWindow getAllWindow(String name);

        /**
         * Puts a list of strings in one call; getStringList below reads it back under the same
         * key.
         */
        public abstract void putStringList(String name, String key, List<String> value);

        public abstract List<String> getStringList(String name, String key);

        /**
         * Takes a Bundle rather than a Map, so typed values can cross the binder as a parcelable.
         */
        public abstract void putBundle(String name, Bundle val);
    }
}
