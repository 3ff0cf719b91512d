package app.net.call.impl;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.startup3.StringDecoder;

public final class CallbackHandler<T> implements Callback<T> {
    public final Function2<Call<T>, T, Unit> onSuccess;
	public final Function3<Call<T>, Integer, String, Unit> onError;

    public CallbackHandler(
        Function2<? super Call<T>, ? super T, Unit> onSuccess,
		Function3<? super Call<T>, ? super Integer, ? super String, Unit> onError
    ) {
        Intrinsics.checkNotNullParameter(onSuccess, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onError, StringDecoder.decode(""));
		
        this.onSuccess = (Function2<Call<T>, T, Unit>) onSuccess;
        this.onError = (Function3<Call<T>, Integer, String, Unit>) onError;
    }

	@Override
    public void onFailure(Call<T> call, Throwable e) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(e, StringDecoder.decode(""));
        if (e instanceof java.net.SocketTimeoutException) {
            String message = e.getMessage();
            this.onError.invoke(call, 3, message != null ? message : "");
        } else {
            String message = e.getMessage();
            this.onError.invoke(call, -1000, message != null ? message : "");
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(response, StringDecoder.decode(""));
        int code = response.code();

        if (200 == code) {
            this.onSuccess.invoke(call, response.body());
        } else {
            this.onError.invoke(call, code, response.message());
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

	static {
		new Companion(null);
	}
}
