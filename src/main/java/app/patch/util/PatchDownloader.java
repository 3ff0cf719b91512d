/*
 * Downloads a patch file over HTTP, checks its digest and hands the file to a callback, trying up
 * to three times. download lazily creates one shared DownloadManagerImpl. That manager wraps each
 * request in a DownloadTask and runs it as a background Task, dropping any request that arrives
 * while another is in flight. A task streams the response body into the target file while feeding
 * the same bytes to a MessageDigest, then compares the hex result with DownloadInfo.getMd5. The
 * callback fires only after a matching attempt, and it runs on the background thread.
 */
package app.patch.util;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.base.runtime.util.TextCodec;
import app.common.io.util.IoUtil;
import app.patch.callback.DownloadCallback;
import app.patch.callback.DownloadInfo;
import app.startup3.StringDecoder;
import bolts.Continuation;
import bolts.Task;

@SuppressLint("LongLogTag")
public final class PatchDownloader {

    /**
     * Created on first use; because it is public and not final, it can be replaced before download
     * is called.
     */
    public static Downloader downloader;

    public static void download(DownloadInfo info, File file, DownloadCallback callback) {
        if (downloader == null) {
            downloader = new DownloadManagerImpl();
        }
        downloader.download(info, file, callback);
    }

    public interface Downloader {

        void download(DownloadInfo info, File file, DownloadCallback callback);
    }

    public static final class DownloadManagerImpl implements Downloader {

        /**
         * Holds the running task or null. compareAndSet on it works as a single-slot lock, so at
         * most one download runs per manager.
         */
        public final AtomicReference<DownloadTask> task = new AtomicReference<>(null);

        public final OkHttpClient client;

        public DownloadManagerImpl() {
            // One client, reused by every task this manager creates.
            this.client = new OkHttpClient.Builder().build();
        }

        @Override
        public final void download(DownloadInfo info, File file, DownloadCallback callback) {
            DownloadTask task = new DownloadTask(client, info, file, callback);
            // 同一时间只允许一个下载任务
            if (this.task.compareAndSet(null, task)) {
                // A request made while another task is in flight is dropped without ever calling
                // its callback.
                Task.callInBackground(task).continueWith(new Continuation<Object, Object>() {
                    @Override
                    public final Object then(Task<Object> runner) {
                        // Clears the slot only if it still holds this task, whether the task
                        // succeeded, failed or threw, so the next download can start.
                        DownloadManagerImpl.this.task.compareAndSet(task, null);
                        return null;
                    }
                });
            }
        }
    }

    public static final class DownloadTask implements Callable<Object> {

        public OkHttpClient client;
        public final File file;
        public DownloadInfo info;
        public DownloadCallback callback;

        public DownloadTask(OkHttpClient client, DownloadInfo info, File file, DownloadCallback callback) {
            this.client = client;
            this.info = info;
            this.file = file;
            this.callback = callback;
        }

        @Override
        public final Object call() {
            boolean downloaded = false;
            // Three attempts with waits of 1 s, 2 s and 3 s after each failed one, so a fully
            // failed task takes at least 6 s plus transfer time.
            for (int i = 0; i < 3; ++i) {
                downloaded = tryDownload();
                if (downloaded) {
                    break;
                } else {
                    SystemClock.sleep(1000 * (i + 1));
                }
            }
            // After three failures the callback is never called and no other signal reports the
            // failure.
            if (downloaded) {
                callback.onDownloaded(file);
            }
            return null;
        }

        public final boolean tryDownload() {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));

                // Opening the stream truncates the file, so each retry starts from an empty file
                // rather than appending to a partial one.
                fos = new FileOutputStream(file);
                Call call = client.newCall(new Request.Builder()
                        .url(info.getUrl())
                        .build());
                is = call.execute().body().byteStream();
                // The same bytes go to the file and to the digest, so the hash covers exactly what
                // was written.
                byte[] bytes = new byte[1024];
                int read;
                while ((read = is.read(bytes)) > 0) {
                    fos.write(bytes, 0, read);
                    digest.update(bytes, 0, read);
                }

                // The digest is hex-encoded by TextCodec.toHex and compared case-sensitively with
                // the expected string.
                String realMd5 = TextCodec.toHex(digest.digest());
                String expectedMd5 = info.getMd5();
                if (realMd5 != null && realMd5.equals(expectedMd5)) {
                    return true;
                } else {
                    return false;
                }
            } catch (IOException | NoSuchAlgorithmException e) {
                // Network, file and unknown-algorithm failures are reported; anything else, such
                // as a null response body, fails the attempt silently.
                PatchReporter.reportQuietly(StringDecoder.decode(""), e.getMessage());
                return false;
            } catch (Exception e) {
                return false;
            } finally {
                // Both streams are closed on every path, including failures, so the next attempt
                // can reopen the file.
                if (fos != null) {
                    IoUtil.closeQuietly(fos);
                }
                if (is != null) {
                    IoUtil.closeQuietly(is);
                }
            }
        }
    }

}
