// Stand-in for the update SDK, which is not served here: the app's hooks into the SDK's update download.
package core.upgrade;

public interface DownloadTask {
    void clearPending();

    void onNotifyInstall();

    void onDirectPatch();

    void onStoreInstall();
}
