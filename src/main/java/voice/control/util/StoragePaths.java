/*
 * Works out the root directory for voice files and caches it.
 */
package voice.control.util;

import android.os.Environment;
import android.text.TextUtils;

import app.core.env.AppContext;

public class StoragePaths {

    public static String baseDir;

    /**
     * 解析资源目录
     */
    public static String resolveBaseDir() {
        String targetDir;
        // Uses the app-specific external files directory when external storage is mounted and that
        // directory resolves; otherwise uses internal storage with the voice path appended.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && AppContext.getContext().getExternalFilesDir(VoicePaths.getWeatherPath()) != null) {
            targetDir = AppContext.getContext().getExternalFilesDir(VoicePaths.getWeatherPath()).getAbsolutePath();
        } else {
            targetDir = AppContext.getContext().getFilesDir().getAbsolutePath() + VoicePaths.getWeatherPath();
        }
        return targetDir;
    }

    /**
     * 获取目录
     */
    public static String getBaseDir() {
        // Resolved on the first call only, so later storage changes are not picked up.
        if (TextUtils.isEmpty(baseDir)) {
            baseDir = resolveBaseDir();
        }
        return baseDir;
    }
}
