/*
 * Keeps the crash handler's state in one private SharedPreferences file, writing each change with
 * commit so it is on disk before the method returns. Counts and times are read by key with a
 * default. shouldRecord and isSameVersion both read their stored value and then update it, so each
 * call changes what the next one sees.
 */
package app.bundle;

import android.content.Context;
import android.content.SharedPreferences;

/** The crash handler's saved state: last crash time, crash counts, version and upload marks. */
public final class SessionManager {
    static final String PREFS = "crash_session";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static long get(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static int get(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    /** Stored under the key the handler reads the last crash time from. */
    public static void setLastCrash(Context context, long time) {
        prefs(context).edit().putLong("", time).commit();
    }

    /** A caught exception is recorded at most once a minute. */
    public static boolean shouldRecord(Context context) {
        long now = System.currentTimeMillis();
        // Example: after a record at 100000 ms, a call at 130000 returns false (30000 < 60000)
        // without moving the mark, and a call at 160000 returns true and stores 160000.
        if (now - get(context, "last_record", 0L) < 60 * 1000) {
            return false;
        }
        prefs(context).edit().putLong("last_record", now).commit();
        return true;
    }

    /** Whether this run has the version of the previous one; remembers this run's version. */
    public static boolean isSameVersion(Context context, String versionName, int versionCode) {
        String version = versionName + "/" + versionCode;
        // The version is stored as name/code, for example "1.2/12"; the first run finds none and
        // gets false.
        boolean same = version.equals(prefs(context).getString("version", null));
        prefs(context).edit().putString("version", version).commit();
        return same;
    }

    public static void setUploadTime(Context context, long time) {
        prefs(context).edit().putLong("upload_time", time).commit();
    }

    public static long getExpiry(Context context) {
        return get(context, "expiry", 0L);
    }

    public static void setRecoveryPending(Context context, boolean pending) {
        prefs(context).edit().putBoolean("recovery_pending", pending).commit();
    }

    public static void markRecovered(Context context) {
        setRecoveryPending(context, false);
    }

    public static void clear(Context context) {
        // Removes every key, the version included, so the next isSameVersion returns false.
        prefs(context).edit().clear().commit();
    }
}
