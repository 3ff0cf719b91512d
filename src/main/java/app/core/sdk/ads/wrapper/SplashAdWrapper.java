/*
 * Owns at most one splash ad at a time. loadAd releases the previous one, creates a new ad for the
 * code id, wires the event listener and starts the load with the load callback; the listener and
 * callback are given at construction.
 */
package app.core.sdk.ads.wrapper;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

/** Holds one GroMore splash ad of a placement: loadAd creates and loads it, release drops it. */
public final class SplashAdWrapper {
    private final Activity activity;
    private final GMSplashAdLoadCallback loadCallback;
    private final GMSplashAdListener listener;
    private GMSplashAd splashAd;

    public SplashAdWrapper(Activity activity, boolean unused, GMSplashAdLoadCallback loadCallback, GMSplashAdListener listener) {
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.listener = listener;
    }

    public GMSplashAd getSplashAd() {
        return splashAd;
    }

    public void loadAd(String codeId) {
        release();
        splashAd = new GMSplashAd(activity, codeId);
        // The listener is set before loadAd so that events following the load reach it.
        splashAd.setAdSplashListener(listener);
        splashAd.loadAd(loadCallback);
    }

    public void release() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        // getSplashAd returns null after release until the next loadAd.
        splashAd = null;
    }
}
