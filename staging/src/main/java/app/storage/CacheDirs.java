package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.core.util.text.TextCodec;

import uc7.ud5.ua5.uc0_2;
import uc7.ud5.ua5.uc5_2;

/**
 * <p>Obtain the directories of cache or files</p>
 * The external directories are used when the external storage is in the expected state.
 *
 */
public final class CacheDirs {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(uc0_2 marker) {
            this();
        }

        public final String getDirPath(Context context, boolean toExternal, boolean isCache) {
            File dir;
            String str;
            String str2;
            uc5_2.¤(context, TextCodec.decode(""));
            if (StorageInfo.Companion.matchesExternalStorageState()) {
                if (isCache) {
                    dir = context.getExternalCacheDir();
                } else {
                    dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                }
                if (dir == null) {
                    return "";
                }
                if (!toExternal) {
                    str = dir.getPath();
                    str2 = TextCodec.decode("");
                } else {
                    str = dir.getAbsolutePath();
                    str2 = TextCodec.decode("");
                }
            } else {
                if (isCache) {
                    dir = context.getCacheDir();
                    str = TextCodec.decode("");
                } else {
                    dir = context.getFilesDir();
                    str = TextCodec.decode("");
                }
                uc5_2.£(dir, str);
                if (!toExternal) {
                    str = dir.getPath();
                    str2 = TextCodec.decode("");
                } else {
                    str = dir.getAbsolutePath();
                    str2 = TextCodec.decode("");
                }
            }
            uc5_2.£(str, str2);
            return str;
        }
    }
}
