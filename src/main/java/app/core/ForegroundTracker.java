package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.weldeza.bridge.external.IExternalChannel;

import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.startup3.StringDecoder;

import app.core.env.AppContext;

import kotlin.jvm.internal.Intrinsics;

/**
 * Measures the time since {@link #markStart()} (restarted when the tracked Activity resumes)
 * and reports it together with whether exactly one non-excluded Activity is started.
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public final Activity activity;
    public long startTime;

    public int activeCount;

    public ForegroundTracker(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        this.activity = activity;
        AppContext.getApplication().registerActivityLifecycleCallbacks(this);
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
        if (Intrinsics.areEqual(activity, a) && startTime > 0) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        Intrinsics.checkNotNullParameter(a, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(outState, StringDecoder.decode(""));
    }

    @Override
    public void onActivityStarted(Activity a) {
        Intrinsics.checkNotNullParameter(a, StringDecoder.decode(""));
        IExternalChannel ch = ChannelRegistry.getExternalChannel();
        String name = a.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
        if (ch.containsActivity(name)) return;
        activeCount++;
    }

    @Override
    public void onActivityStopped(Activity a) {
        Intrinsics.checkNotNullParameter(a, StringDecoder.decode(""));
        IExternalChannel ch = ChannelRegistry.getExternalChannel();
        String name = a.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
        if (ch.containsActivity(name)) return;
        activeCount = Math.max(activeCount - 1, 0);
    }

    public void unregister() {
        try {
            AppContext.getApplication().unregisterActivityLifecycleCallbacks(this);
        } catch (Exception ignored) {}
    }

    public void report(boolean fromBack, boolean fromResume) {
        if (startTime <= 0) return;

        long duration = SystemClock.elapsedRealtime() - startTime;

        EventTracker.track(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(fromBack ? "" : fromResume ? "" : ""),
                null,
                null,
                null,
                duration,
                null,
                StringDecoder.decode(activeCount == 1 ? "" : ""),
                null,
                null
        );
    }

    public void markStart() {
        startTime = SystemClock.elapsedRealtime();
    }

}
