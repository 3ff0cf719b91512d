/*
 * A boxed Boolean kept for the process's life: null until first set, then true or false.
 */
package com.weldeza.stepcount.splash.state;

/** Whether the splash has reported the cloud launch type in this process. */
public final class SplashCloudState {
    public static Boolean reported;

    private SplashCloudState() {
    }
}
