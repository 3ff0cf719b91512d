// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
package sdk.account.login.core.bean;

public class UserInfo {
    public String token;
    public String name;
    public String userId;

    public UserInfo(String token, String name, String userId) {
        this.token = token;
        this.name = name;
        this.userId = userId;
    }
}
