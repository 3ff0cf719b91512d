/*
 * Only the adapter-named events at the end have behaviour: each forwards to one of the empty
 * events above, so a subclass that overrides onAdReady, onAdShow, onAdClick, onAdFailed(String,
 * String) or onAdClosed also sees the adapter calls.
 */
package com.weldeza.service.listener;

/**
 * The ad callback (one home for every AdListener import): each event is a no-op, so a
 * listener overrides only the events it handles.
 */
public abstract class AdListener {
    public void onAdReady() { }

    public void onAdFailed(String adSource, String errorMsg) { }

    public void onAdClosed() { }

    public void onAdShown() { }

    public void onAdShow() { }

    public void onAdClick() { }

    public void onAdClicked() { }

    public void onAdClose() { }

    public void onAdComplete() { }

    public void onAdDismiss() { }

    public void onAdDismissed() { }

    public void onAdError() { }

    public void onAdFail() { }

    public void onAdFailed() { }

    public void onAdLoadTimeout() { }

    public void onAdSkip() { }

    public void onAdSkipped() { }

    public void onAdStart() { }

    public void onAdReward(String ecpm, String ritId) { }

    public void onRewardVerified(String ecpm, String ritId) { }

    public void onReward(String amount, String unit) { }

    public void onRewarded() { }

    public void onRewarded(String type, String name) { }

    public void onClosed() { }

    public void onError() { }

    public void onFailed() { }

    public void onLoadFailed() { }

    public void onLoaded() { }

    public void onShown() { }

    public void onEcpm(String ecpm, String id) {
    }

    // The adapters' own event names, handed on to the events above.
    public void onLoadSuccess() { onAdReady(); }

    /**
     * Passes null for both source and message, so an onAdFailed(String, String) override must
     * accept nulls; the no-argument onAdFailed is not called.
     */
    public void onLoadFail() { onAdFailed(null, null); }

    public void onShow() { onAdShow(); }

    public void onShowFail() { onAdFailed(null, null); }

    public void onClick() { onAdClick(); }

    /** The splash ad ended (dismissed or skipped) with its ecpm and code id. */
    public void onWin(String ecpm, String ritId) { onAdClosed(); }

    /**
     * onSuccess, onDismiss and onEcpm forward nothing; onDismiss reaches neither onAdDismiss nor
     * onAdDismissed.
     */
    public void onSuccess(String message, String ecpm) {
    }

    public void onDismiss() {
    }
}
