/*
 * Passes each relayed event to one settable listener, or drops it when none is set.
 */
package app.device.bridge;

import android.os.Bundle;

/** Hands events that other modules raise, under their own reporting name, to one listener. */
public final class EventRelay {

    public interface Listener {
        void onEvent(String name, int id, Bundle param);
    }

    public static volatile Listener listener;

    public static void setListener(Listener value) {
        listener = value;
    }

    public static void relay(String name, int id, Bundle param) {
        // Read once into a local, so a listener cleared by another thread between the check and
        // the call cannot lead to a call on null.
        Listener l = listener;
        if (l != null) {
            l.onEvent(name, id, param);
        }
    }
}
