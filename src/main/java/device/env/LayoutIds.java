package device.env;

/** Listeners told when the telemetry's layout settings change. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public interface LayoutListener {
    }
}
