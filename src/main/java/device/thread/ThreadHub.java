/*
 * Creates and starts the HandlerThread on the first call. The synchronized getter makes concurrent
 * first callers share one thread, and this class never quits it.
 */
package device.thread;

import android.os.HandlerThread;

/** The one shared background thread with a looper, started on first use. */
public final class ThreadHub {
    private static HandlerThread thread;

    private ThreadHub() {
    }

    public static synchronized HandlerThread getThread() {
        if (thread == null) {
            thread = new HandlerThread(ThreadHub.class.getSimpleName());
            thread.start();
        }
        return thread;
    }
}
