// Stand-in for Tencent MMKV (com.tencent:mmkv): its native library cannot load on the JVM host, so
// it is not served here. Called members only; values are kept in memory and persisted to a file in
// the app's files dir (files/mmkv/<id>) after every write. As in MMKV, an empty key is refused: a
// setter stores nothing and answers false, a getter answers the caller's default.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static File rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (Exception ignored) {
            }
        }
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    /**
     * The mode and cryptKey are ignored here: unlike MMKV, which opens the default store in that
     * process mode and encrypted with that key, this stub always opens the plain "mmkv.default"
     * file.
     */
    public static synchronized MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        File file = new File(rootDir, id);
        MMKV kv = instances.get(file.getAbsolutePath());
        if (kv == null) {
            kv = new MMKV(file);
            instances.put(file.getAbsolutePath(), kv);
        }
        return kv;
    }

    private synchronized boolean put(String key, String typed) {
        if (key == null || key.isEmpty()) return false;
        values.setProperty(key, typed);
        try (FileOutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private synchronized String raw(String key) {
        if (key == null || key.isEmpty()) return null;
        return values.getProperty(key);
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "i" + value);
    }

    public boolean encode(String key, long value) {
        return put(key, "l" + value);
    }

    public boolean encode(String key, float value) {
        return put(key, "f" + value);
    }

    public boolean encode(String key, double value) {
        return put(key, "d" + value);
    }

    public boolean encode(String key, String value) {
        return put(key, "s" + value);
    }

    /** Numbers and booleans share one encoding (as MMKV's varints do): either reads the other. */
    private Double number(String key) {
        String v = raw(key);
        if (v == null || v.startsWith("s")) return null;
        if (v.startsWith("b")) return Boolean.parseBoolean(v.substring(1)) ? 1d : 0d;
        try {
            return Double.parseDouble(v.substring(1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Double n = number(key);
        return n == null ? defaultValue : n != 0;
    }

    public int decodeInt(String key, int defaultValue) {
        Double n = number(key);
        return n == null ? defaultValue : n.intValue();
    }

    public long decodeLong(String key, long defaultValue) {
        String v = raw(key);
        if (v != null && v.startsWith("l")) return Long.parseLong(v.substring(1));
        Double n = number(key);
        return n == null ? defaultValue : n.longValue();
    }

    public float decodeFloat(String key, float defaultValue) {
        Double n = number(key);
        return n == null ? defaultValue : n.floatValue();
    }

    public double decodeDouble(String key, double defaultValue) {
        Double n = number(key);
        return n == null ? defaultValue : n;
    }

    public String decodeString(String key, String defaultValue) {
        String v = raw(key);
        return v == null || !v.startsWith("s") ? defaultValue : v.substring(1);
    }

    public boolean containsKey(String key) {
        return raw(key) != null;
    }
}
