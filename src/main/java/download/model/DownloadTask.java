/*
 * A plain holder of three public fields with no behaviour.
 */
package download.model;

/** One download: its row id in the download provider, its URL and the file it is saved to. */
public class DownloadTask {
    public long id;
    public String url;
    public String path;
}
