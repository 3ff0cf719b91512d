/*
 * Ignores the intent's contents: any broadcast makes UsageSettings read its values again and
 * notify the listeners of the keys that changed.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Each process's receiver of the refresh broadcasts: reads its settings again. */
public final class CacheBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        UsageSettings.refresh();
    }
}
