/*
 * Reads its system property as a long, falling back to 30 000 when it is unset or not a number.
 */
package com.app.feature.config;

/** The home screen's settings: how long the app stays in the background before a return counts as a hot start. */
public final class HomeConfig {
    public static final HomeConfig INSTANCE = new HomeConfig();

    public long getBackgroundInterval() {
        return Long.getLong("stepcount.home.background.interval", 30_000L);
    }
}
