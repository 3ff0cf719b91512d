/*
 * Refreshes UsageSettings when run. A run that asks for cooldown is skipped if the previous run
 * was less than COOLDOWN_MS earlier; the first run always goes ahead.
 */
package app.broadcast;

import android.content.Context;

/** The telemetry thread's work on an event: reading the settings again, at most once per cooldown unless forced. */
public class CooldownTask {
    public static final long COOLDOWN_MS = 60_000L;

    public final Context context;
    private long lastRun = Long.MIN_VALUE;

    public CooldownTask(Context context) {
        this.context = context;
    }

    /** Runs at time now (ms) unless, with cooldown, it ran less than COOLDOWN_MS before; says whether it ran. */
    public boolean run(long now, boolean cooldown) {
        // Example: after a run at 10000, a cooldown run at 50000 is skipped (40000 < 60000), while
        // one at 70000 runs; a run without cooldown always runs and restarts the window.
        if (cooldown && lastRun != Long.MIN_VALUE && now - lastRun < COOLDOWN_MS) {
            return false;
        }
        lastRun = now;
        UsageSettings.refresh();
        return true;
    }
}
