/*
 * Returns the default display's width or height in pixels, taken from the context's WindowManager.
 * Callers use the single static Companion instance, for example
 * ScreenUtils.Companion.getScreenWidth(context).
 */
package app.util.screen;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenUtils {
    public static final Companion Companion = new Companion(null);

    /**
     * 屏幕尺寸工具.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is unused; this overload only delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final int getScreenHeight(Context context) {
            // Throws if context is null.
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AFkqHAZOMA=="));
            Object systemService = context.getSystemService(WindowManager.class);
            if (systemService != null) {
                WindowManager windowManager = (WindowManager) systemService;
                Point point = new Point();
                int i = Build.VERSION.SDK_INT;
                Display defaultDisplay = windowManager.getDefaultDisplay();
                // From API 17, getRealSize reports the full display, including system decoration
                // such as the navigation bar. Below that, getSize reports the area available to
                // apps, which can be smaller.
                if (i >= 17) {
                    defaultDisplay.getRealSize(point);
                } else {
                    defaultDisplay.getSize(point);
                }
                return point.y;
            }
            // Reached only when the context returns no WindowManager.
            throw new NullPointerException(StringDecoder.decode(""));
        }

        public final int getScreenWidth(Context context) {
            // Same lookup as getScreenHeight, but returns the x dimension instead of y.
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AFkqHAZOMA=="));
            Object systemService = context.getSystemService(WindowManager.class);
            if (systemService != null) {
                WindowManager windowManager = (WindowManager) systemService;
                Point point = new Point();
                int i = Build.VERSION.SDK_INT;
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (i >= 17) {
                    defaultDisplay.getRealSize(point);
                } else {
                    defaultDisplay.getSize(point);
                }
                return point.x;
            }
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }
}
