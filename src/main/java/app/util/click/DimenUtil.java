/*
 * Converts dp to pixels using the context's display metrics.
 */
package app.util.click;

import android.content.Context;
import android.util.TypedValue;

/** dp to pixels. */
public final class DimenUtil {

    /**
     * Scales dp by screen density, so 16 dp at density 2.0 gives 32 px; the result is not rounded.
     */
    public static float toPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
