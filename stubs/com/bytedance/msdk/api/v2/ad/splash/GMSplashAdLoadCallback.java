// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdLoadCallback {
    void onSplashAdLoadSuccess();

    void onSplashAdLoadFail(AdError adError);

    void onAdLoadTimeout();
}
