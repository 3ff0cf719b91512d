// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
package sdk.account.login.core.listener;

import android.os.Bundle;

public interface LoginConfig {
    boolean isDebug();

    Bundle getExtras();

    String getExtraParam();

    String getAppId();

    String getChannelId();

    String getVersionName();

    String getHost();

    int[] getSupportedTypes();

    int getMode();

    String getClientVersion();
}
