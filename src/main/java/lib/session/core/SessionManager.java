/*
 * A singleton that runs each added callback's onStart at once and posts complete to the main
 * thread after the current timeout. Whichever timer fires first completes every callback waiting
 * at that moment.
 */
package lib.session.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Waits for the app's session: a callback is started at once and completed when the timeout ends. */
public final class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();

    public interface Callback {
        void onStart();

        void onComplete();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new ArrayList<>();
    public long timeout;

    public void setTimeout(long millis) {
        timeout = millis;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
        callback.onStart();
        // The delay is read now, so setTimeout affects only callbacks added after it.
        handler.postDelayed(this::complete, timeout);
    }

    public void complete() {
        // Copying and clearing first means a callback added from inside onComplete waits for its
        // own timer instead of joining this loop.
        List<Callback> done = new ArrayList<>(callbacks);
        callbacks.clear();
        for (Callback c : done) {
            c.onComplete();
        }
    }
}
