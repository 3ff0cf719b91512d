/*
 * Holds the layout resource id of the steps chart fragment.
 */
package com.app.ui.steps;

public final class LayoutIds {
    public static final int STEPS_CHART = R.layout.fragment_steps_chart;
}
