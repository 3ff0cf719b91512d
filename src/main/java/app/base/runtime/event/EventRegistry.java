package app.base.runtime.event;

import app.core.env.AppContext;

/** Registers an observer of the app's events (AppContext's event messages). */
public final class EventRegistry {
    private EventRegistry() {
    }

    public static void register(AppContext.EventObserver observer) {
        AppContext.register(observer, null);
    }
}
