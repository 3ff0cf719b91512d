// Stand-in for the update SDK, which is not served here: a lock file, so that only one update check runs at a time.
package update.stats;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class DownloadLock {
    private final File file;

    public DownloadLock(Context context, String dir, String name) {
        file = new File(dir, name);
    }

    public boolean tryAcquire() {
        try {
            return file.createNewFile();
        } catch (Exception e) {
            return false;
        }
    }

    public void onBusy() {
        Log.i("DownloadLock", "busy: " + file);
    }

    public void release() {
        file.delete();
    }
}
