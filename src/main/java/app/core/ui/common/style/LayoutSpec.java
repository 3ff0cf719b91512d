/*
 * Layout params for a loading style's items: a FrameLayout placement plus one padding applied on
 * all sides.
 */
package app.core.ui.common.style;

import android.widget.FrameLayout;

/** Where a loading style places one of its item layouts inside its loading view. */
public final class LayoutSpec {
    private LayoutSpec() {
    }

    /** Frame placement plus an inner padding (px). */
    public static class Params extends FrameLayout.LayoutParams {
        /**
         * In pixels, and 0 unless set.
         */
        public int padding;

        public Params(int width, int height) {
            super(width, height);
        }
    }
}
