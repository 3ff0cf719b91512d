// Stand-in for the relocated download-manager library download.engine.core (not served here):
// the listener of a download task.
package download.engine.core;

public abstract class AdSession {

    public abstract void onPending(DownloadTask task, int total, int current);

    public abstract void onProgress(DownloadTask task, int total, int current);

    public abstract void onPaused(DownloadTask task, int total, int current);

    public abstract void onCompleted(DownloadTask task);

    public abstract void onError(DownloadTask task, Throwable e);

    /** The same file is already being downloaded or is complete. */
    public abstract void onWarn(DownloadTask task);
}
