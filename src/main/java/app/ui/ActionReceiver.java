package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.startup3.StringDecoder;
import app.stepcount.service.PrefsStore;

public class ActionReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            PrefsStore.setRebaseFlag(true);
        }
    }
}
