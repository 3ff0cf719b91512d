/*
 * Keeps one process-wide listener in a volatile static field and forwards each finished trace to
 * it.
 */
package app.net;

/** The one listener of finished request traces. */
public final class RequestMonitor {

    public static volatile RequestListener listener;

    public static void setListener(RequestListener value) {
        listener = value;
    }

    public static void finished(RequestTrace trace) {
        // Reads the field once into a local, so a concurrent setListener(null) cannot land between
        // the check and the call.
        RequestListener l = listener;
        if (l != null) {
            l.onRequestFinished(trace);
        }
    }
}
