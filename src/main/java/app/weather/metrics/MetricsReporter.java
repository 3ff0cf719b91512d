/*
 * Runs one measurement off the main thread on the disk-IO executor. A ValueSource fetches three
 * floats, and report stores them in the static fields and then sends them, with the current
 * network type, to AnalyticsTracker.
 */
package app.weather.metrics;

import android.annotation.SuppressLint;

import androidx.arch.core.executor.ArchTaskExecutor;

import app.weather.util.AnalyticsTracker;
import app.weather.util.NetworkUtil;

import app.core.env.AppContext;

public class MetricsReporter {

    /**
     * Each field stays -1.0 until the first background report finishes.
     */
    public static float first = -1.0F;
    public static float second = -1.0F;
    public static float third = -1.0F;

    @SuppressLint("RestrictedApi")
    public static void report() {
        ArchTaskExecutor.getInstance().executeOnDiskIO(new Runnable() {
            @Override
            public void run() {
                ValueSource src = new ValueSource("https://www.baidu.com/");
                ValueTriplet tri = src.fetch();
                first = tri.getFirst();
                second = tri.getSecond();
                third = tri.getThird();

                AnalyticsTracker.track(String.valueOf(first), String.valueOf(second), String.valueOf(third), NetworkUtil.currentNetworkType(AppContext.getContext()));
            }
        });
    }

}
