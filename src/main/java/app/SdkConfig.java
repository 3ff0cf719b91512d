/*
 * Holds the mode chosen at construction; it never changes afterwards, and NONE_MODE is the only
 * value.
 */
package app;

/** How the telemetry is started: its mode. */
public final class SdkConfig {
    public enum Mode { NONE_MODE }

    private final Mode mode;

    public SdkConfig(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }
}
