/*
 * Re-exports the string resource id of the stats page title under a shorter name.
 */
package app.core.common.stats;

import com.weldeza.stepcount.R;

public final class StringIds {
    public static final int pageTitle = R.string.steps_stats_title;
}
