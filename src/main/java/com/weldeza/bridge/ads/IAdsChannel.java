/*
 * Declares the ad operations that other modules reach through ARouter as a provider: abstract
 * preload, load and show calls for each placement, plus default methods that give other callers'
 * names to a few of them. Every default except the three empty notify ones funnels into one of
 * nine members: showRewardPlayAd for reward-style shows, showFullScreenAd for interstitial-style
 * ones, showEmbeddedAd for anything placed in a container, releaseAds or destroyAds for teardown,
 * the two handleClick overloads for view binding, createAdView for views and isBannerReady for
 * readiness. An implementation therefore only has to make those members work for all the alias
 * names to behave.
 */
package com.weldeza.bridge.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.weldeza.service.listener.AdListener;

/** The ads channel (route AdsChannel): ad SDK start, preloads and the ad placements it shows. */
public interface IAdsChannel extends IProvider {
    /**
     * Same signature as IProvider's init, so one implementation serves both; ARouter calls it once
     * when it first builds the provider.
     */
    void init(Context application);

    void register(Class<?> aClass);

    void preloadLoading();

    void showMenuAd(Activity activity, AdListener listener);

    void showNoticeAd(ViewGroup container, AdListener listener);

    void preloadFooter();

    /**
     * Target of showInterstitial(Activity, AdListener) and showWalletDismissAd.
     */
    void showFullScreenAd(Activity activity, AdListener listener);

    /**
     * Target of every container default: showBanner, both showAd(ViewGroup, AdListener) forms,
     * attachLayout, showWalletNativeAd, showHomePopNativeAd, showBannerAd(ViewGroup, AdListener)
     * and loadBanner.
     */
    void showEmbeddedAd(ViewGroup container, AdListener listener);

    void preloadPopup();

    /**
     * Separate from the defaulted showBannerAd(ViewGroup, AdListener); the int and boolean
     * arguments pick this overload at the call site, and the default form never reaches it.
     */
    void showBannerAd(int position, boolean enable, ViewGroup container, int adIndex, AdListener listener);

    /**
     * Target of show, showRewardVideo, showRewardAd, showAd(Activity, AdListener) and the three
     * load-named reward defaults, so each of those calls this one method.
     */
    void showRewardPlayAd(Activity activity, AdListener listener);

    /**
     * Three-argument handleClick: target of attach, bindView, attachAdView, renderNativeAd and
     * attachAd.
     */
    boolean handleClick(Context context, Activity activity, View adView);

    void preloadGameOver();

    void preloadSlotAd();

    void preloadSlot();

    void showFloatView(ViewGroup viewGroup, AdListener listener);

    void preloadGame();

    void preloadReward();

    void showSplash(Activity activity, AdListener listener);

    void showGiftAd(Activity activity, AdListener listener);

    void showInlineStreamView(ViewGroup viewGroup, AdListener listener);

    void showReward(Activity activity, AdListener listener);

    void showFeedAd(ViewGroup container, AdListener listener);

    void showDialogAd(Activity activity, AdListener listener);

    void showPauseAd(Activity activity, AdListener listener);

    void showResultAd(Activity activity, AdListener listener);

    void preloadSplash();

    void preloadGift();

    void preloadDialog();

    void preloadInline();

    void showDefaultLoading();

    void showSettingsAd(Activity activity, AdListener listener);

    void preloadAll();

    void showIconAd(ViewGroup container, AdListener listener);

    void preloadMenu();

    void preloadPause();

    /**
     * Two-argument handleClick: target of detach, unbindView, showNativeAd and showAdView, so
     * those names give the same result as a direct call.
     */
    boolean handleClick(Activity activity, View adView);

    void showSplashView(ViewGroup container, AdListener listener);

    void showHeaderAd(ViewGroup container, AdListener listener);

    void showExitAd(Activity activity, AdListener listener);

    void showInlineAd(ViewGroup container, AdListener listener);

    void preloadHeader();

    /**
     * Not the same method as the default showBanner(ViewGroup, AdListener): calls with an int
     * first land here, while calls with a container and listener go to showEmbeddedAd.
     */
    void showBanner(int position, ViewGroup container, int adIndex);

