// Stand-in for booster's ShadowToast (booster-android-instrument-toast, not served here): shows the
// toast as Toast.show() does.
package com.didiglobal.booster.instrument;

import android.widget.Toast;

public class ShadowToast {

    public static void show(Toast toast) {
        toast.show();
    }
}
