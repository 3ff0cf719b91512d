/*
 * Wraps the download engine's DownloadManager in a singleton that fetches one file per call and
 * reports the outcome through PlaybackCallback. download creates a task for the URL, points it at
 * the target path, attaches a listener and starts it. cancel goes through DownloadManager with the
 * stored application context. start only obtains the DownloadManager instance, so the engine
 * exists before the first download.
 */
package voice.control.util;

import android.content.Context;

import download.engine.core.AdSession;
import download.engine.core.DownloadManager;
import download.engine.core.DownloadTask;

/**
 * 灵动语音下载器
 */
public class VoiceDownloader {

    public static VoiceDownloader sInstance;

    public Context context;

    public VoiceDownloader(Context context) {
        this.context = context;
    }

    /**
     * 获取实例化对象
     */
    public static VoiceDownloader getInstance(Context context) {
        if (sInstance == null) {
            synchronized (VoiceDownloader.class) {
                if (sInstance == null) {
                    // The application context is kept so the singleton does not hold an Activity.
                    sInstance = new VoiceDownloader(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * 取消下载
     */
    public void cancel() {
        DownloadManager.cancel(this.context);
    }

    /**
     * 开始下载
     */
    public void download(String url, String path, PlaybackCallback callback) {
        AdSession listener = new AdSession() {
            // A warning is reported to the callback as completion, the same as onCompleted.
            @Override
            public void onWarn(DownloadTask task) {
                // A null callback is allowed; the task still runs, but no one is told the outcome.
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onCompleted(DownloadTask task) {
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onError(DownloadTask task, Throwable e) {
                if (callback != null) {
                    callback.onError();
                }
            }

            // Progress, pending and paused events are not forwarded.
            @Override
            public void onProgress(DownloadTask task, int total, int current) {
            }

            @Override
            public void onPending(DownloadTask task, int total, int current) {
            }

            @Override
            public void onPaused(DownloadTask task, int total, int current) {
            }
        };
        DownloadTask task = DownloadManager.getInstance().createTask(url);
        task.setPath(path, true);
        task.setListener(listener);
        task.start();
    }

    /**
     * 回调接口
     */
    public interface PlaybackCallback {

        /**
         * 异常
         */
        void onError();

        /**
         * 完成
         */
        void onComplete();
    }

    /** Makes the download engine ready before the first clip is asked for. */
    public void start() {
        // The result is discarded; the call is made for its side effect of obtaining the manager
        // instance.
        DownloadManager.getInstance();
    }
}
