// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
package sdk.account.login.core.bean;

public class LoginResult {
    public final UserInfo user;

    public LoginResult(UserInfo user) {
        this.user = user;
    }
}
