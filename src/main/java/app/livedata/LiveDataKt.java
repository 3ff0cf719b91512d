package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class is for Kotlin; it observes a {@link LiveData} and hands every value
 * to a Kotlin function.
 *
 */
public final class LiveDataKt {
    public static final <T> void observe(LifecycleOwner owner, LiveData<T> data, final Function1<? super T, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        data.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                LiveDataKt.dispatch(callback, t);
            }
        });
    }

    public static final <T> void dispatch(Function1<? super T, Unit> function1, T t) {
        Intrinsics.checkNotNullParameter(function1, StringDecoder.decode(""));
        function1.invoke(t);
    }
}
