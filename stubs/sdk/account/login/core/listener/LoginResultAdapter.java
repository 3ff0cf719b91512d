// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
package sdk.account.login.core.listener;

import android.os.Bundle;

public abstract class LoginResultAdapter implements LoginResultListener {
    @Override
    public void onResult(int code, Bundle bundle) {
    }
}
