// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
package sdk.account.login.core.listener;

import android.content.Context;

public interface LoginEventListener {
    void onEvent(Context context, int type, String message);
}
