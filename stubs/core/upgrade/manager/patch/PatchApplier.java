// Stand-in for the update SDK, which is not served here: delta (diff) updates. The SDK's diff patcher is not
// rebuilt, so apply answers false and the caller takes the full-APK path.
package core.upgrade.manager.patch;

import android.content.Context;

import core.upgrade.model.UpdateInfo;

public class PatchApplier {
    public PatchApplier(Context context) {
    }

    public boolean apply(UpdateInfo info) {
        return false;
    }
}
