/*
 * Owns at most one full-screen video ad at a time. load destroys the previous ad before creating
 * and loading a new one for the code id, and results come through the callback given at
 * construction.
 */
package app.core.sdk.ads.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

/** Loads one GroMore full-screen video of a placement and keeps it until destroy. */
public final class FullVideoLoader {
    private final Activity activity;
    private final GMFullVideoAdLoadCallback callback;
    private GMFullVideoAd ad;

    public FullVideoLoader(Activity activity, GMFullVideoAdLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public GMFullVideoAd getAd() {
        return ad;
    }

    public void load(String codeId, int timeout) {
        // Destroying first means a reload never leaves the old ad alive.
        destroy();
        ad = new GMFullVideoAd(activity, codeId);
        ad.loadAd(callback);
    }

    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
        // Cleared even when already null, so a second destroy does nothing.
        ad = null;
    }
}
