package app.ads.channel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.ads.IAdsChannel;

import com.weldeza.service.listener.AdListener;
import app.sdk.AdSdkManager;
import app.sdk.ResIdsF;
import app.ads.core.sdk.click.handler.AdsClickHandler;
import app.lookup.ViewManager;
import app.startup3.StringDecoder;

@Route(path = "/llLLLLla/AdsChannel")
public final class AdsChannel implements IAdsChannel {

    @Override
    public void init(Context application) {
    }

    @Override
    public void register(Class<?> aClass) {
        AdSdkManager.INSTANCE.initSdk();
        ViewManager.INSTANCE.register(aClass);
    }

    @Override
    public void preloadLoading() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showMenuAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void showNoticeAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void preloadFooter() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showFullScreenAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, true, 0, listener, 36, null);
    }

    @Override
    public void showEmbeddedAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, true, 0, listener, 32, null);
    }

    @Override
    public void preloadPopup() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showBannerAd(int position, boolean enable, ViewGroup container, int adIndex, AdListener listener) {
        String adKey;
        switch (position) {
            case 0:
                adKey = "AlIbGxNaJRsLaSIBEUUw";
                break;
            case 1:
            default:
                adKey = "AlIbGxNaJRsLaScHD1I=";
                break;
            case 2:
                adKey = "AlIbGxNaJRsLaSwHFw==";
                break;
            case 3:
                adKey = "AlIbGxNaJRsLaSoH";
                break;
        }
        Activity activity = null;
        String key = StringDecoder.decode(adKey);
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, key, container, false, enable, adIndex, listener, 8, null);
    }

    @Override
    public void showRewardPlayAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public boolean handleClick(Context context, Activity activity, View adView) {
        return AdsClickHandler.INSTANCE.get().handleClick(context, activity, adView);
    }

    @Override
    public void preloadGameOver() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadSlotAd() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadSlot() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showFloatView(ViewGroup viewGroup, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = viewGroup != null ? viewGroup.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), viewGroup, true, false, 0, listener, 48, null);
    }

    @Override
    public void preloadGame() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadReward() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showSplash(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void showGiftAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void showInlineStreamView(ViewGroup viewGroup, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = viewGroup != null ? viewGroup.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), viewGroup, true, false, 0, listener, 48, null);
    }

    @Override
    public void showReward(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void showFeedAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void showDialogAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void showPauseAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void showResultAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void preloadSplash() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadGift() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadDialog() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadInline() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showDefaultLoading() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void showSettingsAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void preloadAll() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showIconAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void preloadMenu() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadPause() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public boolean handleClick(Activity activity, View adView) {
        return AdsClickHandler.INSTANCE.get().handleClick(activity, adView);
    }

    @Override
    public void showSplashView(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void showHeaderAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, true, 0, listener, 32, null);
    }

    @Override
    public void showExitAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void showInlineAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void preloadHeader() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showBanner(int position, ViewGroup container, int adIndex) {
        String adKey;
        switch (position) {
            case 0:
                adKey = "AlIbGxNaJRsLaSIBEUUw";
                break;
            case 1:
            default:
                adKey = "AlIbGxNaJRsLaScHD1I=";
                break;
            case 2:
                adKey = "AlIbGxNaJRsLaSwHFw==";
                break;
            case 3:
                adKey = "AlIbGxNaJRsLaSoH";
                break;
        }
        ViewManager.INSTANCE.showInGroup(StringDecoder.decode(adKey), container, adIndex);
    }

    @Override
    public void showPlayView(ViewGroup viewGroup, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = viewGroup != null ? viewGroup.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), viewGroup, true, true, 0, listener, 32, null);
    }

    @Override
    public void preloadCard() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showFullView(ViewGroup viewGroup, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = viewGroup != null ? viewGroup.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), viewGroup, true, false, 0, listener, 48, null);
    }

    @Override
    public void showTaskAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void preloadTile() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showBottomAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void showOpenAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void showTileAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void showOverlayAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, true, 0, listener, 36, null);
    }

    @Override
    public void preloadTask() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadCarousel() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showGameAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void preloadNews() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showPopupAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void showEndAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void loadAd(int type) {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, type, 2, null);
    }

    @Override
    public void showPreviewAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, true, 0, listener, 36, null);
    }

    @Override
    public void showLaunchAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void showFooterAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void preloadAlert() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showDrawerAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void preloadAlertAd() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadBanner() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadBottom() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadPreview() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public boolean isBannerReady() {
        return ViewManager.INSTANCE.isReady(StringDecoder.decode(""));
    }

    @Override
    public void releaseAds() {
        AdSdkManager.INSTANCE.updateUserSegment();
    }

    @Override
    public void preloadDrawer() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showListAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void preloadFeed() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public boolean isSettingsReady() {
        return ViewManager.INSTANCE.isReady(StringDecoder.decode(""));
    }

    @Override
    public void destroyAds() {
        AdSdkManager.INSTANCE.updatePrivacyConfig();
    }

    @Override
    public void showNewsAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void preloadInterstitial() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadPreviewAd() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void preloadOverlay() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showToolbarAd(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void preloadVideo() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showPlayAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void preloadIcon() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void showLoadingAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public void showFullAd(Activity activity, AdListener listener) {
        ViewManager.showAd$default(ViewManager.INSTANCE, activity, StringDecoder.decode(""), null, true, false, 0, listener, 52, null);
    }

    @Override
    public View createAdView(Context context) {
        if (context == null) {
            return null;
        }
        return LayoutInflater.from(context).inflate(ResIdsF.adLayout, null);
    }

    @Override
    public void showIconView(ViewGroup container, AdListener listener) {
        ViewManager viewManager = ViewManager.INSTANCE;
        Activity activity = null;
        Context context = container != null ? container.getContext() : null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ViewManager.showAd$default(viewManager, activity, StringDecoder.decode(""), container, true, false, 0, listener, 48, null);
    }

    @Override
    public void preloadIconAd() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void loadFullView() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void preloadList() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void loadOverlay() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void loadLaunch() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void loadFullScreen() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 1, 2, null);
    }

    @Override
    public void loadHeader() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void loadDrawer() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void loadPlayView() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void preloadSettings() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void reloadDrawer() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void loadBottom() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void preloadTileView() {
        ViewManager.INSTANCE.preloadAd(StringDecoder.decode(""));
    }

    @Override
    public void loadReward() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void loadSplash() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void loadInline() {
        ViewManager.loadAd$default(ViewManager.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    // The splash screen's ad session, on the splash placements picked by position (see showBannerAd).
    @Override
    public void loadAd(int mode, boolean first, android.widget.FrameLayout container, int position, AdListener listener) {
        showBannerAd(position, false, container, 0, listener);
    }

    @Override
    public void showAd(int mode, android.widget.FrameLayout container, int position) {
        showBanner(position, container, 0);
    }

    @Override
    public void onSplashEnd() {
    }

    @Override
    public void hide(int position) {
        release(position);
    }

    @Override
    public void preload() {
        preloadSplash();
    }

    @Override
    public void pauseAds() {
    }

    @Override
    public void prepareAds() {
        preloadInterstitial();
    }

    @Override
    public void showInterstitial() {
        showFullScreenAd(app.core.env.AppContext.getInstance().getCurrentActivity(), null);
    }

    @Override
    public void release() {
        for (int i = 0; i <= 3; i++) {
            release(i);
        }
    }

    private void release(int position) {
        String adKey;
        switch (position) {
            case 0:
                adKey = "AlIbGxNaJRsLaSIBEUUw";
                break;
            case 2:
                adKey = "AlIbGxNaJRsLaSwHFw==";
                break;
            case 3:
                adKey = "AlIbGxNaJRsLaSoH";
                break;
            default:
                adKey = "AlIbGxNaJRsLaScHD1I=";
                break;
        }
        ViewManager.INSTANCE.release(StringDecoder.decode(adKey));
    }
}
