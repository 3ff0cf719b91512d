/*
 * Exposes one layout R constant for other modules.
 */
package lib.module.app.base;

import com.weldeza.stepcount.R;

/** Layouts of the "me" screen. */
public final class LayoutRes {
    public static final int activityMe = R.layout.misc_activity_me;
}
