package app.request.scope;

import api.Call2;
import app.net.api.ServiceApi;
import app.request2.ResultCallback;

import java.util.ArrayList;

import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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

        public Companion(DefaultConstructorMarker marker) {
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
    public <T> void execTask(Call2<T> call, final ResultCallback<T> callback) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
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
    public Object saveTask(String url, String filePath, Object object, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object cancelTask(Continuation<? super Unit> continuation) {
        for (Call2<?> call : calls) {
            call.cancel();
        }
        return Unit.INSTANCE;
    }

}
