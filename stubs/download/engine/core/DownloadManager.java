// Stand-in for the relocated download-manager library download.engine.core (not served here):
// creates download tasks and runs them on a small thread pool; listeners are called on the main
// thread.
package download.engine.core;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManager {

    public static final DownloadManager INSTANCE = new DownloadManager();

    public ExecutorService executor = Executors.newFixedThreadPool(3);
    public final Set<String> running = ConcurrentHashMap.newKeySet();
    public final AtomicInteger finished = new AtomicInteger();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public DownloadTask createTask(String url) {
        return new DownloadTask(url);
    }

    /** Stops every running download. */
    public static void cancel(Context context) {
        INSTANCE.executor.shutdownNow();
        INSTANCE.executor = Executors.newFixedThreadPool(3);
        INSTANCE.running.clear();
    }

    public void taskDone() {
        synchronized (finished) {
            finished.incrementAndGet();
            finished.notifyAll();
        }
    }
}
