// Stand-in for the update SDK, which is not served here: what the app hands the SDK at start: its switches,
// loaders and UI. Members the app does not override keep the SDK's plain behaviour.
package base.config.session;

import android.app.Dialog;
import android.content.Context;

import app.patch.CacheManager;
import core.upgrade.DownloadTask;
import core.upgrade.ImageLoader;
import core.upgrade.model.UpdateInfo;

public abstract class UpdateSession {

    public abstract boolean isEnabled(Context context);

    public boolean canShow(Context context) {
        return isEnabled(context);
    }

    public CacheManager createCache() {
        return null;
    }

    /** The notification icon. */
    public int getLayoutId() {
        return 0;
    }

    /** The app's own update dialog; null for the SDK's plain one. */
    public Dialog createUi(Context context, UpdateInfo info) {
        return null;
    }

    public String getDefaultTitle() {
        return "";
    }

    public ImageLoader getImageLoader() {
        return null;
    }

    public DownloadTask getDownloadTask() {
        return null;
    }

    /** The official download page, from the system property stepcount.web.url. */
    public String getWebUrl() {
        return System.getProperty("stepcount.web.url", "http://localhost:8793/") + "web/download";
    }
}
