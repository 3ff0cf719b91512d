/*
 * Turns a throwable into a ResourceCache for a new session folder. The stack trace is kept both in
 * the memory store and as a UTF-8 file in the folder; a failed write is ignored, so the trace
 * still exists in memory.
 */
package app.bundle;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;

import crash.state.FileUtils;

/** Makes a crash's data: a new session folder holding the stack trace. */
public final class CrashBundleFactory {

    public static ResourceCache create(Context context, Throwable throwable) {
        String trace = Log.getStackTraceString(throwable);
        ResourceCache bundle = new ResourceCache(CrashFiles.createSessionDir(context), trace);
        byte[] data = trace.getBytes(StandardCharsets.UTF_8);
        bundle.getMemoryStore().putFile(ResourceCache.STACK_FILE, data);
        try {
            FileUtils.writeBytes(data, new File(bundle.getSessionDir(), ResourceCache.STACK_FILE));
        } catch (Exception ignore) {
        }
        return bundle;
    }
}
