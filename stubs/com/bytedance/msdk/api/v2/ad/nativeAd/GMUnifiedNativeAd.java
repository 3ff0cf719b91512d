// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

/** Loads the asked number of plain native ads of a placement (after the SDK was started). */
public class GMUnifiedNativeAd {
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(final int count, final GMNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                callback.onAdLoadedFail(new AdError(-1, "sdk not initialized"));
                return;
            }
            List<GMNativeAd> ads = new ArrayList<>();
            // This always yields exactly count ads, while the real SDK may return fewer than
            // requested.
            for (int i = 0; i < count; i++) {
                ads.add(new GMNativeAd(adUnitId));
            }
            callback.onAdLoaded(ads);
        });
    }

    public void destroy() {
    }
}
