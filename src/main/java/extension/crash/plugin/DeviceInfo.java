/*
 * Both figures are read through the Application held by the launch parameters: ActivityManager's
 * availMem and StatFs on the files folder. Each is a snapshot taken at the moment of the call.
 */
package extension.crash.plugin;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StatFs;

import crash.config.PendingRegistry;

/** Device figures that go into a crash report. */
public final class DeviceInfo {

    /** Free memory in bytes. */
    public static long availableMemory(PendingRegistry launchParam) {
        ActivityManager am = (ActivityManager) launchParam.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }

    /** Free space of the app's data folder in bytes. */
    public static long storageSize(PendingRegistry launchParam) {
        return new StatFs(launchParam.getApplication().getFilesDir().getPath()).getAvailableBytes();
    }
}
