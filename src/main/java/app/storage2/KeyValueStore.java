/*
 * A static wrapper over the MMKV instance in KvHolder.kv. The typed put and get overloads pick
 * MMKV's encode or decode by the type of the value or default, and the named putX/getX methods
 * only forward to them. KvHolder.kv must already be set, by the provider or by init, before any
 * accessor runs, because kv() simply reads it.
 */
package app.storage2;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import storage.KvHolder;

/**
 * The app's key/value store over the MMKV instance that {@code app.ui.TemplateToolsProvider} opens
 * (mode 2, multi-process) into {@link KvHolder#kv}; {@link #init} opens it the same way when the
 * provider has not run yet. Callers reach it statically or through INSTANCE/instance/Companion/store.
 */
public final class KeyValueStore {
    /**
     * All four aliases are the same object; the instance holds no state, since every method is
     * static.
     */
    public static final KeyValueStore INSTANCE = new KeyValueStore();
    public static final KeyValueStore instance = INSTANCE;
    public static final KeyValueStore Companion = INSTANCE;
    public static final KeyValueStore store = INSTANCE;

    private KeyValueStore() {
    }

    public static void init(Context context) {
        // The guard keeps a store the provider already opened, so it is not opened a second time.
        if (KvHolder.kv == null) {
            MMKV.initialize(context);
            KvHolder.kv = MMKV.defaultMMKV(2, "YOUR_MMKV_CRYPT_KEY");
        }
    }

    /**
     * There is no null check here, so every accessor below needs init or the provider to have run
     * first.
     */
    private static MMKV kv() {
        return KvHolder.kv;
    }

    public static boolean contains(String key) {
        return kv().containsKey(key);
    }

    public static void put(String key, boolean value) {
        kv().encode(key, value);
    }

    public static void put(String key, int value) {
        kv().encode(key, value);
    }

    public static void put(String key, long value) {
        kv().encode(key, value);
    }

    public static void put(String key, float value) {
        kv().encode(key, value);
    }

    public static void put(String key, double value) {
        kv().encode(key, value);
    }

    public static void put(String key, String value) {
        kv().encode(key, value);
    }

    /**
     * The type of the default picks the decoder: get(k, 0) reads an int and get(k, 0L) reads a
     * long, so read with the type used to write.
     */
    public static boolean get(String key, boolean defaultValue) {
        return kv().decodeBool(key, defaultValue);
    }

    public static int get(String key, int defaultValue) {
        return kv().decodeInt(key, defaultValue);
    }

    public static long get(String key, long defaultValue) {
        return kv().decodeLong(key, defaultValue);
    }

    public static float get(String key, float defaultValue) {
        return kv().decodeFloat(key, defaultValue);
    }

    public static double get(String key, double defaultValue) {
        return kv().decodeDouble(key, defaultValue);
    }

    public static String get(String key, String defaultValue) {
        return kv().decodeString(key, defaultValue);
    }

    /**
     * The named forms only select an overload: putBoolean(k, true) is exactly put(k, true).
     */
    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static void putLong(String key, long value) {
        put(key, value);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    /**
     * With no default given, a missing key reads as 0.
     */
    public static long getLong(String key) {
        return get(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    /**
     * With no default given, a missing key reads as 0f.
     */
    public static float getFloat(String key) {
        return get(key, 0f);
    }

    public static String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    /**
     * With no default given, a missing key reads as false.
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }
}
