/*
 * Gives a static alias for the ad channel's ad view layout resource id.
 */
package app.sdk;

import com.weldeza.stepcount.R;

/** The ad channel's layout ids. */
public final class ResIdsF {
    public static final int adLayout = R.layout.ads_ad_view;
}
