/*
 * Adds nothing of its own: every constructor argument goes to AdContainerView, which builds and
 * binds the ad.
 */
package app.adsdk.core.ads.view;

import android.content.Context;
import android.util.AttributeSet;

/** A native ad's view: the plain AdContainerView. */
public class NativeAdView extends AdContainerView {
    public NativeAdView(Context context, AttributeSet attrs, int defStyle, int mask, Object marker) {
        super(context, attrs, defStyle, mask, marker);
    }
}
