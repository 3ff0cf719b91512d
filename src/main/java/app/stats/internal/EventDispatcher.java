package app.stats.internal;

import android.os.Bundle;

import app.stats.report.Stats;

/** Hands recorded events to the stats sink; explicit-only events are not sent, as nothing asks for them. */
public final class EventDispatcher {

    public static void dispatch(String name, int id, int priority, String module, String action, Bundle param,
                                long stamp, boolean isInternal, boolean isForeground, int mode) {
        if (mode == Stats.ReportMode.EXPLICIT_ONLY.ordinal()) {
            return;
        }
        Bundle values = param != null ? param : new Bundle();
        values.putLong("time", stamp);
        values.putInt("priority", priority);
        Stats.forName(name).record(id, values);
    }
}
