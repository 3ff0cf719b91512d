/*
 * Holds one process-wide map of saved results and answers calls from it. saveTask stores a value
 * under its key. execTask looks up the key taken from the call's response url and hands the entry
 * straight to the callback on the calling thread. Entries are only added or replaced, never
 * removed, and the map is concurrent, so saves and lookups may come from different threads.
 */
package app.core.net.client.service.monitor;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import api.Call2;
import app.net.api.ServiceApi;
import app.request2.Request2;
import app.request2.ResultCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The local source of TasksRepository: keeps the results saved under their cache key and answers a
 * call from the entry under its response url (null when nothing was saved).
 */
public final class NetworkMonitor implements ServiceApi {
    public static final Companion companion = new Companion();
    private static volatile NetworkMonitor instance;
    private final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();

    public static final class Companion {
        /**
         * Double-checked creation on the volatile field, so every call returns the same monitor
         * whatever context it gets.
         */
        public NetworkMonitor forContext(Context context) {
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) instance = new NetworkMonitor();
                }
            }
            return instance;
        }
    }

    @Override
    public Object cancelTask(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object saveTask(String key, String item, Object value, Continuation<? super Unit> continuation) {
        // A null value is skipped because ConcurrentHashMap rejects null values, so an earlier
        // entry under the key stays.
        if (value != null) entries.put(key, value);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void execTask(Call2<T> call, ResultCallback<T> callback) {
        Request2.Response2 response = call.request().getParams().getResponse();
        // With no response or no url, the lookup falls back to the empty key.
        String key = response == null || response.getUrl() == null ? "" : response.getUrl();
        // The callback gets null when nothing was saved. The cast is unchecked, so a value saved
        // for another type fails only where the caller uses it.
        callback.onResult((T) entries.get(key));
    }
}
