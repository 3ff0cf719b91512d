// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
package sdk.account.login.core;

import android.content.Context;
import android.os.Bundle;

import sdk.account.login.core.listener.LoginConfig;
import sdk.account.login.core.listener.LoginEventListener;
import sdk.account.login.core.listener.LoginResultListener;

public class LoginSession {
    public static LoginSession current;
    public final Context context;
    public LoginConfig config;
    public LoginEventListener eventListener;
    public LoginResultListener resultListener;

    public LoginSession(Context context) {
        this.context = context;
    }

    public static Builder createBuilder(Context context) {
        return new Builder(new LoginSession(context));
    }

    public static LoginSession getCurrent() {
        return current;
    }

    public Bundle getExtras() {
        return config == null ? null : config.getExtras();
    }

    public static final class Builder {
        public final LoginSession session;

        public Builder(LoginSession session) {
            this.session = session;
        }

        public Builder setConfig(LoginConfig config) {
            session.config = config;
            return this;
        }

        public Builder setEventListener(LoginEventListener listener) {
            session.eventListener = listener;
            return this;
        }

        public Builder setResultListener(LoginResultListener listener) {
            session.resultListener = listener;
            return this;
        }

        public LoginSession start() {
            current = session;
            return session;
        }
    }
}
