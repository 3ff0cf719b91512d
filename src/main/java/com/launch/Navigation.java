/*
 * Starts the app's own launcher intent as a new task, which lets a non-activity context start it;
 * a null context or a package without a launch intent does nothing.
 */
package com.launch;

import android.content.Context;
import android.content.Intent;

/** The mine page's navigation entry: opens the app's start page. */
public final class Navigation {

    public static void open(Context context) {
        if (context == null) return;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
