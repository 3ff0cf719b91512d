// Stand-in for the update SDK, which is not served here: the update pending for a package, paired with its downloaded file.
package core.upgrade.model;

import android.content.Context;
import android.util.Pair;

import java.io.File;

import core.upgrade.manager.UpdateManager;

public final class UpdateInfoFactory {

    public static Pair<UpdateInfo, File> fromPackage(Context context, String pkg) {
        UpdateInfo info = UpdateManager.getInstance().getPending(context, pkg);
        return new Pair<>(info, info != null && info.hasLocalFile() ? new File(info.localPath) : null);
    }
}
