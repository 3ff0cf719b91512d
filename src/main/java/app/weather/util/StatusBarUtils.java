/*
 * Sets the layout flags that let content draw behind the status bar and then colours the bar, so
 * page content starts under it.
 */
package app.weather.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/** Lays the page under a status bar of the given colour. */
public class StatusBarUtils {

    public static void applyStatusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }
}
