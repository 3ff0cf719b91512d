// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * A splash ad that loads at once (after the SDK was started) and shows as one "Skip" button in
 * the container: the button reports a skip; without it the ad is dismissed after five seconds.
 */
public class GMSplashAd {
    private final Activity activity;
    private final String adUnitId;
    private GMSplashAdListener listener;
    private boolean loaded;
    private GMAdEcpmInfo shownInfo;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final GMSplashAdLoadCallback callback) {
        // Loading never times out or calls onAdLoadTimeout. The real SDK fetches a creative and
        // can time out.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                callback.onSplashAdLoadFail(new AdError(-1, "sdk not initialized"));
                return;
            }
            loaded = true;
            callback.onSplashAdLoadSuccess();
        });
    }

    public boolean isReady() {
        return loaded && shownInfo == null;
    }

    public void showAd(ViewGroup container) {
        if (container == null || !isReady()) {
            if (listener != null) listener.onAdShowFail(new AdError(-2, "not ready"));
            return;
        }
        shownInfo = new GMAdEcpmInfo("pangle", adUnitId);
        Button skip = new Button(container.getContext());
        skip.setText("Skip");
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable dismiss = () -> {
            container.removeView(skip);
            if (listener != null) listener.onAdDismiss();
        };
        // onAdClicked is never called here, while the real SDK reports taps on the splash
        // creative.
        skip.setOnClickListener(v -> {
            handler.removeCallbacks(dismiss);
            container.removeView(skip);
            if (listener != null) listener.onAdSkip();
        });
        container.addView(skip);
        handler.postDelayed(dismiss, 5000);
        if (listener != null) listener.onAdShow();
    }

    public GMAdEcpmInfo getShowEcpm() {
        return shownInfo;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
