/*
 * Callback that receives the local file once a download has completed successfully.
 */
package app.patch.callback;

import java.io.File;

public interface DownloadCallback {

    void onDownloaded(File file);
}
