// Stand-in for the update SDK, which is not served here: the SDK's event reporting, sent to the stats sink.
package update.stats;

import android.os.Bundle;

import app.stats.report.Stats;

public final class EventTracker {

    public static void track(int id, Bundle bundle, boolean immediately) {
        Stats.forName("update").record(id, bundle);
    }

    public static void track(int id, Bundle bundle, int priority) {
        Stats.forName("update").record(id, bundle);
    }
}
