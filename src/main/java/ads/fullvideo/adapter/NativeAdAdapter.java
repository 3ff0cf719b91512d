/*
 * Adapts a GMNativeAd to the app's ad flow. load() requests one ad through a NativeAdLoader
 * created on first use, keeps the first result in nativeAd and, while the adapter is enabled,
 * calls show(false); an ad that is already ready is shown at once with show(true). show()
 * registers show and click listeners, sends a render event, then picks a view by the ad's express
 * flag and image mode and attaches it to the container from getContainer(). Every event reads its
 * ecpm, title and description fields from nativeAd at that moment. The close callbacks and
 * destroy() destroy nativeAd and set it to null, which makes isReady() false so the next load()
 * fetches a new ad.
 */
package ads.fullvideo.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;

import java.util.List;

import app.core.sdk.ads.event.AdEventListener;
import app.adsdk.core.ads.loader.NativeAdLoader;
import app.adsdk.core.ads.view.AdContainerView;
import app.adsdk.core.ads.view.NativeAdView;
import app.adsdk.core.ads.view.NativeVideoAdView;
import app.adsdk.core.ads.view.ExpressAdView;
import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The load callback, show(), the close callbacks and destroy() all share the fields below. Each
 * reads nativeAd when it runs rather than keeping its own copy, so a close that clears it also
 * changes what later events report.
 */
public final class NativeAdAdapter extends BaseAdapter2 {
    /**
     * Holds the single loaded ad. It is set from the first element of the loader's list and
     * cleared on close or destroy.
     */
    public GMNativeAd nativeAd;
    /**
     * Created on the first load() and reused after that. destroy() destroys it and sets it to
     * null, so the next load() builds a new loader.
     */
    public NativeAdLoader loader;
    /**
     * Only the video branch of show() assigns this field, so pause(), resume() and the close call
     * in destroy() act on the video view only.
     */
    public AdContainerView container;
    /**
     * Set to true after each successful load.
     */
    public boolean pendingShow;

