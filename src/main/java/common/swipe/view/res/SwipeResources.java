/*
 * Exposes the swipe handle's two drawable ids from the app's R under this package.
 */
package common.swipe.view.res;

import com.weldeza.stepcount.R;

/** The swipe handle's images (app.ui.SwipeHandleView). */
public final class SwipeResources {
    public static final int backgroundResId = R.drawable.steps_swipe_background;
    public static final int handleResId = R.drawable.steps_swipe_handle;
}
