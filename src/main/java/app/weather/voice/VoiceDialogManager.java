package app.weather.voice;

import android.content.Context;

import app.weather.util.DialogUtil;

public class VoiceDialogManager {

    /**
     * One dialog is shared by all callers. show() reuses it while it is showing, and makes a new
     * one once it is closed or dismiss() has cleared it.
     */
    public static LoadingDialog dialog;

    public static void dismiss() {
        DialogUtil.dismissDialog(dialog);
        dialog = null;
    }

    public static void show(Context context, String message) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new LoadingDialog(context, true);
        }

        dialog.setContent(message);

        DialogUtil.showDialog(dialog);
    }
}
