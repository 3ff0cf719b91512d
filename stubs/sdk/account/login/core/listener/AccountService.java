// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
// A sign-in happens only when the start command names a user (-Dstepcount.login.user=NAME);
// otherwise every sign-in attempt fails, as it would with no sign-in app on the device.
package sdk.account.login.core.listener;

import android.content.Context;
import android.os.Bundle;

import app.account.sdk.internal.error.LoginException;
import org.user.sdk.core.store.UserStore;
import sdk.account.login.core.bean.UserInfo;

public class AccountService {
    public final Context context;
    public final int type;

    public AccountService(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void start(LoginErrorListener listener) {
        listener.onPrePrepare(type);
        listener.onPrepareFinish();
        listener.onPreLogin(type);
        String name = System.getProperty("stepcount.login.user");
        if (name == null || name.isEmpty()) {
            listener.onLoginFailed(-1, "no sign-in service on this machine");
            return;
        }
        UserInfo user = new UserInfo(Integer.toHexString((name + type).hashCode()), name, String.valueOf(Math.abs(name.hashCode())));
        UserStore.save(context, user);
        listener.onLoginSuccess(user);
    }

    public void login(Bundle bundle, LoginErrorListener listener) throws LoginException {
        start(listener);
    }

    public static final class Launcher {
        public static AccountService launch(Context context, int type) {
            return new AccountService(context, type);
        }
    }

    public static final class Factory {
        public static AccountService get(Context context, int type) {
            return new AccountService(context, type);
        }
    }
}
