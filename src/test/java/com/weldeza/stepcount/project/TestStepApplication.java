/*
 * Seeds ARouter's route cache before the normal application start, turning any seeding failure
 * into an IllegalStateException so the test run stops at once.
 */
package com.weldeza.stepcount.project;

import app.core.RouteCache;

/**
 * Robolectric starts this in place of the manifest's StepApplication (its "Test" name): the same
 * start, after ARouter's route cache is filled with the build's generated route classes, as ARouter's
 * dex scan fills it on a device.
 */
public class TestStepApplication extends StepApplication {
    @Override
    public void onCreate() {
        try {
            RouteCache.seed(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
