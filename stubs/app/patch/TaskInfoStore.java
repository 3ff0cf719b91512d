// Stand-in for the update SDK, which is not served here: remembers each install it started (update id, target
// version, time, file) so that the package-added broadcast can be matched to it.
package app.patch;

import android.content.Context;
import android.content.SharedPreferences;

import core.upgrade.model.UpdateInfo;

public final class TaskInfoStore {

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("update_tasks", Context.MODE_PRIVATE);
    }

    public static void save(Context context, String pkg, UpdateInfo info) {
        prefs(context).edit().putString(pkg + ".id", info.id).putInt(pkg + ".version", info.versionCode)
                .putLong(pkg + ".time", System.currentTimeMillis()).putString(pkg + ".path", info.localPath)
                .putInt(pkg + ".progress", 100).apply();
    }

    public static String getPendingKey(Context context, String pkg) {
        return prefs(context).getString(pkg + ".id", null);
    }

    public static int getStoredVersion(Context context, String pkg) {
        return prefs(context).getInt(pkg + ".version", Integer.MIN_VALUE);
    }

    public static long getTimestamp(Context context, String pkg) {
        return prefs(context).getLong(pkg + ".time", 0L);
    }

    public static TaskInfo loadInfo(Context context, String pkg) {
        TaskInfo task = new TaskInfo();
        task.id = getPendingKey(context, pkg);
        task.path = prefs(context).getString(pkg + ".path", null);
        task.progress = prefs(context).getInt(pkg + ".progress", -1);
        return task;
    }

    public static void clearInfo(Context context, String pkg) {
        prefs(context).edit().remove(pkg + ".id").remove(pkg + ".version").remove(pkg + ".time")
                .remove(pkg + ".path").remove(pkg + ".progress").apply();
    }
}