    /**
     * isCallShow is passed to every listener event. From load() it is true when an already-ready
     * ad is shown and false after a fresh load completes. The method returns without sending
     * anything when the adapter is disabled, there is no container, or the ad is missing or not
     * ready.
     */
    public void show(final boolean isCallShow) {
        if (!isEnabled()) return;

        if (getContainer() == null) return;

        GMNativeAd ad = nativeAd;
        boolean isAdReady = false;
        if (ad != null) {
            isAdReady = ad.isReady();
        }
        if (!isAdReady) return;

        if (ad != null) {
            // The listener is registered before any view is bound. Its callbacks keep isCallShow
            // from this call and re-read nativeAd each time, so events that arrive after a close
            // carry null title, description and ecpm fields.
            ad.setNativeAdListener(new GMNativeAdListener() {
                @Override
                public void onAdShow() {
                    String showEventId = getMediaUrl();

                    AdEventListener _callback = getListener();
                    if (_callback != null) {
                        GMAdEcpmInfo ecpm = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        String rawAdnName = ecpm != null ? ecpm.getAdnName() : null;
                        String adnName = convertAdnName(rawAdnName, 7);
                        // onAdShow reports mapType(7) as the mode, while onAdClick below reports
                        // the ad's own getAdImageMode().
                        Integer imageMode = NativeAdAdapter.this.mapType(7);
                        String title = nativeAd != null ? nativeAd.getTitle() : null;
                        String description = nativeAd != null ? nativeAd.getDescription() : null;
                        GMAdEcpmInfo ecpm2 = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        String preEcpm = ecpm2 != null ? ecpm2.getPreEcpm() : null;
                        GMAdEcpmInfo ecpm3 = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        String adNetworkRitId = ecpm3 != null ? ecpm3.getAdNetworkRitId() : null;
                        GMAdEcpmInfo ecpm4 = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        Integer reqBiddingType = ecpm4 != null ? ecpm4.getReqBiddingType() : null;
                        _callback.onAdShow(isCallShow, "", adnName, imageMode, title, description, showEventId, preEcpm, adNetworkRitId, reqBiddingType);
                    }
                }

                @Override
                public void onAdClick() {
                    String clickEventId = getMediaUrl();

                    AdEventListener _callback = getListener();
                    if (_callback != null) {
                        GMAdEcpmInfo ecpm = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        String rawAdnName = ecpm != null ? ecpm.getAdnName() : null;
                        String adnName = convertAdnName(rawAdnName, 7);
                        Integer imageMode = nativeAd != null ? Integer.valueOf(nativeAd.getAdImageMode()) : null;
                        String title = nativeAd != null ? nativeAd.getTitle() : null;
                        String description = nativeAd != null ? nativeAd.getDescription() : null;
                        GMAdEcpmInfo ecpm2 = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        String preEcpm = ecpm2 != null ? ecpm2.getPreEcpm() : null;
                        GMAdEcpmInfo ecpm3 = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        String adNetworkRitId = ecpm3 != null ? ecpm3.getAdNetworkRitId() : null;
                        GMAdEcpmInfo ecpm4 = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        Integer reqBiddingType = ecpm4 != null ? ecpm4.getReqBiddingType() : null;
                        _callback.onAdClick(isCallShow, "", adnName, imageMode, title, description, clickEventId, preEcpm, adNetworkRitId, reqBiddingType);
                    }
                }
            });
        }

        // The render event goes out before a view type is chosen. It is therefore sent even when a
        // later branch returns because the activity is null, or takes the mode 4 branch, which
        // builds no view.
        final String showEventId = getMediaUrl();

        AdEventListener _callback = getListener();
        if (_callback != null) {
            GMAdEcpmInfo ecpm = nativeAd != null ? nativeAd.getShowEcpm() : null;
            String rawAdnName = ecpm != null ? ecpm.getAdnName() : null;
            String adnName = convertAdnName(rawAdnName, 7);
            Integer imageMode = mapType(7);
            String title = nativeAd != null ? nativeAd.getTitle() : null;
            String description = nativeAd != null ? nativeAd.getDescription() : null;
            GMAdEcpmInfo ecpm2 = nativeAd != null ? nativeAd.getShowEcpm() : null;
            String preEcpm = ecpm2 != null ? ecpm2.getPreEcpm() : null;
            GMAdEcpmInfo ecpm3 = nativeAd != null ? nativeAd.getShowEcpm() : null;
            String adNetworkRitId = ecpm3 != null ? ecpm3.getAdNetworkRitId() : null;
            GMAdEcpmInfo ecpm4 = nativeAd != null ? nativeAd.getShowEcpm() : null;
            Integer reqBiddingType = ecpm4 != null ? ecpm4.getReqBiddingType() : null;
            _callback.onAdRender(isCallShow, "", adnName, imageMode, title, description, showEventId, preEcpm, adNetworkRitId, reqBiddingType);
        }

        GMNativeAd expressAd = nativeAd;
        // The express check comes before any image mode check. For an express ad the container is
        // cleared and an ExpressAdView is bound, with no close callback attached.
        if (expressAd != null && expressAd.isExpressAd()) {
            Activity activity = getActivity();
            if (activity == null) return;

            final ExpressAdView adView = new ExpressAdView(activity, null, 0, 6, null);

            ViewGroup outerView2 = getContainer();
            if (outerView2 != null) outerView2.removeAllViews();
            // -1 and -2 are the ViewGroup.LayoutParams values MATCH_PARENT for width and
            // WRAP_CONTENT for height.
            if (outerView2 != null) outerView2.addView(adView, new ViewGroup.LayoutParams(-1, -2));

            adView.bindAd(activity, nativeAd);
            return;
        }

        Integer imageMode = null;
        GMNativeAd modeAd = nativeAd;
        if (modeAd != null) {
            imageMode = modeAd.getAdImageMode();
        }

        // Modes 2, 3 and 16 are the ones getMediaUrl() reads through getImageUrl(), and they are
        // drawn in a NativeAdView. The container is cleared before the activity check, so with a
        // null activity the old view is removed and nothing replaces it.
        if ((imageMode != null && (imageMode == 2 || imageMode == 3))
                || (imageMode != null && imageMode == 16)) {
            ViewGroup outerView = getContainer();
            if (outerView != null) outerView.removeAllViews();
            Activity activity = getActivity();
            if (activity == null) return;

            NativeAdView adView = new NativeAdView(activity, null, 0, 6, null);

            // The close handler is a Kotlin Lambda and Function0 so it can be passed to
            // setOnAdCloseCallback. invoke() returns Unit.INSTANCE, as a Kotlin function with no
            // result must.
            final class ImageAdCloseCallback extends Lambda implements Function0 {
                public final boolean isCallShow;

                public ImageAdCloseCallback(boolean isCallShow) {
                    super(0);
                    this.isCallShow = isCallShow;
                }

                @Override
                public Object invoke() {
                    this.invokeInternal();
                    return Unit.INSTANCE;
                }

                /**
                 * The ecpm fields are read before the ad is destroyed because once nativeAd is
                 * null they would all come back null. After the handler runs, isReady() is false.
                 */
                public final void invokeInternal() {
                    AdEventListener _callback = NativeAdAdapter.this.getListener();
                    if (_callback != null) {
                        GMAdEcpmInfo ecpm = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        String rawAdnName = ecpm != null ? ecpm.getAdnName() : null;
                        String adnName = NativeAdAdapter.this.convertAdnName(rawAdnName, 7);
                        Integer imageMode = NativeAdAdapter.this.mapType(7);
                        GMAdEcpmInfo ecpm2 = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        String preEcpm = ecpm2 != null ? ecpm2.getPreEcpm() : null;
                        GMAdEcpmInfo ecpm3 = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        String adNetworkRitId = ecpm3 != null ? ecpm3.getAdNetworkRitId() : null;
                        GMAdEcpmInfo ecpm4 = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        Integer reqBiddingType = ecpm4 != null ? ecpm4.getReqBiddingType() : null;
                        _callback.onAdClose(isCallShow, "", adnName, imageMode, preEcpm, adNetworkRitId, reqBiddingType);
                    }

                    // Destroying and clearing the ad here makes isReady false, so the next load()
                    // requests a fresh ad instead of re-showing this one.
                    GMNativeAd closedAd = nativeAd;
                    if (closedAd != null) closedAd.destroy();
                    nativeAd = null;
                }
            }
            adView.setOnAdCloseCallback(new ImageAdCloseCallback(isCallShow));

            ViewGroup outerView2 = getContainer();
            if (outerView2 != null) outerView2.addView(adView, new ViewGroup.LayoutParams(-1, -2));

            adView.bindAd(activity, nativeAd);
        } else if (imageMode != null && imageMode == 4) {
            // 多图 暂未处理
        } else if ((imageMode != null && imageMode == 15) || (imageMode != null && imageMode == 5)) {
            // Modes 15 and 5, which getMediaUrl() reads through getVideoUrl(), use a
            // NativeVideoAdView. Mode 4 above leaves the container untouched and shows nothing,
            // even though the render event has already been sent.
            ViewGroup outerView = getContainer();
            if (outerView != null) outerView.removeAllViews();
            Activity activity = getActivity();
            if (activity == null) return;

            NativeVideoAdView adView = new NativeVideoAdView(activity, null, 0, 6, null);

            final class VideoAdCloseCallback extends Lambda implements Function0 {
                public final boolean isCallShow;

                public VideoAdCloseCallback(boolean isCallShow) {
                    super(0);
                    this.isCallShow = isCallShow;
                }

                @Override
                public Object invoke() {
                    this.invokeInternal();
                    return Unit.INSTANCE;
                }

                /**
                 * This runs the same steps as the image close handler: it reports onAdClose with
                 * the current ecpm fields, then destroys the ad and clears nativeAd.
                 */
                public final void invokeInternal() {
                    AdEventListener _callback = NativeAdAdapter.this.getListener();
                    if (_callback != null) {
                        GMAdEcpmInfo ecpm = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        String rawAdnName = ecpm != null ? ecpm.getAdnName() : null;
                        String adnName = NativeAdAdapter.this.convertAdnName(rawAdnName, 7);
                        Integer imageMode = NativeAdAdapter.this.mapType(7);
                        GMAdEcpmInfo ecpm2 = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        String preEcpm = ecpm2 != null ? ecpm2.getPreEcpm() : null;
                        GMAdEcpmInfo ecpm3 = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        String adNetworkRitId = ecpm3 != null ? ecpm3.getAdNetworkRitId() : null;
                        GMAdEcpmInfo ecpm4 = nativeAd != null ? nativeAd.getShowEcpm() : null;
                        Integer reqBiddingType = ecpm4 != null ? ecpm4.getReqBiddingType() : null;
                        _callback.onAdClose(isCallShow, "", adnName, imageMode, preEcpm, adNetworkRitId, reqBiddingType);
                    }

                    GMNativeAd closedAd = nativeAd;
                    if (closedAd != null) closedAd.destroy();
                    nativeAd = null;
                }
            }
            adView.setOnAdCloseCallback(new VideoAdCloseCallback(isCallShow));

            // Storing the video view lets pause(), resume() and destroy() reach it. The close
            // handler does not clear this field; only destroy() does.
            container = adView;

            ViewGroup outerView2 = getContainer();
            if (outerView2 != null) outerView2.addView(adView, new ViewGroup.LayoutParams(-1, -2));

            adView.bindAd(activity, nativeAd);
        } else if (nativeAd != null && nativeAd.isExpressAd()) {
            Activity activity = getActivity();
            if (activity == null) return;

            final ExpressAdView adView = new ExpressAdView(activity, null, 0, 6, null);

            ViewGroup outerView2 = getContainer();
            if (outerView2 != null) outerView2.addView(adView, new ViewGroup.LayoutParams(-1, -2));

            adView.bindAd(activity, nativeAd);
        }
    }

