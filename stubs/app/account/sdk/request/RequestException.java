// Stand-in for the outside sign-in SDK's request error, which is not served here (app.request.api.Loader throws it).
package app.account.sdk.request;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
