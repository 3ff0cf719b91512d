/*
 * Loads one native ad through NativeAdLoader and reports load success or failure to the adapter's
 * listener. When the adapter is enabled, it binds the ad into a fresh AdContainerView added to the
 * container, or to the activity's content view. Loading and showing share the ad and adView
 * fields: load shows a ready ad instead of fetching again, and show replaces any earlier view. The
 * close button's callback reports the close, destroys the ad and clears it, so the next load
 * fetches a new one. destroy tears down the view, the base adapter, the ad and the loader in that
 * order.
 */
package ads.fullvideo.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;

import java.util.List;

import app.adsdk.core.ads.loader.NativeAdLoader;
import app.adsdk.core.ads.view.AdContainerView;
import app.core.sdk.ads.event.AdEventListener;

/**
 * Banner ad (type 5): one native ad shown in the container, or on top of the activity's content
 * when there is none; its close button reports the close.
 */
public class BannerView extends BaseAdapter2 {
    /**
     * Created on the first load and kept, so later loads reuse the same callback; destroy clears
     * it.
     */
    public NativeAdLoader loader;
    /**
     * The last loaded ad; null when the load returned none, after it was closed, or after destroy.
     */
    public GMNativeAd ad;
    /**
     * The view now showing the ad; show releases and detaches it before making a new one.
     */
    public AdContainerView adView;

    @Override
    public boolean isReady() {
        return ad != null && ad.isReady();
    }

    @Override
    public void load() {
        final Activity activity = getActivity();
        // Without a placement or an activity, or while a load is in flight, nothing happens, so
        // repeated calls never start overlapping loads.
        if (getCodeId() == null || activity == null || isLoading()) {
            return;
        }
        // A ready ad is shown again rather than fetched anew.
        if (isReady()) {
            show();
            return;
        }
        setLoading(true);
        if (loader == null) {
            loader = new NativeAdLoader(activity, new GMNativeAdLoadCallback() {
                @Override
                public void onAdLoaded(List<GMNativeAd> ads) {
                    setLoading(false);
                    // An empty result leaves no ad, so show returns without adding a view, yet the
                    // listener still hears of success.
                    ad = ads.isEmpty() ? null : ads.get(0);
                    AdEventListener listener = getListener();
                    if (listener != null) listener.onLoadSuccess();
                    // Only an enabled adapter shows on load; otherwise the ad waits for a later
                    // load or show call.
                    if (isEnabled()) show();
                }

                @Override
                public void onAdLoadedFail(AdError error) {
                    // The loading flag is cleared before the listener runs, so a listener may
                    // start a new load from inside onLoadFail.
                    setLoading(false);
                    AdEventListener listener = getListener();
                    if (listener != null) listener.onLoadFail(error);
                }
            });
        }
        // Asks for one ad of the placement; NativeAdLoader destroys its previous request before
        // making this one.
        loader.loadAd(getCodeId(), 1, 2);
    }

    public void show() {
        Activity activity = getActivity();
        // Captured so the close callback destroys this ad even if the field later holds another.
        final GMNativeAd shown = ad;
        if (activity == null || shown == null || !shown.isReady()) {
            return;
        }
        // Without a container the view goes on top of the activity's content view.
        ViewGroup parent = getContainer() != null ? getContainer() : (ViewGroup) activity.findViewById(android.R.id.content);
        // Releasing the old view drops its close callback, so a replaced view can no longer report
        // a close or destroy the new ad.
        if (adView != null) {
            adView.release();
            if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
        }
        shown.setNativeAdListener(new GMNativeAdListener() {
            @Override
            public void onAdShow() {
                AdEventListener listener = getListener();
                if (listener != null) listener.onShown(null, getCodeId());
            }

            @Override
            public void onAdClick() {
                AdEventListener listener = getListener();
                if (listener != null) listener.onClicked();
            }
        });
        adView = new AdContainerView(activity, null, 0, 6, null);
        adView.setOnAdCloseCallback(new kotlin.jvm.functions.Function0<kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke() {
                AdEventListener listener = getListener();
                // The close is reported before the ad is destroyed and cleared, so the next load
                // fetches a fresh ad instead of showing this one again.
                if (listener != null) listener.onAdClosed(false, "", null, null, null, getCodeId(), null);
                shown.destroy();
                ad = null;
                return kotlin.Unit.INSTANCE;
            }
        });
        // Full width, with the height wrapping the bound content.
        parent.addView(adView, new ViewGroup.LayoutParams(-1, -2));
        adView.bindAd(activity, shown);
    }

    @Override
    public void destroy() {
        // Same view teardown as in show; then the base adapter, the ad and the loader follow, each
        // field cleared so a later load starts from nothing.
        if (adView != null) {
            adView.release();
            if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        super.destroy();
        if (ad != null) ad.destroy();
        ad = null;
        if (loader != null) loader.destroy();
        loader = null;
    }
}
