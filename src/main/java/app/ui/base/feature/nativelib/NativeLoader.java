package app.ui.base.feature.nativelib;

import android.content.Context;

/** Loads the 7z extractor's native library once; where it is not present the extractor runs without it. */
public class NativeLoader {

    public static boolean loaded;

    public static synchronized void load(Context ctx) {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            System.loadLibrary("un7z");
        } catch (Throwable ignored) {
            // no native library on this host
        }
    }
}
