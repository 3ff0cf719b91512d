// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
package sdk.account.login.core.listener;

import sdk.account.login.core.bean.UserInfo;

public interface LoginErrorListener {
    void onPrePrepare(int type);

    void onPrepareFinish();

    void onPreLogin(int type);

    void onLoginSuccess(UserInfo user);

    void onLoginFailed(int code, String msg);
}
