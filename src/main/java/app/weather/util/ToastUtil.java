/*
 * Shows long toasts from string resources using a Context stored by init, which must run before
 * any call to show.
 */
package app.weather.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.didiglobal.booster.instrument.ShadowToast;

/**
 * 全局Toast
 *
 */

public class ToastUtil {

    public static Context context;

    public static void show(@StringRes int resId) {
        ShadowToast.show(Toast.makeText(context, resId, Toast.LENGTH_LONG));
    }

    public static void init(Context context) {
        ToastUtil.context = context;
    }
}
