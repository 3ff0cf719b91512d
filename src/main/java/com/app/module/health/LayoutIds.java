package com.app.module.health;

import com.weldeza.stepcount.R;

public final class LayoutIds {
    // weekday names from Sunday, for the distance week chart
    public static final int unitsArray = R.array.steps_week_days;
}
