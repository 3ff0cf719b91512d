package app.request.scope;

import api.Call2;
import app.net.api.ServiceApi;
import app.request2.ResultCallback;

import java.util.ArrayList;

import app.core.util.text.TextCodec;

import uc7.uce_2;
import uc7.ud2.ua5_2;
import uc7.ud5.ua5.uc0_2;
import uc7.ud5.ua5.uc5_2;

/**
 * <p>Request Scope</p>
 * This is a simple dispatcher for controlling the request life cycle:
 * it keeps the submitted calls and can cancel all of them.
 *
 */
public final class RequestScope implements ServiceApi {
    public final ArrayList<Call2<?>> calls = new ArrayList<>();

    public static volatile RequestScope instance;

    public static final class Companion {
        public Companion() {
        }

        public Companion(uc0_2 marker) {
            this();
        }

        public final RequestScope getInstance() {
            RequestScope self = RequestScope.instance;
            if (self == null) {
                synchronized (this) {
                    self = RequestScope.instance;
                    if (self == null) {
                        self = new RequestScope();
                        RequestScope.instance = self;
                    }
                }
            }
            return self;
        }

    }

    public static final Companion Companion = new Companion();

    @Override
    public <T> void submit(Call2<T> call, final ResultCallback<T> callback) {
        uc5_2.¤(call, TextCodec.decode(""));
        uc5_2.¤(callback, TextCodec.decode(""));
        calls.add(call);
        call.enqueue(new ResultCallback<T>() {
            @Override
            public void onResult(T result) {
                callback.onResult(result);
                calls.remove(call);
            }

            @Override
            public void onError(T result, int errorCode, String errorMessage) {
                callback.onError(result, errorCode, errorMessage);
                calls.remove(call);
            }
        });
    }

    @Override
    public Object update(String url, String filePath, Object object, ua5_2<? super uce_2> continuation) {
        return uce_2.¢;
    }

    @Override
    public Object cancelAll(ua5_2<? super uce_2> continuation) {
        for (Call2<?> call : calls) {
            call.cancel();
        }
        return uce_2.¢;
    }

}
