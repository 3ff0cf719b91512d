/*
 * Gives a static alias for the tracking fragment's layout resource id.
 */
package app.module.template.res;

import com.weldeza.stepcount.R;

public final class Layouts {
    public static final int fragmentTracking = R.layout.steps_fragment_tracking;
}
