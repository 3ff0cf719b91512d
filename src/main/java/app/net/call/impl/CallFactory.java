package app.net.call.impl;

import app.core.net.call.Call2;
import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

public abstract class CallFactory<T> {
    public abstract Call<T> createCall(Retrofit retrofitClient);

    public Call2<T> create() {
        return new EnqueueCall<T>() {
            @Override
            public Call<T> createCall(Retrofit client) {
                Intrinsics.checkNotNullParameter(client, StringDecoder.decode(""));
                return CallFactory.this.createCall(client);
            }
        };
    }
}
