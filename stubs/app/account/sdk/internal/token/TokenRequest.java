// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
// Exchanges a sign-in code for the user's token: answers with the stored user when there is one.
package app.account.sdk.internal.token;

import android.content.Context;

import app.request.api.Callback2;
import org.user.sdk.core.store.UserStore;
import sdk.account.login.core.bean.LoginResult;
import sdk.account.login.core.bean.UserInfo;

public class TokenRequest {
    public final Context context;

    public TokenRequest(Context context) {
        this.context = context;
    }

    public void fetch(int type, String a, String code, String b, String c, String d, String e,
                      Callback2<LoginResult> callback) {
        UserInfo user = UserStore.getUserInfo(context);
        if (callback == null) return;
        if (user == null) {
            callback.onError(-1, "not signed in");
        } else {
            callback.onSuccess(new LoginResult(user));
        }
        callback.onFinish();
    }
}
