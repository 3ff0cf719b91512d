/*
 * Static helpers that check, request and explain runtime permissions and open the system location
 * or app-details settings. The weather hosts ask for location through requestLocationPermission
 * and test the answer with isAllGranted; allGranted and openSettings are plain aliases.
 */
package app.weather.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/** Runtime permissions and the settings pages of the weather pages (one home). */
public class PermissionUtil {

    public static final int REQUEST_LOCATION = 1;

    /**
     * True only if every listed permission is granted; an empty array gives true, unlike
     * isAllGranted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllGranted(int[] grantResults) {
        // An empty result array, as the platform delivers when a request is interrupted, counts as
        // not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean allGranted(int[] grantResults) {
        return isAllGranted(grantResults);
    }

    /**
     * True as soon as any one permission needs a rationale; an empty array gives false.
     */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String p : permissions) {
            if (activity.shouldShowRequestPermissionRationale(p)) {
                return true;
            }
        }
        return false;
    }

    /** Asks for the location permission with request code 1, the code the weather hosts handle. */
    public static void requestLocationPermission(Activity activity) {
        // Fine and coarse are asked for together, so the user may grant only coarse, which
        // DensityUtil.hasLocationPermission still accepts.
        activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    public static void openLocationSettings(Activity activity) {
        // A null activity is ignored, so callers can pass a host that may already be gone.
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    public static void openAppSettings(Activity activity) {
        if (activity != null) {
            // The package URI opens this app's own details page rather than the general settings
            // list.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    public static void openSettings(Activity activity) {
        openAppSettings(activity);
    }

    /**
     * Same rule as the activity version, asked through the fragment instead.
     */
    public static boolean shouldShowRationale(androidx.fragment.app.Fragment fragment, String[] permissions) {
        for (String p : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(p)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
