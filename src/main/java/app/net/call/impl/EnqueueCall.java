package app.net.call.impl;

import retrofit2.Call;
import retrofit2.Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.startup3.StringDecoder;

public abstract class EnqueueCall<T> extends BaseCall<T> {

	@Override
    public void start() {
        Call<T> call = getCall();
        // Define Success and Error handlers
        Function2<Call<T>, T, Unit> onSuccess = new Function2<Call<T>, T, Unit>() {
            @Override
            public Unit invoke(Call<T> call, T data) {
                Intrinsics.checkNotNullParameter(call, StringDecoder.decode(""));
                getRequest().deliver(data);
                return Unit.INSTANCE;
            }
        };

		final Function3<Call<T>, Integer, String, Unit> onError = new Function3<Call<T>, Integer, String, Unit>() {
            @Override
            public Unit invoke(Call<T> call, Integer statusCode, String errMsg) {
                Intrinsics.checkNotNullParameter(call, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(errMsg, StringDecoder.decode(""));
                getRequest().deliver(null, statusCode, errMsg);
                return Unit.INSTANCE;
            }
        };

        // Execute Enqueue
        Callback<T> handler = new CallbackHandler<>(onSuccess, onError);
        call.enqueue(handler);
    }
}
