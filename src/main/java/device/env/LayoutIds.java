package device.env;

/** Listeners told when the telemetry's layout settings change. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public interface LayoutListener {
    }

    public static final java.util.List<LayoutListener> listeners = new java.util.ArrayList<LayoutListener>();

    public static void register(LayoutListener listener) {
        listeners.add(listener);
    }
}
