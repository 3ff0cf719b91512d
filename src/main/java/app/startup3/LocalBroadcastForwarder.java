package app.startup3;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a local broadcast for each event reported by the watcher.
 */
public final class LocalBroadcastForwarder extends Lambda<Unit> implements Function1<String, Unit> {
    public final Application application;

    public LocalBroadcastForwarder(Application application) {
        super(1);
        this.application = application;
    }

    @Override
    public Unit invoke(String p) {
        Intrinsics.checkNotNullParameter(p, StringDecoder.decode(""));
        LocalBroadcastManager localMgr = LocalBroadcastManager.getInstance(application);
        Intent intent2 = new Intent();
        intent2.setAction(StringDecoder.decode(""));
        localMgr.sendBroadcast(intent2);
        return Unit.INSTANCE;
    }
}
