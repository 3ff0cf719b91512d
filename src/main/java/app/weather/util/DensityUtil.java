/*
 * Converts dp and sp to whole pixels through the display metrics of the context's resources,
 * reports the screen size, and checks location permission and location providers. dipToPx, dp,
 * dp2px and sp2px are aliases that end in the same two conversions.
 */
package app.weather.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** dp/sp conversion, screen size and location checks of the weather pages (one home). */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        // applyDimension returns a float that the cast truncates: 1.5 dp at density 2.0 gives 3,
        // but 0.4 dp at density 1.5 gives 0, not 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int sp(Context context, float sp) {
        // sp also follows the user's font size setting, so equal dp and sp values can give
        // different pixels; the cast truncates here too.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** {width, height} in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width comes first, then height, as the display metrics report them at the time of the
        // call.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static boolean hasLocationPermission(Context context) {
        // Either fine or coarse is enough, so true does not mean precise location is granted.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the device's location service (GPS or network) is on. */
    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as off; either the GPS or the network provider being on
        // counts as on.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isLocationEnabled(Context context) {
        return isLocationServiceEnabled(context);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return sp(context, sp);
    }
}
