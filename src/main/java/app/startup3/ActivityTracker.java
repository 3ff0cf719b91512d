package app.startup3;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.weldeza.bridge.external.IExternalChannel;

import app.analytics.ChannelRegistry;
import app.core.env.AppContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Counts started activities and reports foreground and background changes.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final String BROADCAST_APP_FG =
            StringDecoder.decode("");
    private static final String BROADCAST_APP_BG =
            StringDecoder.decode("");

    public int activeCount;

    public static final class TrackerInstaller {

        public final void install(Application app) {
            Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
            ActivityTracker.installer.release(app);
            app.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        }

        public final void release(Application app) {
            ActivityTracker.release(app);
        }
    }

    static {
        StringDecoder.decode("");
    }

    public static final TrackerInstaller installer = new TrackerInstaller();
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /** Obtain the singleton instance. */
    public static final ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Release hook; does nothing. */
    public static final void release(Application app) {
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
        Intrinsics.checkNotNullParameter(a, StringDecoder.decode(""));
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        Intrinsics.checkNotNullParameter(a, StringDecoder.decode(""));
    }

    @Override
    public void onActivityPaused(Activity a) {
        Intrinsics.checkNotNullParameter(a, StringDecoder.decode(""));
    }

    @Override
    public void onActivityResumed(Activity a) {
        Intrinsics.checkNotNullParameter(a, StringDecoder.decode(""));
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
        Intrinsics.checkNotNullParameter(a, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(b, StringDecoder.decode(""));
    }

    @Override
    public void onActivityStarted(Activity a) {
        Intrinsics.checkNotNullParameter(a, StringDecoder.decode(""));

        // Ignore activities reported by the external channel
        IExternalChannel external = ChannelRegistry.getExternalChannel();
        String className = a.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(className, StringDecoder.decode(""));
        if (external.containsActivity(className)) return;

        activeCount++;
        if (activeCount == 1) {
            LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent(BROADCAST_APP_FG));
            AppContext.Companion.getInstance().setForeground(true);
        }
    }

    @Override
    public void onActivityStopped(Activity a) {
        Intrinsics.checkNotNullParameter(a, StringDecoder.decode(""));

        // Ignore activities reported by the external channel
        IExternalChannel external = ChannelRegistry.getExternalChannel();
        String className = a.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(className, StringDecoder.decode(""));
        if (external.containsActivity(className)) return;

        activeCount = Math.max(activeCount - 1, 0);
        if (activeCount == 0) {
            LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent(BROADCAST_APP_BG));
            AppContext.Companion.getInstance().setForeground(false);
        }
    }
}
