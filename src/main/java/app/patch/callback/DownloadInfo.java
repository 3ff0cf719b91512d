/*
 * Describes one download: the source URL and the expected hex digest string that the downloaded
 * bytes must match.
 */
package app.patch.callback;

public interface DownloadInfo {

    String getUrl();

    String getMd5();
}
