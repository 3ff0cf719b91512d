/*
 * Turns the ad SDK's many event methods into calls on one AdListener. Each event funnels into a
 * few core methods (onAdLoaded, onAdLoadFailed, onShown, onClicked, onAdClosed), and these fire
 * the listener's callbacks, often several names for the same event. The show event records ecpm
 * and code id in fields that the reward event later reads back, so a reward must follow the show
 * it belongs to. With no listener set, every event is dropped, except that a show still records
 * its values.
 */
package app.core.sdk.ads.event;

import com.bytedance.msdk.api.AdError;
import com.weldeza.service.listener.AdListener;

/**
 * Hands an adapter's ad events on to the caller's AdListener. It keeps the ecpm and code id of
 * the last shown ad, so that a reward is reported with them.
 */
public class AdEventListener {
    private AdListener listener;
    /**
     * Set only by onShown and null until the first show, so a reward before any show reports
     * nulls.
     */
    private String ecpm;
    private String ritId;

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    public void onLoadStart(Object scene, String codeId) {
    }

    public void onAdLoaded() {
        if (listener != null) listener.onAdReady();
    }

    public void onLoadSuccess() {
        // Same as onAdLoaded: both names reach the one ready callback.
        onAdLoaded();
    }

    public void onAdLoadFailed(AdError error) {
        // The first argument of onAdFailed is always null here, and a null error also gives a null
        // message.
        if (listener != null) listener.onAdFailed(null, error == null ? null : error.message);
    }

    public void onLoadFail(AdError error) {
        onAdLoadFailed(error);
    }

    public void onAdShowFailed(AdError error) {
        // A show failure is reported the same way as a failed load.
        onAdLoadFailed(error);
    }

    public void onShown(String preEcpm, String adNetworkRitId) {
        // Stored before the listener check, so the values are kept even when no listener is set.
        ecpm = preEcpm;
        ritId = adNetworkRitId;
        if (listener != null) {
            // Every show fires three callbacks in this order: show, shown, then ecpm with the same
            // two values.
            listener.onAdShow();
            listener.onAdShown();
            listener.onEcpm(preEcpm, adNetworkRitId);
        }
    }

    public void onClicked() {
        if (listener != null) {
            listener.onAdClick();
            listener.onAdClicked();
        }
    }

    public void onAdShow(boolean cached, String scene, String adnName, Integer imageMode, String title, String description,
            String eventId, String preEcpm, String adNetworkRitId, Integer biddingType) {
        // Of all the show details, only ecpm and code id go on; the rest are not kept.
        onShown(preEcpm, adNetworkRitId);
    }

    /**
     * Rendering reaches no listener callback.
     */
    public void onAdRender(boolean cached, String scene, String adnName, Integer imageMode, String title, String description,
            String eventId, String preEcpm, String adNetworkRitId, Integer biddingType) {
    }

    public void onAdClick(boolean cached, String scene, String adnName, Integer imageMode, String title, String description,
            String eventId, String preEcpm, String adNetworkRitId, Integer biddingType) {
        onClicked();
    }

    public void onAdClose(boolean cached, String scene, String adnName, Integer imageMode, String preEcpm, String adNetworkRitId,
            Integer biddingType) {
        // The close details are not passed on to the listener.
        onAdClosed(cached, scene, adnName, imageMode, preEcpm, adNetworkRitId, biddingType);
    }

    public void onAdClosed(boolean cached, String scene, String adnName, Integer type, String preEcpm, String adNetworkRitId,
            Integer biddingType) {
        if (listener != null) {
            // Closed, close and dismissed all fire, once per close.
            listener.onAdClosed();
            listener.onAdClose();
            listener.onAdDismissed();
        }
    }

    public void onAdSkipped(boolean cached, String scene, String adnName, Integer type, String preEcpm, String adNetworkRitId,
            Integer biddingType) {
        if (listener != null) {
            listener.onAdSkipped();
            listener.onAdSkip();
        }
    }

    public void onVideoError() {
        if (listener != null) listener.onAdError();
    }

    public void onVideoComplete() {
        if (listener != null) listener.onAdComplete();
    }

    public void onRewardVerified() {
        if (listener != null) {
            // Reads the ecpm and code id kept by the last onShown, so a second show before the
            // reward replaces them.
            listener.onRewardVerified(ecpm, ritId);
            listener.onAdReward(ecpm, ritId);
            listener.onReward(ecpm, ritId);
            listener.onRewarded();
        }
    }

    // Kotlin default-argument bridges: mask bits 16, 32 and 64 leave title, description and event id null.
    public static void reportShow(AdEventListener l, boolean cached, String scene, String adnName, Integer type, String title,
            String description, String eventId, String preEcpm, String ritId, Integer biddingType, int mask, Object marker) {
        // Reaches onShown through onAdShow, so this also records ecpm and code id.
        l.onAdShow(cached, scene, adnName, type, title, description, eventId, preEcpm, ritId, biddingType);
    }

    public static void reportClick(AdEventListener l, boolean cached, String scene, String adnName, Integer type, String title,
            String description, String eventId, String preEcpm, String ritId, Integer biddingType, int mask, Object marker) {
        l.onAdClick(cached, scene, adnName, type, title, description, eventId, preEcpm, ritId, biddingType);
    }

    public static void onShowStart(AdEventListener l, boolean cached, String scene, String adnName, Integer type, String title,
            String description, String eventId, String preEcpm, String ritId, Integer biddingType, int mask, Object marker) {
        // Goes to onAdRender, so nothing reaches the listener.
        l.onAdRender(cached, scene, adnName, type, title, description, eventId, preEcpm, ritId, biddingType);
    }
}
