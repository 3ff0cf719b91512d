package sdk.collector.core;

/** Whether the data collector may gather device data; the app turns it off at start. */
public final class CollectorSwitch {
    private static volatile boolean enabled = true;

    private CollectorSwitch() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
