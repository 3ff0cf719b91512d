// Stand-in for booster's ShadowToast (com.didiglobal.booster:booster-android-instrument-toast), not
// served here. Called members only: shows the toast.
package com.didiglobal.booster.instrument;

import android.widget.Toast;

public final class ShadowToast {
    private ShadowToast() {
    }

    public static void show(Toast toast) {
        // This shows the toast directly, without booster's Android 7.1 crash guard.
        toast.show();
    }
}
