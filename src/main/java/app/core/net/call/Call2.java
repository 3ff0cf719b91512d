package app.core.net.call;

import app.request2.Request2;

public interface Call2<T> {

    void enqueue(Request2<T> apiRequest);

    void cancel();

}
