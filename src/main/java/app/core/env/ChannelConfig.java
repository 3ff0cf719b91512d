/*
 * A constant switch: isEnabled always answers true, so every caller that checks it takes the
 * enabled path.
 */
package app.core.env;

/** Whether this build's channel asks for the start permissions (at most once a day); it does. */
public final class ChannelConfig {
    private ChannelConfig() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
