/*
 * One shared object that installs the crash handler and tells the crash process apart by its name.
 */
package app.crashreport;

import android.app.Application;

import app.bundle.CrashHandler;
import crash.config.PendingRegistry;

/** Installs the crash handler for this process. */
public final class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();
    /**
     * Both names refer to the same object.
     */
    public static final CrashReporter instance = INSTANCE;

    /** The crash activities and service run in this process (see the manifest). */
    public static final String CRASH_PROCESS_SUFFIX = ":crash";

    public void init(Application app) {
        CrashHandler.installForProcess(new PendingRegistry(app));
    }

    public boolean isCrashProcess(String processName) {
        // A null name gives false. "app:crash" matches, while "app:crash2" and "app" do not.
        return processName != null && processName.endsWith(CRASH_PROCESS_SUFFIX);
    }
}
