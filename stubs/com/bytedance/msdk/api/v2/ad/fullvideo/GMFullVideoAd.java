// Stand-in for the GroMore (Pangle mediation) ad SDK, which is not served here: called members only.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * A full-screen video that loads at once (after the SDK was started) and shows as an overlay on
 * the activity with two buttons: "Close" (watched to the end: complete, reward, closed) and
 * "Skip" (skipped, closed). Nothing is reported until the user presses one.
 */
public class GMFullVideoAd {
    private final String adUnitId;
    private GMFullVideoAdListener listener;
    private boolean loaded;
    private GMAdEcpmInfo shownInfo;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(final GMFullVideoAdLoadCallback callback) {
        // Loading succeeds on the next main-loop pass whenever initialize ran, with no network
        // request. The real SDK fetches an ad and can fail for lack of fill or a network error.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                callback.onFullVideoLoadFail(new AdError(-1, "sdk not initialized"));
                return;
            }
            loaded = true;
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        });
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return loaded && shownInfo == null;
    }

    public void showFullAd(Activity activity) {
        if (!isReady()) {
            if (listener != null) listener.onFullVideoAdShowFail(new AdError(-2, "not ready"));
            return;
        }
        shownInfo = new GMAdEcpmInfo("pangle", adUnitId);
        final ViewGroup root = activity.findViewById(android.R.id.content);
        final LinearLayout overlay = new LinearLayout(activity);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            root.removeView(overlay);
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(new RewardItem());
                listener.onFullVideoAdClosed();
            }
        });
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            root.removeView(overlay);
            if (listener != null) {
                listener.onSkippedVideo();
                listener.onFullVideoAdClosed();
            }
        });
        overlay.addView(close);
        overlay.addView(skip);
        root.addView(overlay);
        if (listener != null) listener.onFullVideoAdShow();
    }

    public GMAdEcpmInfo getShowEcpm() {
        return shownInfo;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