    /**
     * Uses the ad's own readiness. It is false when nothing is loaded, or after a close or destroy
     * has cleared the ad.
     */
    @Override public boolean isReady() {
        GMNativeAd ad = nativeAd;
        return ad != null ? ad.isReady() : false;
    }

    /**
     * Returns without any event when codeId or the activity is null. A ready ad is shown right
     * away instead of being reloaded. A load already in flight is ignored through the loading
     * flag, which is set before onLoadStart and cleared in either load callback.
     */
    @Override public void load() {
        String codeId = getCodeId();
        if (codeId == null) return;

        Activity activity = getActivity();
        if (activity == null) return;

        // 广告已加载, 显示广告
        GMNativeAd ad = nativeAd;
        boolean isAdReady = false;
        if (ad != null) isAdReady = ad.isReady();
        if (isAdReady) {
            show(true);
            return;
        }

        // 广告正在加载, 忽略处理
        if (isLoading()) return;

        // 开始加载
        setLoading(true);

        AdEventListener _callback = getListener();
        if (_callback != null) {
            _callback.onLoadStart(getSceneId(), codeId);
        }

        NativeAdLoader _loader = loader;
        if (_loader == null) {
            // The load callback is built once together with the loader and is reused for every
            // later loadAd call.
            _loader = new NativeAdLoader(activity, new GMNativeAdLoadCallback() {
                @Override
                public void onAdLoaded(List<GMNativeAd> classList) {
                    // Only the first ad in the list is kept. For an empty list getOrNull returns
                    // null, and that case is routed into onAdLoadedFail with code -1, so the
                    // loading flag is cleared and onLoadFail fires instead of onLoadSuccess.
                    nativeAd = CollectionsKt.getOrNull(classList, 0);
                    if (nativeAd == null) {
                        onAdLoadedFail(new com.bytedance.msdk.api.AdError(-1, StringDecoder.decode("DVcwARVTZAEQFiodD1o=")));
                        return;
                    }
                    setLoading(false);

                    AdEventListener callback2 = getListener();
                    if (callback2 != null) callback2.onLoadSuccess();
                    pendingShow = true;

                    // The ad is shown only while the adapter is enabled. Otherwise it stays ready,
                    // and a later load() shows it through the ready path with isCallShow set to
                    // true.
                    if (isEnabled()) show(false);
                }

                @Override
                public void onAdLoadedFail(com.bytedance.msdk.api.AdError it) {
                    setLoading(false);

                    AdEventListener callback = getListener();
                    if (callback != null) callback.onLoadFail(it);
                }
            });
            loader = _loader;
        }

        _loader.loadAd(codeId, 1, 2);
    }

