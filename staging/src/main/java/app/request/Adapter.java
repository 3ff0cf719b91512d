package app.request;

import app.request2.Request2;

import uc7.uce_2;
import uc7.ud5.ua4.uc9_2;

public interface Adapter {
    <T> boolean handleResult(Request2<T> request2, T t, uc9_2<? super T, ? super Integer, ? super String, uce_2> redeemDialog);

    <T> boolean handleError(Request2<T> request2, int i, String str);
}
