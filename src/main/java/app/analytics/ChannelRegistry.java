/*
 * Holds one lazy slot for each of ten bridge channel interfaces, each filled by its provider
 * singleton. Every typed getter reads its slot and casts the result, and the alias getters call
 * those getters. As a result, every name that returns the same interface returns the same cached
 * object.
 */
package app.analytics;

import com.weldeza.bridge.ads.IAdsChannel;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.external.IExternalChannel;
import com.weldeza.bridge.home.IHomeChannel;
import com.weldeza.bridge.makemoney.IMakeMoneyChannel;
import com.weldeza.bridge.mine.IMineChannel;
import com.weldeza.bridge.phrase.IPhraseChannel;
import com.weldeza.bridge.splash.ISplashChannel;
import com.weldeza.bridge.stepcounter.IStepCounterChannel;
import com.weldeza.bridge.wp.IWPChannel;

import kotlin.Lazy;
import kotlin.LazyKt;

// Channel implementations are resolved through the router on first access.
public final class ChannelRegistry {

    /**
     * LazyKt.lazy with no mode is synchronized, so each provider runs at most once across threads
     * once it succeeds. If a provider throws because no route was found, the value stays unset and
     * the next getValue runs the lookup again. The fields are raw Lazy, so the getters must cast.
     */
    public static final Lazy wpChannelLazy = LazyKt.lazy(WPChannelProvider.INSTANCE);
    public static final Lazy stepCounterChannelLazy = LazyKt.lazy(StepCounterChannelProvider.INSTANCE);
    public static final Lazy mineChannelLazy = LazyKt.lazy(MineChannelProvider.INSTANCE);
    public static final Lazy splashChannelLazy = LazyKt.lazy(SplashChannelProvider.INSTANCE);
    public static final Lazy coinChannelLazy = LazyKt.lazy(CoinChannelProvider.INSTANCE);
    public static final Lazy homeChannelLazy = LazyKt.lazy(HomeChannelProvider.INSTANCE);
    public static final Lazy makeMoneyChannelLazy = LazyKt.lazy(MakeMoneyChannelProvider.INSTANCE);
    public static final Lazy adsChannelLazy = LazyKt.lazy(AdsChannelProvider.INSTANCE);
    public static final Lazy phraseChannelLazy = LazyKt.lazy(PhraseChannelProvider.INSTANCE);
    public static final Lazy externalChannelLazy = LazyKt.lazy(ExternalChannelProvider.INSTANCE);

    /**
     * The cast is unchecked against the slot's contents, so each getter has to read the slot
     * filled by the matching provider; pairing it with the wrong field would fail with
     * ClassCastException.
     */
    public static final IWPChannel getWPChannel() {
        return (IWPChannel) wpChannelLazy.getValue();
    }

    public static final IStepCounterChannel getStepCounterChannel() {
        return (IStepCounterChannel) stepCounterChannelLazy.getValue();
    }

    public static final IMineChannel getMineChannel() {
        return (IMineChannel) mineChannelLazy.getValue();
    }

    public static final ISplashChannel getSplashChannel() {
        return (ISplashChannel) splashChannelLazy.getValue();
    }

    public static final ICoinChannel getCoinChannel() {
        return (ICoinChannel) coinChannelLazy.getValue();
    }

    public static final IHomeChannel getHomeChannel() {
        return (IHomeChannel) homeChannelLazy.getValue();
    }

    public static final IMakeMoneyChannel getMakeMoneyChannel() {
        return (IMakeMoneyChannel) makeMoneyChannelLazy.getValue();
    }

    public static final IAdsChannel getAdsChannel() {
        return (IAdsChannel) adsChannelLazy.getValue();
    }

    public static final IPhraseChannel getPhraseChannel() {
        return (IPhraseChannel) phraseChannelLazy.getValue();
    }

    public static final IExternalChannel getExternalChannel() {
        return (IExternalChannel) externalChannelLazy.getValue();
    }

    // the other names that callers reach the same channels by
    public static IAdsChannel getAdChannel() {
        return getAdsChannel();
    }

    /**
     * Despite the name, this returns the ads channel, not a ChannelRegistry; the class keeps no
     * instance of itself.
     */
    public static IAdsChannel getInstance() {
        return getAdsChannel();
    }

    public static IAdsChannel getDefault() {
        return getAdsChannel();
    }

    public static IAdsChannel getAdManager() {
        return getAdsChannel();
    }

    public static IAdsChannel getBannerChannel() {
        return getAdsChannel();
    }

    public static IAdsChannel getVideoChannel() {
        return getAdsChannel();
    }

    public static IAdsChannel getInterstitialChannel() {
        return getAdsChannel();
    }

    public static IAdsChannel getAdService() {
        return getAdsChannel();
    }

    public static IAdsChannel getAppChannel() {
        return getAdsChannel();
    }

    public static IAdsChannel getAdSession() {
        return getAdsChannel();
    }

    /**
     * The reward, sign and task names all resolve to the single coin channel object.
     */
    public static ICoinChannel getRewardChannel() {
        return getCoinChannel();
    }

    public static ICoinChannel getSignChannel() {
        return getCoinChannel();
    }

    public static ICoinChannel getTaskChannel() {
        return getCoinChannel();
    }

    /**
     * These names, together with getSettingsChannel below, return the home channel, so state held
     * by that implementation is shared among all of them.
     */
    public static IHomeChannel getTaskService() {
        return getHomeChannel();
    }

    public static IHomeChannel getRewardManager() {
        return getHomeChannel();
    }

    public static IHomeChannel getUserChannel() {
        return getHomeChannel();
    }

    public static IHomeChannel getTabChannel() {
        return getHomeChannel();
    }

    public static IHomeChannel getConfig() {
        return getHomeChannel();
    }

    /**
     * The account name is the only alias that resolves to the mine channel.
     */
    public static IMineChannel getAccountChannel() {
        return getMineChannel();
    }

    public static IHomeChannel getSettingsChannel() {
        return getHomeChannel();
    }
}
