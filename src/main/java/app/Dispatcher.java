/*
 * A singleton front for TelemetryManager: resolve reads a config string through it, from a named
 * list when one is given, and post registers a key listener with it. The nested interfaces are the
 * callback shapes its callers implement.
 */
package app;

import app.broadcast.TelemetryManager;

/** The telemetry's config to the rest of the app: values by key, and listeners told of changed keys. */
public final class Dispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private Dispatcher() {
    }

    public String resolve(String key, String fallback) {
        return TelemetryManager.readString(key, fallback);
    }

    public String resolve(String key, String fallback, String listName) {
        return TelemetryManager.readString(key, fallback, listName);
    }

    /** Tells the listener of each later change of the keys (of every key when none is given). */
    public void post(KeyListener listener, String... keys) {
        TelemetryManager.addKeyListener(listener, keys);
    }

    public interface Listener {
        void onPrimary();

        void onSecondary();
    }

    public interface ConfigListener {
        void onConfig(String key, java.util.Map<String, String> config);
    }

    public interface KeyListener {
        void onKey(String key);
    }
}
