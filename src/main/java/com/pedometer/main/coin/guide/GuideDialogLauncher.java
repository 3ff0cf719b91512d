/*
 * Shows an alert dialog with a message and an OK button; the dismiss listener, not the button,
 * marks the guide in PrefsHolder and then runs onClose, which may be null.
 */
package com.pedometer.main.coin.guide;

import android.app.Activity;
import android.app.AlertDialog;

import app.coin.sign.PrefsHolder;
import com.weldeza.stepcount.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The coin tab's one-time guide: a short note on earning coins; closing it marks the guide done. */
public final class GuideDialogLauncher {
    public static final GuideDialogLauncher INSTANCE = new GuideDialogLauncher();

    private GuideDialogLauncher() {
    }

    public void show(Activity activity, Function0<Unit> onClose) {
        if (activity == null || activity.isFinishing()) return;
        // Because marking happens on dismiss, closing by back as well as by the button counts as
        // finishing the guide.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.coin_guide_message)
                .setPositiveButton(R.string.coin_guide_ok, null)
                .setOnDismissListener(d -> {
                    PrefsHolder.INSTANCE.mark();
                    if (onClose != null) onClose.invoke();
                })
                .show();
    }
}
