/*
 * Holds the view ids of the steps chart fragment's layout: the step count, progress ring and
 * chart, the hours, calorie and distance texts, an amount card, four numbered cards and a
 * countdown card.
 */
package com.app.ui.steps;

public final class ViewIds {
    public static final int stepCountText = R.id.step_count_text;
    public static final int progressRing = R.id.progress_ring;
    public static final int chartView = R.id.chart_view;
    public static final int hoursLabelText = R.id.hours_label_text;
    public static final int hoursValueText = R.id.hours_value_text;
    public static final int calorieText = R.id.calorie_text;
    public static final int distanceText = R.id.distance_text;
    public static final int amountCard = R.id.amount_card;
    public static final int cardOne = R.id.card_one;
    public static final int cardTwo = R.id.card_two;
    public static final int cardThree = R.id.card_three;
    public static final int cardFour = R.id.card_four;
    public static final int countdownCard = R.id.countdown_card;
}
