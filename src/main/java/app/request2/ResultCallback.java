/*
 * Receives a request's outcome: onResult on success, or onError with the result, an error code and
 * a message.
 */
package app.request2;

public interface ResultCallback<T> {
    void onResult(T result);
    void onError(T result, int error, String message);
}
