// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.List;

/**
 * A plain self-rendered large-image ad (image mode 3) with no image: the app's view shows its
 * title. registerView reports the show, and a tap on the registered view reports a click.
 */
public class GMNativeAd {
    private final String adUnitId;
    private GMNativeAdListener listener;
    private boolean destroyed;
    private GMAdEcpmInfo shownInfo;

    public GMNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isReady() { return !destroyed; }

    public void setNativeAdListener(GMNativeAdListener listener) { this.listener = listener; }

    public int getAdImageMode() { return 3; }

    public boolean isExpressAd() { return false; }

    /**
     * The title and description are fixed here, and the description is the placement id. No image
     * or video URL is given, unlike the real SDK, which returns the loaded creative's content.
     */
    public String getTitle() { return "Ad"; }

    public String getDescription() { return adUnitId; }

    public String getImageUrl() { return null; }

    public List<String> getImageList() { return null; }

    public String getVideoUrl() { return null; }

    public GMAdEcpmInfo getShowEcpm() { return shownInfo; }

    public void registerView(ViewGroup view) {
        if (destroyed) return;
        shownInfo = new GMAdEcpmInfo("pangle", adUnitId);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        if (listener != null) listener.onAdShow();
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
