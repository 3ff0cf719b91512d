/*
 * Adapts an AppContext.StringCallback to a Dispatcher.KeyListener by passing each notified key
 * straight to the callback; TelemetryManager.start wraps posted callbacks this way.
 */
package app.broadcast;

import app.Dispatcher;
import app.core.env.AppContext;

public final class CallbackKeyListener implements Dispatcher.KeyListener {
    public final AppContext.StringCallback callback;

    public CallbackKeyListener(AppContext.StringCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onKey(String key) {
        callback.accept(key);
    }
}
