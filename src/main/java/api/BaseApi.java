/*
 * Adapts a subclass's options and HTTP call to Call2. enqueue wraps createOptions() in a fresh
 * BaseRequest carrying the caller's callback and enqueues it on a new call from buildCall(). Both
 * are kept, so cancel and request() can reach them.
 */
package api;

import android.util.ArrayMap;

import app.request.base.BaseRequest;
import app.request2.Request2;
import app.request2.ResultCallback;

/**
 * A request as one call: enqueue builds its BaseRequest from createOptions() and hands it to the
 * HTTP call that buildCall() makes.
 */
public abstract class BaseApi<T> implements Call2<T> {
    /**
     * Replaced on each enqueue; request() makes an empty one when nothing was enqueued yet.
     */
    private BaseRequest<T> request;
    private app.core.net.call.Call2<T> httpCall;

    public abstract app.core.net.call.Call2<T> buildCall();

    public abstract Request2.Options createOptions();

    @Override
    public void enqueue(ResultCallback<T> callback) {
        Request2.Params params = new Request2.Params();
        params.setOptions(createOptions());
        request = new BaseRequest<T>(params) {
        };
        request.setCallback(callback);
        httpCall = buildCall();
        httpCall.enqueue(request);
    }

    @Override
    public void cancel() {
        // Before the first enqueue there is no call, so cancel does nothing.
        if (httpCall != null) httpCall.cancel();
    }

    @Override
    public Request2<T> request() {
        if (request == null) request = new BaseRequest<T>(new Request2.Params()) {
        };
        return request;
    }

    /** The request's parameters, as createOptions() fills them. */
    public final ArrayMap<String, Object> getParams2() {
        // Calls createOptions() anew, so the map reflects the options as they are now, not those
        // of the last enqueue.
        return createOptions().getParams();
    }

    /** Request headers of this call; none beyond the common ones by default. */
    public void addHeaders(ArrayMap<String, String> headers) {
    }
}
