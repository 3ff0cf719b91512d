/*
 * Holds the resource ids of the stats views (a chart, its container and three texts), so that
 * stats code can refer to them through one class.
 */
package app.core.common.stats;

import com.weldeza.stepcount.R;

public final class ViewIds {
    public static final int chart = R.id.stats_chart;
    public static final int statsContainer = R.id.stats_container;
    public static final int valueText = R.id.stats_value_text;
    public static final int timeText = R.id.stats_time_text;
    public static final int secondaryText = R.id.stats_secondary_text;
}
