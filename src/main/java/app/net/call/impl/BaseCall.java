package app.net.call.impl;

import app.core.net.call.Call2;
import app.request2.Request2;

import retrofit2.Call;
import retrofit2.Retrofit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.startup3.StringDecoder;

public abstract class BaseCall<T> implements Call2<T> {
    public Retrofit retrofitClient;
    public final Lazy lazyCall = LazyKt.lazy(

        new Function0<Call<T>>() {
            @Override
            public final Call<T> invoke() {
                Retrofit rc = getRetrofitClient(BaseCall.this);
                if (rc == null) {
                    rc = ClientFactory.Companion.build(getRequest());
                }
                return BaseCall.this.createCall(rc);
            }
        }
    );

    // Accessor used by the lazy call initializer
    public static final Retrofit getRetrofitClient(BaseCall baseCall) {
        return baseCall.retrofitClient;
    }

    @Override
    public void enqueue(Request2<T> request) {
        Intrinsics.checkNotNullParameter(request, StringDecoder.decode(""));
        setRequest(request);
        this.retrofitClient = ClientFactory.Companion.build(request);
        start();
    }

    public abstract void start();

    @Override
    public void cancel() {
        this.retrofitClient = null;
        getRequest().cancel();

        Call<T> call = getCall();
        Call<T> target = (call.isCanceled() == false) ? call : null;
        if (target != null) {
            target.cancel();
        }
    }

    public abstract Call<T> createCall(Retrofit retrofitClient);

    public final Call<T> getCall() {
        return (Call<T>) this.lazyCall.getValue();
    }

    public Request2<T> request;

    public final void setRequest(Request2<T> request) {
        Intrinsics.checkNotNullParameter(request, StringDecoder.decode(""));
        this.request = request;
    }

    public final Request2<T> getRequest() {
        Request2<T> request = this.request;
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return request;
    }
}
