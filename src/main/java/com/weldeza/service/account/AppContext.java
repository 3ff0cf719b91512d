/*
 * Keeps one process-wide instance holding two flags and a list of activities; register and
 * unregister maintain the list, and reset finishes every listed activity before clearing the list
 * and the flags.
 */
package com.weldeza.service.account;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The account/activity singleton: whether the signed-in user is a VIP, whether the splash is
 * active, and the activities it has been told about; {@link #reset} forgets them (consent refused).
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private final List<Activity> activities = new ArrayList<>();
    private boolean vip;
    private boolean active;

    public static AppContext get() {
        return INSTANCE;
    }

    public boolean isVip() {
        return vip;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void register(Activity activity) {
        // The contains check keeps each activity listed once, however often it registers.
        if (!activities.contains(activity)) activities.add(activity);
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    public void reset() {
        // Loops over a copy so the list can change, for example through unregister, while
        // activities are being finished.
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities already finishing are skipped, so finish is not called on them again.
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
        vip = false;
        active = false;
    }
}
