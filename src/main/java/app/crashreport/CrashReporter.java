package app.crashreport;

import android.app.Application;
import android.util.Log;

/**
 * Installs the crash handler once: an uncaught exception is logged with its thread before the
 * previous handler gets it. The crash-report process is the one named with the ":crash" suffix.
 */
public final class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();
    public static final CrashReporter instance = INSTANCE;

    private boolean installed;

    private CrashReporter() {
    }

    public synchronized void init(Application app) {
        if (installed) return;
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("CrashReporter", "crash in " + thread.getName() + " of " + app.getPackageName(), error);
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    public boolean isCrashProcess(String processName) {
        return processName != null && processName.endsWith(":crash");
    }
}
