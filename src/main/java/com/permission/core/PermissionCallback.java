/*
 * onGranted must be implemented; onDenied has an empty default, so implementers that override only
 * onGranted hear nothing on denial.
 */
package com.permission.core;

import java.util.List;

/** The answer to a permission request: the granted and the denied permissions. */
public interface PermissionCallback {
    void onGranted(List<String> granted, boolean allGranted);

    default void onDenied(List<String> denied, boolean allDenied) {
    }
}
