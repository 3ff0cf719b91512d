package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import app.analytics.ChannelRegistry;
import com.weldeza.service.listener.AdListener;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    /**
     * 销毁
     */
    public void destroy() {
        ChannelRegistry.getInstance().destroy();
    }

    /**
     * 开屏广告
     */
    public void showSplash(final Activity activity, final AdListener adListener) {
        Intrinsics.checkNotNullParameter(adListener, StringDecoder.decode(""));
        ChannelRegistry.getInstance().showSplash(activity, adListener);
    }

    /**
     * 横幅广告
     */
    public void showBanner(final FrameLayout adContainer) {
        ChannelRegistry.getInstance().showBanner(adContainer, null);
    }

    /**
     * 展示广告
     */
    public void showAd(boolean showInterstitial, final Activity activity, final AdListener adListener) {
        Intrinsics.checkNotNullParameter(adListener, StringDecoder.decode(""));
        if (showInterstitial) {
            ChannelRegistry.getInstance().showInterstitial(activity, adListener);
        } else {
            ChannelRegistry.getInstance().showRewardVideo(activity, adListener);
        }
    }
}
