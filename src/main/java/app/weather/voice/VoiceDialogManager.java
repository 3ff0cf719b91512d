package app.weather.voice;

import android.content.Context;

import app.weather.util.DialogUtil;

public class VoiceDialogManager {

    /**
     * One dialog is shared by all callers. show() reuses it until dismiss() clears it.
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
