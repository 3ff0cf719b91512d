/*
 * Shows or dismisses a dialog only when it is non-null and its context is not a finishing
 * Activity, and swallows any Throwable raised along the way.
 */
package app.weather.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * DialogUtil
 *
 */

public class DialogUtil {
    /**
     * 显示
     *
     * @param dialog
     */
    public static void showDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            Context context = dialog.getContext();
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            // Skipping a dialog that is already visible means repeated calls still show it only
            // once.
            if (dialog.isShowing()) {
                return;
            }
            dialog.show();
        } catch (Throwable tr) {
        }
    }

    /**
     * 关闭
     *
     * @param dialog
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            Context context = dialog.getContext();
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }

            // Only a showing dialog is dismissed; a hidden one is left untouched.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable tr) {
        }
    }
}
