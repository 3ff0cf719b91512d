/*
 * Builds a runtime permission request in steps. A static with() takes an activity, or a fragment's
 * activity. add() and permissions() then collect the names, and request() ends the chain. When
 * every collected permission is already granted, request calls onGranted at once. Otherwise it
 * adds a headless RequestFragment that holds the missing names and the callback. That fragment
 * asks the system in onCreate, then sorts the answer into granted and denied, removes itself and
 * calls the callback once.
 */
package com.permission.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime permission requests over Android's own permission API: the permissions not yet granted
 * are requested from a headless fragment of the activity, and the callback gets the granted and
 * the denied ones.
 */
public final class PermissionUtils {
    private final FragmentActivity activity;
    /**
     * LinkedHashSet keeps the order of adding and drops duplicates, so a permission named in two
     * groups is asked only once.
     */
    private final Set<String> permissions = new LinkedHashSet<>();

    private PermissionUtils(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionUtils with(FragmentActivity activity) {
        return new PermissionUtils(activity);
    }

    public static PermissionUtils with(Fragment fragment) {
        // requireActivity throws when the fragment is not attached, so this must be called after
        // the fragment has an activity.
        return new PermissionUtils(fragment.requireActivity());
    }

    public PermissionUtils add(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionUtils permissions(String[][] groups) {
        for (String[] group : groups) permissions.addAll(Arrays.asList(group));
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only permissions not yet granted are handed to the fragment. When none are missing,
     * including when nothing was added at all, the callback gets every collected name and true,
     * and no fragment is created.
     */
    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        // The fragment is added under the tag "permission_request", and its own onCreate issues
        // the system request. commitAllowingStateLoss lets this go through even after the activity
        // has saved its state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** Asks once it is attached and hands the answer on. */
    public static final class RequestFragment extends Fragment {
        /**
         * Both fields are set by request before the fragment is added. A fragment rebuilt by the
         * system from saved state has them null.
         */
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A rebuilt fragment has no names to ask for and no callback, so it removes itself
            // without asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The request code is fixed at 1, and the result handler does not check it.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
            }
            // An empty answer would otherwise leave both lists empty and look like success, so
            // every name that was asked is counted as denied instead.
            if (names.length == 0) {
                // An interrupted request answers with no names: all that was asked stays denied.
                denied.addAll(Arrays.asList(permissions));
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // onGranted runs only when nothing was denied. For onDenied, the flag is true when
            // nothing at all was granted. For example, fine granted and coarse denied gives
            // onDenied([coarse], false).
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
            } else {
                callback.onDenied(denied, granted.isEmpty());
            }
        }
    }
}
