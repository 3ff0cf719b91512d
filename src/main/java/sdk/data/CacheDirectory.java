package sdk.data;

import android.content.Context;

import java.io.File;

/** Where downloaded config blobs are kept: one file per name in the app's files directory. */
public final class CacheDirectory {
    private CacheDirectory() {
    }

    public static File getDirectory(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }
}
