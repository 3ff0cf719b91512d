package app.request;

import app.request2.Request2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface Adapter {
    <T> boolean handleResult(Request2<T> request2, T t, Function3<? super T, ? super Integer, ? super String, Unit> redeemDialog);

    <T> boolean handleError(Request2<T> request2, int i, String str);
}
