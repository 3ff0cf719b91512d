/*
 * Holds two process-wide flags in one instance. enabled only ever turns on, through startSession,
 * while loaded is set by load after it asks the ads channel to preload and is cleared by reset.
 */
package app.coin.sign;

import app.analytics.ChannelRegistry;

/**
 * The preload session of the sign reward ad: the coin tab starts it, preloads the ad ahead of the
 * ad check, and a sign submission resets it.
 */
public final class AdSession {
    public static final AdSession INSTANCE = new AdSession();

    private boolean enabled;
    private boolean loaded;

    private AdSession() {
    }

    public void startSession() {
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void load() {
        ChannelRegistry.getAdsChannel().preloadReward();
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Answers the same flag as isLoaded: it means only that load was called since the last reset,
     * not that the ad finished loading.
     */
    public boolean isAdReady() {
        return loaded;
    }

    public void reset() {
        loaded = false;
    }
}
