/*
 * OkHttp calls create once per Call, so each call gets its own TimingEventListener, built with the
 * factory's log flag and a new id.
 */
package net.ixveno;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.EventListener;

public class TimingListenerFactory implements EventListener.Factory {
    /**
     * Static counter shared by all factories; incrementAndGet makes the first id 1.
     */
    public static AtomicInteger nextId = new AtomicInteger();
    public boolean logEnabled;

    public TimingListenerFactory() {
        this(false);
    }

    public TimingListenerFactory(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    @Override
    public EventListener create(Call call) {
        return new TimingEventListener(nextId.incrementAndGet(), logEnabled);
    }
}
