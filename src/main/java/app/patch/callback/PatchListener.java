/*
 * A download callback that the app-state receiver also notifies through onComplete.
 */
package app.patch.callback;

public interface PatchListener<T> extends DownloadCallback {

    void onComplete();

}
