/*
 * Routes every toast through ShadowToast.show instead of calling Toast.show directly.
 */
package app.weather.util;

import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

/** Shows a toast the way the rest of the app does. */
public class ToastHelper {

    public static void show(Toast toast) {
        ShadowToast.show(toast);
    }
}
