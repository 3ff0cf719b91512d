/*
 * Exposes one R id as a constant for other modules.
 */
package lib.module.app.base;

import com.weldeza.stepcount.R;

/** View ids of the "me" screen. */
public final class IdRes {
    public static final int container = R.id.misc_me_container;
}
