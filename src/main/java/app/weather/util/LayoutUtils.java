/*
 * Looks up the platform's status_bar_height dimension and returns its pixel size, or 0 when the
 * resource is not found.
 */
package app.weather.util;

import android.content.Context;

/** Height of the status bar, for the pages that draw under it. */
public class LayoutUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
