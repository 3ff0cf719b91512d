// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
package sdk.account.login.core.listener;

import android.os.Bundle;

public interface LoginResultListener {
    void onResult(int code, Bundle bundle);
}
