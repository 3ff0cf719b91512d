// Stand-in for the update SDK, which is not served here: the store of downloaded update files (files/update).
package app.patch;

import android.content.Context;

import java.io.File;

import core.upgrade.manager.UpdateManager;
import core.upgrade.model.UpdateInfo;

public class PatchManager {
    private final Context context;

    private PatchManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PatchManager getInstance(Context context) {
        return new PatchManager(context);
    }

    public File getPatchFile(String id) {
        return new File(new File(context.getFilesDir(), "update"), id + ".apk");
    }

    /** Drops stored files of updates that are no longer pending. */
    public void refresh(boolean force, String source) {
        UpdateInfo pending = UpdateManager.getInstance().getPending(context, context.getPackageName());
        File[] files = new File(context.getFilesDir(), "update").listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (force || pending == null || !f.getName().equals(pending.id + ".apk")) {
                f.delete();
            }
        }
    }
}
