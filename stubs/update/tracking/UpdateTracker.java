// Stand-in for the update SDK, which is not served here: reports the dialog being shown and dismissed.
package update.tracking;

import android.content.Context;

import core.upgrade.model.UpdateInfo;
import update.stats.EventBuilder;
import update.stats.EventTracker;

public final class UpdateTracker {

    public static void reportShown(Context context, UpdateInfo info) {
        EventTracker.track(67305333, EventBuilder.build("update_shown", info == null ? null : info.id), true);
    }

    public static void reportDismissed(Context context, UpdateInfo info) {
        EventTracker.track(67305333, EventBuilder.build("update_dismissed", info == null ? null : info.id), true);
    }
}
