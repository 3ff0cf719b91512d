package lib.permission.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Runtime permission requests of a fragment through Android's activity-result API. */
public final class PermissionUtils {
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private PermissionUtils(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionUtils with(Fragment fragment) {
        return new PermissionUtils(fragment);
    }

    public static boolean isGranted(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public PermissionUtils request(String permission) {
        permissions.add(permission);
        return this;
    }

    /** Asks for the permissions not yet granted; the callback gets the granted and the denied ones. */
    public void callback(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(fragment.getContext(), p)) missing.add(p);
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = fragment.requireActivity().getActivityResultRegistry().register(
                "permission#" + System.identityHashCode(this), new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String p : permissions) (isGranted(fragment.getContext(), p) || Boolean.TRUE.equals(result.get(p)) ? granted : denied).add(p);
                    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                    if (!denied.isEmpty()) callback.onDenied(denied, false);
                });
        holder[0].launch(missing.toArray(new String[0]));
    }
}