    /**
     * The order matters. After the base cleanup, the stored container's close callback runs first,
     * which reports onAdClose and destroys and clears nativeAd. Then the view is released. The
     * nativeAd cleanup below handles the case where no video container held a callback; if the
     * callback already ran, it finds null and skips a second destroy.
     */
    @Override public void destroy() {
        super.destroy();

        AdContainerView adContainer = container;
        if (adContainer != null) {
            Function0<Unit> onAdCloseCallback = adContainer.getOnAdCloseCallback();
            if (onAdCloseCallback != null) onAdCloseCallback.invoke();
        }
        AdContainerView currentContainer = container;
        if (currentContainer != null) currentContainer.release();
        container = null;

        GMNativeAd ad = nativeAd;
        if (ad != null) ad.destroy();
        nativeAd = null;

        NativeAdLoader loader = this.loader;
        if (loader != null) loader.destroy();
        this.loader = null;
    }

    /**
     * Same as destroy(). Afterwards load() starts again from scratch with a new loader.
     */
    public final void release() {
        destroy();
    }

    /**
     * Chooses the media URL by image mode: the single image URL for modes 2, 3 and 16, the image
     * list joined with ", " for mode 4, and the video URL for modes 15 and 5. Any other mode, or
     * no ad, gives null. The result is sent as the event id in show, click and render events. For
     * example, a mode 4 ad with two images gives both URLs separated by a comma and a space.
     */
    public final String getMediaUrl() {
        GMNativeAd ad = nativeAd;
        if (ad != null) {
            int imageMode = ad.getAdImageMode();
            String uri = null;

            if ((imageMode == 2 || imageMode == 16) || imageMode == 3) {
                GMNativeAd current = nativeAd;
                if (current != null) uri = current.getImageUrl();
            } else if (imageMode == 4) {
                GMNativeAd current = nativeAd;
                if (current != null) {
                    List<String> imageList = current.getImageList();
                    if (imageList != null) uri = String.join(", ", imageList);
                }
            } else if (imageMode == 15 || imageMode == 5) {
                GMNativeAd current = nativeAd;
                if (current != null) uri = current.getVideoUrl();
            }
            return uri;
        }
        return null;
    }

    /**
     * Acts only on the stored video container. If an image or express view is shown, or nothing
     * has been shown yet, this does nothing.
     */
    public final void pause() {
        AdContainerView adContainer = container;
        if (adContainer != null) adContainer.pause();
    }

    /**
     * Like pause(), this reaches only the video view stored by show().
     */
    public final void resume() {
        AdContainerView adContainer = container;
        if (adContainer != null) adContainer.resume();
    }
}
