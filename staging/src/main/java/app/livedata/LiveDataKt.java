package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.core.util.text.TextCodec;

import uc7.uce_2;
import uc7.ud5.ua4.uc4_2;
import uc7.ud5.ua5.uc5_2;

/**
 * This class is for Kotlin; it observes a {@link LiveData} and hands every value
 * to a Kotlin function.
 *
 */
public final class LiveDataKt {
    public static final <T> void observe(LifecycleOwner owner, LiveData<T> data, final uc4_2<? super T, uce_2> callback) {
        uc5_2.¤(owner, TextCodec.decode(""));
        uc5_2.¤(data, TextCodec.decode(""));
        uc5_2.¤(callback, TextCodec.decode(""));
        data.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                LiveDataKt.dispatch(callback, t);
            }
        });
    }

    public static final <T> void dispatch(uc4_2<? super T, uce_2> function1, T t) {
        uc5_2.¤(function1, TextCodec.decode(""));
        function1.invoke(t);
    }
}
