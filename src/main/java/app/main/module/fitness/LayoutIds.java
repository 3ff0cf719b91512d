package app.main.module.fitness;

import com.weldeza.stepcount.R;

public final class LayoutIds {
    // weekday names from Sunday, for the kcal week chart
    public static final int rangeLabels = R.array.steps_week_days;
}
