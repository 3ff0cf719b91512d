/*
 * Every broadcast it receives, whatever its intent, becomes a CONFIG_CHANGED event queued on the
 * handler with the cooldown kept, so a burst of broadcasts refreshes the settings at most once per
 * cooldown.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The main process's receiver of the config broadcasts: each is a config change for the telemetry thread. */
public final class ActionReceiver extends BroadcastReceiver {
    private final MessageHandler handler;

    public ActionReceiver(MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MessageHandler.dispatch(handler, TelemetryEvent.CONFIG_CHANGED);
    }
}
