/*
 * post wraps the key and data in a KeyedMessage for RxBus. The subscription made in the
 * constructor forwards each message to deliver on the main thread.
 */
package app.weather.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The weather message bus (one bus for EventBus and MessageBus): keyed messages go through RxBus
 * and reach every registered listener on the main thread, whichever thread posted them.
 */
public class EventBus {

    public static final EventBus INSTANCE = new EventBus();

    /**
     * Copy-on-write, so a listener may register or unregister during deliver without breaking the
     * loop, which iterates a snapshot.
     */
    public final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Every instance subscribes on construction. Messages hop to the main looper before deliver,
     * so even a post from the main thread arrives later, not inline.
     */
    public EventBus() {
        RxBus.getInstance().toObservable(KeyedMessage.class)
                .subscribe(msg -> main.post(() -> deliver(msg)));
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public void register(MessageListener listener) {
        // Null and already-registered listeners are ignored, so each listener gets a message only
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(MessageListener listener) {
        listeners.remove(listener);
    }

    public void post(String key, Object data) {
        RxBus.getInstance().post(new KeyedMessage(key, data));
    }

    /**
     * Public; when called directly it runs on the caller's thread rather than the main thread.
     */
    public void deliver(KeyedMessage msg) {
        for (MessageListener listener : listeners) {
            listener.onMessage(msg.getKey(), msg.getData());
        }
    }
}
