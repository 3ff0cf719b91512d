/*
 * Holds view ids of two screens in this health module. The first is a player-like screen with
 * play, icon, close, status, timer, duration and hint views. The second is the distance week chart
 * with four value views (max, count, min, average) and their labels. Max and count each have a
 * title, subtitle and unit, while min and average have only a title and unit. A target container
 * and a version text complete the set.
 */
package com.app.module.health;

import com.weldeza.stepcount.R;

public final class ViewIds {
    public static final int playButton = R.id.playButton;
    public static final int iconView = R.id.iconView;
    public static final int closeButton = R.id.closeButton;
    public static final int statusText = R.id.statusText;
    public static final int timerText = R.id.timerText;
    public static final int durationText = R.id.durationText;
    public static final int hintText = R.id.hintText;
    // the distance week chart (DistanceActivity)
    public static final int valueMax = R.id.chart_value_max;
    public static final int valueCount = R.id.chart_value_count;
    public static final int valueMin = R.id.chart_value_min;
    public static final int valueAvg = R.id.chart_value_avg;
    public static final int labelMaxTitle = R.id.chart_label_max_title;
    public static final int labelMaxSubtitle = R.id.chart_label_max_subtitle;
    public static final int labelMaxUnit = R.id.chart_label_max_unit;
    public static final int labelCountTitle = R.id.chart_label_count_title;
    public static final int labelCountSubtitle = R.id.chart_label_count_subtitle;
    public static final int labelCountUnit = R.id.chart_label_count_unit;
    public static final int labelMinTitle = R.id.chart_label_min_title;
    public static final int labelMinUnit = R.id.chart_label_min_unit;
    public static final int labelAvgTitle = R.id.chart_label_avg_title;
    public static final int labelAvgUnit = R.id.chart_label_avg_unit;
    public static final int containerView = R.id.target_container;
    public static final int versionText = R.id.versionText;
}
