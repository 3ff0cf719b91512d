package app.download.ui;

import app.patch.CacheManager;

/** The app's update download cache: the update SDK's own. */
public class DownloadHelper extends CacheManager {
}
