/*
 * Turns an ad tap into a performClick on the ad view, so the result is false for a null view or
 * one with no click listener. The Context overload ignores its context and forwards to the
 * Activity overload.
 */
package app.ads.core.sdk.click.handler;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** Hands a tap on an ad view to the view's own click handling; false when there is nothing to tap. */
public final class AdsClickHandler {
    public static final AdsClickHandler INSTANCE = new AdsClickHandler();

    public AdsClickHandler get() {
        return this;
    }

    public boolean handleClick(Context context, Activity activity, View adView) {
        return handleClick(activity, adView);
    }

    public boolean handleClick(Activity activity, View adView) {
        return adView != null && adView.performClick();
    }
}
