/*
 * Passes the id and bundle unchanged to the stats recorder named crash.
 */
package app.bundle;

import android.os.Bundle;

import app.stats.report.Stats;

/** Sends the crash handler's own events to the stats sink. */
public final class AdSession {

    public static void send(int id, Bundle bundle) {
        Stats.forName("crash").record(id, bundle);
    }
}
