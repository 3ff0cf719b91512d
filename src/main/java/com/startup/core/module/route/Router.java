/*
 * Starts ARouter for the app; start must run with the Application before any route or provider is
 * looked up through ARouter.
 */
package com.startup.core.module.route;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/** Starts the router for the screens that the splash opens (ARouter keeps a single start). */
public final class Router {
    private Router() {
    }

    public static void start(Application application) {
        ARouter.init(application);
    }
}
