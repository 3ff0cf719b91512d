/*
 * Holds the host activity through a weak reference, so it never keeps a destroyed activity from
 * being collected.
 */
package com.app.feature.home.helper;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Keeps the home screen that popups over the home tabs are shown on, while it lives. */
public final class HomePopupManager {
    public static final HomePopupManager INSTANCE = new HomePopupManager();

    private WeakReference<Activity> host;

    public void attach(Activity activity) {
        host = new WeakReference<>(activity);
    }

    public void detach(Activity activity) {
        // Only the activity currently held is cleared; a detach from an older host after a newer
        // one attached leaves the newer one in place.
        if (host != null && host.get() == activity) host = null;
    }
}
