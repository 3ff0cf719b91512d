/*
 * A singleton reached through Companion whose getInstance returns itself; the top activity is read
 * from AppContext. exitOnDoubleBack keeps the time of the last back press, and the $default entry
 * puts in 2000 when the mask's first bit is set.
 */
package com.app.core.lifecycle;

import android.app.Activity;
import android.os.SystemClock;

import app.core.env.AppContext;
import kotlin.jvm.functions.Function0;

/** The running activities (kept by AppContext's tracker), the hot-start mark and the double-back exit. */
public final class AppManager {
    public static final AppManager Companion = new AppManager();

    private boolean hotStart;
    private long lastBackPress;

    public AppManager getInstance() {
        return this;
    }

    public Activity getTopActivity() {
        return AppContext.get().getCurrentActivity();
    }

    public void setHotStart(boolean hotStart) {
        this.hotStart = hotStart;
    }

    /** A first back press runs onFirstPress; a second one within the interval finishes the top activity. */
    public void exitOnDoubleBack(long interval, Function0<?> onFirstPress) {
        long now = SystemClock.elapsedRealtime();
        // lastBackPress of 0 means no first press is pending. With interval 2000, presses at 10
        // 000 and 11 500 finish the top activity, while a second press at 12 500 counts as a new
        // first press.
        if (lastBackPress != 0 && now - lastBackPress <= interval) {
            // Cleared before finishing, so a third quick press starts the count over.
            lastBackPress = 0;
            Activity top = getTopActivity();
            if (top != null) top.finish();
            return;
        }
        lastBackPress = now;
        onFirstPress.invoke();
    }

    public static void exitOnDoubleBack$default(AppManager manager, long interval, Function0<?> onFirstPress, int mask, Object marker) {
        manager.exitOnDoubleBack((mask & 1) != 0 ? 2000L : interval, onFirstPress);
    }
}
