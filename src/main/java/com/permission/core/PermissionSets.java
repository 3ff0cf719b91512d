/*
 * Holds arrays of permission names grouped in nested classes; Default has a single entry, read
 * phone state.
 */
package com.permission.core;

import android.Manifest;

/** The permission groups the app asks for. */
public final class PermissionSets {
    private PermissionSets() {
    }

    /** What the splash asks for once a day: the device state the ad SDK reads. */
    public static final class Default {
        public static final String[] permissions = {Manifest.permission.READ_PHONE_STATE};

        private Default() {
        }
    }
}
