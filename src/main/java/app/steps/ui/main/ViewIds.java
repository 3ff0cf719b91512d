/*
 * Holds the view ids of the steps main screen: its chart, progress ring, and the active minutes,
 * distance, calories, more and summary texts.
 */
package app.steps.ui.main;

import com.weldeza.stepcount.R;

public final class ViewIds {
    public static final int stepsChart = R.id.steps_chart;
    public static final int progressRing = R.id.progress_ring;
    public static final int activeMinutesText = R.id.active_minutes_text;
    public static final int distanceText = R.id.distance_text;
    public static final int caloriesText = R.id.calories_text;
    public static final int moreText = R.id.more_text;
    public static final int summaryText = R.id.summary_text;
}
