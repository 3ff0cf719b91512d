// Stand-in for the relocated download-manager library download.engine.core (not served here): one
// download, saved as the URL's file name into the directory given to setPath(dir, true).
package download.engine.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String url;
    public String path;
    public boolean pathAsDirectory;
    public AdSession listener;

    public DownloadTask(String url) {
        this.url = url;
    }

    public DownloadTask setPath(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
        return this;
    }

    public DownloadTask setListener(AdSession listener) {
        this.listener = listener;
        return this;
    }

    public File target() {
        return pathAsDirectory ? new File(path, url.substring(url.lastIndexOf('/') + 1)) : new File(path);
    }

    /** A second task for a file already downloading hears onWarn (or onError) when that one ends. */
    public void start() {
        synchronized (DownloadManager.INSTANCE.running) {
            java.util.List<DownloadTask> waiting = DownloadManager.INSTANCE.running.get(target().getPath());
            if (waiting != null) {
                waiting.add(this);
                return;
            }
            DownloadManager.INSTANCE.running.put(target().getPath(), new java.util.ArrayList<>());
        }
        MAIN.post(() -> listener.onPending(this, 0, 0));
        DownloadManager.getInstance().executor.execute(this);
    }

    @Override
    public void run() {
        File out = target();
        File part = new File(out.getPath() + ".part");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() != 200) {
                throw new java.io.IOException("HTTP " + c.getResponseCode() + " for " + url);
            }
            int total = c.getContentLength();
            out.getParentFile().mkdirs();
            try (InputStream in = c.getInputStream(); OutputStream os = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n, done = 0;
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                    done += n;
                    final int current = done;
                    MAIN.post(() -> listener.onProgress(this, total, current));
                }
            }
            if (!part.renameTo(out)) {
                throw new java.io.IOException("cannot move " + part);
            }
            finish(null);
        } catch (Exception e) {
            part.delete();
            finish(e);
        }
    }

    public void finish(Exception e) {
        java.util.List<DownloadTask> waiting;
        synchronized (DownloadManager.INSTANCE.running) {
            waiting = DownloadManager.INSTANCE.running.remove(target().getPath());
        }
        MAIN.post(() -> {
            if (e == null) {
                listener.onCompleted(this);
            } else {
                listener.onError(this, e);
            }
            if (waiting != null) {
                for (DownloadTask other : waiting) {
                    if (e == null) {
                        other.listener.onWarn(other);
                    } else {
                        other.listener.onError(other, e);
                    }
                }
            }
        });
        DownloadManager.getInstance().taskDone();
    }
}
