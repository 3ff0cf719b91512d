/*
 * Receives broadcasts and, when the intent's action equals TelemetryManager's action field,
 * forwards a NETWORK_CHANGED event through TelemetryManager.sendEvent; a null intent never
 * matches.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class ActionMatchReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String value = intent == null ? null : intent.getAction();
        if (TextUtils.equals(TelemetryManager.getAction(), value)) {
            TelemetryManager.INSTANCE.sendEvent(TelemetryEvent.NETWORK_CHANGED);
        }
    }
}
