/*
 * Starting goes through CompanionObject.start, which points a copy of the intent at this service;
 * onStartCommand then rebroadcasts a further copy inside the package and stops itself.
 */
package org.cc.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.core.env.AppContext;

/**
 * The main process's service that other processes start: it wakes the main process and hands
 * each intent that carries an action on as a package broadcast to the main process's receivers.
 */
public final class CCService extends Service {
    public static final CompanionObject Companion = new CompanionObject();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            // Clearing the component turns the copy into an implicit broadcast matched by its
            // action, and setPackage limits it to this app's receivers; the incoming intent itself
            // is not changed.
            sendBroadcast(new Intent(intent).setComponent(null).setPackage(getPackageName()));
        }
        // stopSelf with startId stops the service only if no newer start has arrived, and
        // START_NOT_STICKY keeps it from being restarted after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final class CompanionObject {
        public void start(Intent intent) {
            Context context = AppContext.getContext();
            context.startService(new Intent(intent).setClass(context, CCService.class));
        }
    }
}
