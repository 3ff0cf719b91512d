/*
 * Holds one provider in a static field; register replaces any earlier one, and provider stays null
 * until register is first called.
 */
package device.widget;

import app.core.env.AppContext;

/** Where the widgets find their config values: the provider that the telemetry registers. */
public final class WidgetRegistry {
    public static Provider provider;

    private WidgetRegistry() {
    }

    public static void register(Provider value) {
        provider = value;
    }

    public interface Provider {
        String resolve(String key, String fallback);

        String resolve(String key, String fallback, String listName);

        void post(AppContext.StringCallback callback, String... keys);
    }
}
