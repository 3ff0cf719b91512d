/*
 * Abstract Request2 base that keeps the request params and one result callback and forwards both
 * kinds of delivery to that callback. Calling cancel sets state to 1, after which both deliver
 * methods drop their results, and nothing shown sets it back. A callback has to be set before
 * delivery, or the result is dropped.
 */
package app.request.base;

import app.request2.Request2;
import app.request2.ResultCallback;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRequest<T> implements Request2<T> {

    public ResultCallback<T> callback;
    /**
     * 0 while active, 1 after cancel.
     */
    public int state;
    public Request2.Params params;

    static {
        // Builds a Companion when the class loads and discards it; Companion holds no state.
        new Companion(null);
    }

    public BaseRequest(final Request2.Params params) {
        // Params must be non-null; the constructor stores them as given and getParams returns that
        // same reference.
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode("E1c2CQ5F"));
        this.params = params;
    }

    @Override
    public void cancel() {
        this.state = 1;
    }

    @Override
    public Request2.Params getParams() {
        return this.params;
    }

    @Override
    public void deliver(T result) {
        ResultCallback<T> callback;
        ResultCallback<T> resultCallback = this.callback;
        if (resultCallback != null) {
            // A cancelled request delivers nothing.
            if (this.state == 1) {
                resultCallback = null;
            }
            callback = resultCallback;
        } else {
            callback = null;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void deliver(T result, int error, String msg) {
        ResultCallback<T> callback;
        // Only msg is null-checked; result may be null and is passed on unchanged.
        Intrinsics.checkNotNullParameter(msg, StringDecoder.decode("DkUj"));
        ResultCallback<T> resultCallback = this.callback;
        // A cancelled request delivers nothing.
        if (this.state == 1) {
            resultCallback = null;
        }
        callback = resultCallback;
        if (callback != null) {
            callback.onError(result, error, msg);
        }
    }

    @Override
    public void setCallback(ResultCallback<T> resultCallback) {
        // A later call replaces the earlier callback, so only the most recent one is notified.
        Intrinsics.checkNotNullParameter(resultCallback, StringDecoder.decode("AFcoBAFXJwM="));
        this.callback = resultCallback;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