    void showPlayView(ViewGroup viewGroup, AdListener listener);

    void preloadCard();

    void showFullView(ViewGroup viewGroup, AdListener listener);

    void showTaskAd(Activity activity, AdListener listener);

    void preloadTile();

    void showBottomAd(ViewGroup container, AdListener listener);

    void showOpenAd(Activity activity, AdListener listener);

    void showTileAd(ViewGroup container, AdListener listener);

    void showOverlayAd(Activity activity, AdListener listener);

    void preloadTask();

    void preloadCarousel();

    void showGameAd(Activity activity, AdListener listener);

    void preloadNews();

    void showPopupAd(ViewGroup container, AdListener listener);

    void showEndAd(Activity activity, AdListener listener);

    /**
     * loadAd(int) and the five-argument loadAd further down are separate abstract overloads; each
     * must be implemented.
     */
    void loadAd(int type);

    void showPreviewAd(Activity activity, AdListener listener);

    void showLaunchAd(Activity activity, AdListener listener);

    void showFooterAd(ViewGroup container, AdListener listener);

    void preloadAlert();

    void showDrawerAd(ViewGroup container, AdListener listener);

    void preloadAlertAd();

    void preloadBanner();

    void preloadBottom();

    void preloadPreview();

    /**
     * Also answers isReady and isRewardAdLoaded, so those names report this same readiness value.
     */
    boolean isBannerReady();

    /**
     * Teardown target of nearly every release, destroy, clear, recycle and hide default; only
     * destroy goes to destroyAds instead.
     */
    void releaseAds();

    void preloadDrawer();

    void showListAd(ViewGroup container, AdListener listener);

    void preloadFeed();

    boolean isSettingsReady();

    /**
     * Reached by default only through destroy.
     */
    void destroyAds();

    void showNewsAd(Activity activity, AdListener listener);

    void preloadInterstitial();

    void preloadPreviewAd();

    void preloadOverlay();

    void showToolbarAd(ViewGroup container, AdListener listener);

    void preloadVideo();

    void showPlayAd(Activity activity, AdListener listener);

    void preloadIcon();

    void showLoadingAd(Activity activity, AdListener listener);

    void showFullAd(Activity activity, AdListener listener);

    void showIconView(ViewGroup container, AdListener listener);

    void preloadIconAd();

    void loadFullView();

    void preloadList();

    void loadOverlay();

    void loadLaunch();

    void loadFullScreen();

    void loadHeader();

    void loadDrawer();

    void loadPlayView();

    void preloadSettings();

    void reloadDrawer();

    void loadBottom();

    void preloadTileView();

    void loadReward();

    void loadSplash();

    void loadInline();

    // the splash's ad session: load and show the splash ad into its container, the interstitial, and release
    void loadAd(int mode, boolean first, android.widget.FrameLayout container, int position, AdListener listener);

    /**
     * Distinct from the default showAd overloads that take a ViewGroup or an Activity; only this
     * one is abstract.
     */
    void showAd(int mode, android.widget.FrameLayout container, int position);

    void onSplashEnd();

    void hide(int position);

    void preload();

    void pauseAds();

    void prepareAds();

    /**
     * The no-argument showInterstitial is abstract, while showInterstitial(Activity, AdListener)
     * defaults to showFullScreenAd; the two never call each other.
     */
    void showInterstitial();

    void release();

    /**
     * Returned by both createView and createNativeAdView.
     */
    View createAdView(Context context);

    // The names the coin code calls, on the placements that do that work.
    default void destroy() {
        destroyAds();
    }

    default void releaseAd() {
        releaseAds();
    }

    default void releaseBanner() {
        releaseAds();
    }

    default void show(Activity activity, AdListener listener) {
        showRewardPlayAd(activity, listener);
    }

    default void showRewardVideo(Activity activity, AdListener listener) {
        showRewardPlayAd(activity, listener);
    }

    default void showInterstitial(Activity activity, AdListener listener) {
        showFullScreenAd(activity, listener);
    }

    default void showBanner(ViewGroup container, AdListener listener) {
        showEmbeddedAd(container, listener);
    }

