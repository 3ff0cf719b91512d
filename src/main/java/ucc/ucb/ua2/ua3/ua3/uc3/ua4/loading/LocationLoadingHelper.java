package ucc.ucb.ua2.ua3.ua3.uc3.ua4.loading;

import android.content.Context;

import app.weather.util.DialogUtil;

/**
 * Keeps a single shared dialog. show() reuses it while it is still showing, so its context is kept
 * until dismiss() clears it or it is closed and a later show() replaces it.
 */
public class LocationLoadingHelper {
    public static LocationLoadingDialog loadingDialog;

    public static void dismiss() {
        DialogUtil.dismissDialog(loadingDialog);
        loadingDialog = null;
    }

    public static void show(Context context) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LocationLoadingDialog(context, true);
        }
        DialogUtil.showDialog(loadingDialog);
        // Restarts the bobbing animation on every show.
        loadingDialog.startAnimation();
    }
}
