// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
package app.account.sdk.internal.error;

public class LoginException extends Exception {
    public LoginException(String message) {
        super(message);
    }
}
