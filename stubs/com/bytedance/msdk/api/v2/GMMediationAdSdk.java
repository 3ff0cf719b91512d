// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api.v2;

import android.content.Context;

/** Keeps the config it was started with; ads load only after initialize. */
public class GMMediationAdSdk {
    private static GMAdConfig config;

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
    }

    /**
     * This is true as soon as initialize ran, whereas the real SDK waits for its remote config to
     * load.
     */
    public static boolean configLoadSuccess() {
        return config != null;
    }

    public static void updatePrivacyConfig(GMPrivacyConfig privacyConfig) {
        if (config != null) config.privacyConfig = privacyConfig;
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        if (config != null) config.userInfo = userInfo;
    }
}