    default void showAd(ViewGroup container, AdListener listener) {
        showEmbeddedAd(container, listener);
    }

    default View createView(Context context) {
        return createAdView(context);
    }

    default boolean attach(Context context, Activity activity, View adView) {
        return handleClick(context, activity, adView);
    }

    default boolean detach(Activity activity, View adView) {
        return handleClick(activity, adView);
    }

    default void recycle() {
        releaseAds();
    }

    default void clearCache() {
        releaseAds();
    }

    default void hideRewardAd() {
        releaseAds();
    }

    default boolean isReady() {
        return isBannerReady();
    }

    default void showAd(Activity activity, AdListener listener) {
        showRewardPlayAd(activity, listener);
    }

    default void showRewardAd(Activity activity, AdListener listener) {
        showRewardPlayAd(activity, listener);
    }

    default void attachLayout(ViewGroup container, AdListener listener) {
        showEmbeddedAd(container, listener);
    }

    default boolean bindView(Context context, Activity activity, View adView) {
        return handleClick(context, activity, adView);
    }

    default boolean unbindView(Activity activity, View adView) {
        return handleClick(activity, adView);
    }

    /** Nothing to hand on: the stand-in SDK keeps no pending state. */
    default void notifyRewarded() {
    }

    /** Nothing to hand on: the stand-in SDK keeps no pending state. */
    default void notifyShown() {
    }

    /** Nothing to hand on: the stand-in SDK keeps no pending state. */
    default void clearPending() {
    }

    /**
     * The placement-named release and destroy defaults all end in the one shared releaseAds, so
     * calling any of them does whatever releaseAds does.
     */
    default void releaseWalletNativeAd() {
        releaseAds();
    }

    default void releaseWalletRewardAd() {
        releaseAds();
    }

    default void releaseHomePopNativeAd() {
        releaseAds();
    }

    default void releaseHomePopRewardAd() {
        releaseAds();
    }

    default void resetRewardAd() {
        releaseAds();
    }

    default void destroyBannerAd() {
        releaseAds();
    }

    default void destroyNativeAd() {
        releaseAds();
    }

    default void destroyRewardAd() {
        releaseAds();
    }

    default void loadWalletRewardAd(Activity activity, AdListener listener) {
        showRewardPlayAd(activity, listener);
    }

    default void loadHomePopRewardAd(Activity activity, AdListener listener) {
        showRewardPlayAd(activity, listener);
    }

    default void loadRewardAd(Activity activity, AdListener listener) {
        showRewardPlayAd(activity, listener);
    }

    default void showWalletDismissAd(Activity activity, AdListener listener) {
        showFullScreenAd(activity, listener);
    }

    default void showWalletNativeAd(ViewGroup container, AdListener listener) {
        showEmbeddedAd(container, listener);
    }

    default void showHomePopNativeAd(ViewGroup container, AdListener listener) {
        showEmbeddedAd(container, listener);
    }

    default void showBannerAd(ViewGroup container, AdListener listener) {
        showEmbeddedAd(container, listener);
    }

    default boolean isRewardAdLoaded() {
        return isBannerReady();
    }

    default boolean attachAdView(Context context, Activity activity, View adView) {
        return handleClick(context, activity, adView);
    }

    default boolean renderNativeAd(Context context, Activity activity, View adView) {
        return handleClick(context, activity, adView);
    }

    default boolean showNativeAd(Activity activity, View adView) {
        return handleClick(activity, adView);
    }

    default View createNativeAdView(Context context) {
        return createAdView(context);
    }

    default void hideBanner() {
        releaseAds();
    }

    default void releaseRewardAd() {
        releaseAds();
    }

    default void destroyBanner() {
        releaseAds();
    }

    default void clearRewardAd() {
        releaseAds();
    }

    default boolean showAdView(Activity activity, View adView) {
        return handleClick(activity, adView);
    }

    default boolean attachAd(Context context, Activity activity, View adView) {
        return handleClick(context, activity, adView);
    }

    default void loadBanner(ViewGroup container, AdListener listener) {
        showEmbeddedAd(container, listener);
    }
}
