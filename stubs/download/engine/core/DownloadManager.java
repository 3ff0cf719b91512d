// Stand-in for the relocated download-manager library download.engine.core (not served here):
// creates download tasks and runs them on a small thread pool; listeners are called on the main
// thread.
package download.engine.core;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManager {

    public static final DownloadManager INSTANCE = new DownloadManager();

    public ExecutorService executor = Executors.newFixedThreadPool(3);
    /** Target path of each running download -> tasks for the same file waiting for it. */
    public final Map<String, List<DownloadTask>> running = new ConcurrentHashMap<>();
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
