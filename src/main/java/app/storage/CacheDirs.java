package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getDirPath(Context context, boolean toExternal, boolean isCache) {
            File dir;
            String str;
            String str2;
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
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
                    str2 = StringDecoder.decode("");
                } else {
                    str = dir.getAbsolutePath();
                    str2 = StringDecoder.decode("");
                }
            } else {
                if (isCache) {
                    dir = context.getCacheDir();
                    str = StringDecoder.decode("");
                } else {
                    dir = context.getFilesDir();
                    str = StringDecoder.decode("");
                }
                Intrinsics.checkNotNullExpressionValue(dir, str);
                if (!toExternal) {
                    str = dir.getPath();
                    str2 = StringDecoder.decode("");
                } else {
                    str = dir.getAbsolutePath();
                    str2 = StringDecoder.decode("");
                }
            }
            Intrinsics.checkNotNullExpressionValue(str, str2);
            return str;
        }
    }
}
