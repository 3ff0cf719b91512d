/*
 * Receives a request's outcome typed by T: a result, or an error code and message, plus start and
 * finish notices.
 */
package app.request.api;

public interface Callback2<T> {
    void onSuccess(T result);
    void onError(int code, String message);
    void onFinish();
    void onStart();
}
