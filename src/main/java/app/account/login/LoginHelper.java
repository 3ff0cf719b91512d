/*
 * Signs a user in by sending a LoginRequest over a remote service channel and waiting for the
 * reply as a broadcast carrying a local token. startLogin registers the receiver once per helper,
 * obtains the ServiceRequest once, then sends. The receiver reads the token and, depending on
 * mode, hands it to requestToken or loginWithAccount. login sets mode 1025, so the account-service
 * path runs only if mode is set to 1024 elsewhere. Failures reach loginListener and callback with
 * code -100, whichever is non-null.
 */
package app.account.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.account.sdk.internal.error.LoginException;
import sdk.account.login.core.listener.AccountService;
import sdk.account.login.core.listener.LoginErrorListener;
import sdk.account.login.core.bean.LoginResult;
import app.account.sdk.internal.token.TokenRequest;
import app.request.api.Callback2;
import lib.bridge.remote.client.channel.ServiceClient;
import lib.bridge.remote.client.channel.ServiceRequest;
import lib.bridge.remote.client.message.LoginRequest;
import app.startup3.StringDecoder;

public class LoginHelper {
    public LoginErrorListener loginListener;
    /**
     * Obtained on the first startLogin and reused by later calls.
     */
    public ServiceRequest serviceRequest;
    public AccountService accountService;
    /**
     * Set by login; gets the token-request result and every -100 failure.
     */
    public Callback2<LoginResult> callback;
    // 1024: log in through the account service, 1025: request a token
    public int mode;
    public long startTime = 0L;
    public Activity activity;
    /**
     * Keeps startLogin from registering the same receiver twice on this helper.
     */
    public boolean receiverRegistered;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void login(Callback2<LoginResult> callback) {
        this.callback = callback;
        // Must be set before startLogin sends, because the receiver reads it whenever the reply
        // arrives.
        this.mode = 1025;
        this.startLogin();
    }

    public final void startLogin() {
        if (!this.receiverRegistered) {
            IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The messaging app sends the answer, so the receiver is exported; from Android 14
                // on, a registration without the flag throws.
                this.activity.registerReceiver(this.resultReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                this.activity.registerReceiver(this.resultReceiver, filter);
            }
            this.receiverRegistered = true;
        }

        if (this.serviceRequest == null) {
            this.serviceRequest = ServiceClient.get(this.activity, LoginInitializer.serviceKey, false);
        }

        // A new request is built on every call; only the channel is reused.
        LoginRequest request = new LoginRequest();
        request.name = StringDecoder.decode("");
        request.type = StringDecoder.decode("");
        this.serviceRequest.send(request);
    }

    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // Intents with any other action are ignored without reporting anything.
                if (action.equals(StringDecoder.decode(""))) {
                    String localToken = intent.getStringExtra(StringDecoder.decode(""));
                    // A missing or empty token extra skips both paths and falls through to the
                    // -100 reports below.
                    if (!TextUtils.isEmpty(localToken)) {
                        long now = System.currentTimeMillis();
                        long bootDuration = now - LoginHelper.this.startTime;
                        // A mode other than 1024 or 1025 drops the token and returns without any
                        // report.
                        if (LoginHelper.this.mode == 1024) {
                            LoginHelper.this.loginWithAccount(localToken);
                        } else if (LoginHelper.this.mode == 1025) {
                            LoginHelper.this.requestToken(localToken);
                        }

                        return;
                    }

                    if (LoginHelper.this.loginListener != null) {
                        LoginHelper.this.loginListener.onLoginFailed(-100, StringDecoder.decode(""));
                    }

                    if (LoginHelper.this.callback != null) {
                        LoginHelper.this.callback.onError(-100, StringDecoder.decode(""));
                    }

                    return;
                }
            }

        }
    };

    public final void requestToken(String localToken) {
        TokenRequest requestToken = new TokenRequest(this.activity);
        // The token goes in the third slot with 9 first and the other slots null; the result
        // reaches only callback, not loginListener.
        requestToken.fetch(9, null, localToken, null, null, null, null, this.callback);
    }

    public final void loginWithAccount(String localToken) {
        try {
            // A new account service is created on each call and replaces any earlier one; its
            // outcome goes to loginListener.
            this.accountService = AccountService.Factory.get(this.activity, 9);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), localToken);
            this.accountService.login(bundle, this.loginListener);
        } catch (LoginException e) {
            e.printStackTrace();
            if (this.loginListener != null) {
                this.loginListener.onLoginFailed(-100, e.getMessage());
            }

            if (this.callback != null) {
                this.callback.onError(-100, e.getMessage());
            }
        }

    }
}
