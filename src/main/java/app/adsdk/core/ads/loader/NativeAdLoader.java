/*
 * Holds at most one native ad request. loadAd destroys any earlier request, then makes a new one
 * for the placement and asks it for count ads, which reach the callback given at construction.
 * destroy releases the request and clears it.
 */
package app.adsdk.core.ads.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;

/** Loads native ads of a placement through GroMore and hands them to the callback. */
public final class NativeAdLoader {
    private final Activity activity;
    private final GMNativeAdLoadCallback callback;
    private GMUnifiedNativeAd request;

    public NativeAdLoader(Activity activity, GMNativeAdLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void loadAd(String codeId, int count, int adStyle) {
        destroy();
        request = new GMUnifiedNativeAd(activity, codeId);
        request.loadAd(count, callback);
    }

    public void destroy() {
        if (request != null) request.destroy();
        request = null;
    }
}
