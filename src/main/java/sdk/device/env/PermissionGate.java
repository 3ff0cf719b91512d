package sdk.device.env;

import com.permission.core.PermissionSets;
import com.permission.core.PermissionUtils;

import app.core.env.AppContext;

/** Whether the start still has to ask for its permissions: one of the default set is not granted. */
public final class PermissionGate {
    private PermissionGate() {
    }

    public static boolean needsPermissions() {
        for (String permission : PermissionSets.Default.permissions) {
            if (!PermissionUtils.isGranted(AppContext.getContext(), permission)) return true;
        }
        return false;
    }
}
