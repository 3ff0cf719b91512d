/*
 * Converts dp and sp to pixels using the display metrics of the given context.
 */
package common.weather.ui.widget.hour.chart.util;

import android.content.Context;
import android.util.TypedValue;

/** Unit conversion of the hourly chart (the Float forms take fractional dp/sp). */
public class PendingRegistry {

    public static int dpToPxFloat(Context context, float dp) {
        // The int cast truncates: 10 dp at density 2.75 is 27.5 px and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        // dpToPx and dpToPxInt give the same truncated result as dpToPxFloat.
        return dpToPxFloat(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dpToPxFloat(context, dp);
    }

    public static float spToPxFloat(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        // Truncates the scaled float as well; sp also follows the user's font scale.
        return (int) spToPxFloat(context, sp);
    }
}
