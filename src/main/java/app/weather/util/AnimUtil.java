package app.weather.util;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

/**
 * AnimUtil
 *
 */

public class AnimUtil {
    /**
     * Creates an animator over the given {@param values}.
     * {@param target} can not be null.
     */
    public static ValueAnimator createAnimator(View target, float... values) {
        // A null target is logged with a stack trace under the LauncherAnimUtils tag, then thrown.
        if (target == null) {
            final RuntimeException ex = new RuntimeException();
            Log.i("LauncherAnimUtils", "[catch]", ex);
            throw ex;
        }
        ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(values);
        return animator;
    }
}
