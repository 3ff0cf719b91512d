/*
 * Runs as a started, non-bindable service. Each start command reports true to the static volatile
 * listener and asks the system to restart the service if it is killed.
 */
package app.service.core.impl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** The app's background service; its listener is told whether it runs. */
public class BackgroundService extends Service {

    public interface Listener {
        void onResult(boolean running);
    }

    public static volatile Listener listener;

    public static void init(Context context) {
        // Starts the service, which calls onStartCommand; the listener set through setListener
        // then hears about it.
        context.startService(new Intent(context, BackgroundService.class));
    }

    public static void setListener(Listener value) {
        listener = value;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reads the field once into a local, so a concurrent setListener(null) cannot land between
        // the check and the call.
        Listener l = listener;
        if (l != null) {
            l.onResult(true);
        }
        // START_STICKY makes the system recreate the service after killing it and call
        // onStartCommand again with a null intent, which reports true once more.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so binding is refused and the service can only be started.
        return null;
    }
}
