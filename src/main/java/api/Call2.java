package api;

import app.request2.Request2;
import app.request2.ResultCallback;

/**
 * 请求调用接口。
 */
public interface Call2<T> {

    void enqueue(ResultCallback<T> callback);

    void cancel();

    Request2<T> request();
}
