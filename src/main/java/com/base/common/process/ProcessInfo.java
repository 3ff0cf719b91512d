/*
 * Exposes the process name and configuration values through AppContext, plus a launch type read
 * from a system property; instance and INSTANCE name the same object and getValue() is an alias of
 * launchType.
 */
package com.base.common.process;

import app.core.env.AppContext;

/**
 * The process and the cloud-side launch values (one home for every ProcessInfo import). This host
 * has no cloud config: the launch type comes from the setting {@code stepcount.launch.type}
 * (0 full mode, 1 limited mode; default 0) and each other value is its default.
 */
public final class ProcessInfo {
    public static final ProcessInfo instance = new ProcessInfo();
    public static final ProcessInfo INSTANCE = instance;
    /** Broadcast when the cloud values change. */
    public static final String ACTION = "com.weldeza.stepcount.action.PROCESS_INFO";

    private ProcessInfo() {
    }

    public static String getProcessName() {
        return AppContext.getProcessName();
    }

    public static int launchType() {
        try {
            // Surrounding spaces are trimmed, so " 1 " gives 1; a non-numeric value gives -1,
            // which is neither of the two modes.
            return Integer.parseInt(System.getProperty("stepcount.launch.type", "0").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String getValue(String key, String defaultValue) {
        return AppContext.getString(key, defaultValue);
    }

    public static int getValue() {
        return launchType();
    }
}
