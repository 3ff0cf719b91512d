/*
 * Collects what a crash handler needs at start: the Application that identity is read from, a live
 * plugin list that callers add to, two fixed switches and an optional handler. Identity values are
 * fetched fresh on each call from the package manager or FileUtils, with nothing cached.
 */
package crash.config;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import crash.state.FileUtils;
import extension.crash.plugin.CrashPlugin;

/** What the crash handler is started with: the application, its identity, plugins and switches. */
public class PendingRegistry {
    private final Application application;
    private final List<CrashPlugin> plugins = new ArrayList<>();
    private Thread.UncaughtExceptionHandler customHandler;

    public PendingRegistry(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public List<CrashPlugin> getPlugins() {
        // Returns the list itself, so plugins a caller adds to it are the ones the handler sees.
        return plugins;
    }

    public String getOwnProcessName() {
        // getOwnProcessName and getProcessName return the same value.
        return FileUtils.currentProcessName();
    }

    public String getProcessName() {
        return FileUtils.currentProcessName();
    }

    public String getAppPackageName() {
        return application.getPackageName();
    }

    public String getAppName() {
        ApplicationInfo info = application.getApplicationInfo();
        // loadLabel gives the manifest label, or the package name when none is set, and valueOf
        // makes it a String.
        return String.valueOf(info.loadLabel(application.getPackageManager()));
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo packageInfo() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** Crash events go to the stats sink. */
    public boolean isBundleEnabled() {
        return true;
    }

    /** A crash in the foreground process opens the crash activity; otherwise the service takes it. */
    public boolean canShowActivity() {
        return true;
    }

    public boolean hasCustomHandler() {
        // null means no custom handler; setCustomHandler(null) clears it again.
        return customHandler != null;
    }

    public Thread.UncaughtExceptionHandler getCustomHandler() {
        return customHandler;
    }

    public void setCustomHandler(Thread.UncaughtExceptionHandler handler) {
        customHandler = handler;
    }
}
