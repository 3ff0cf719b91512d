/*
 * Exposes view ids from the app's R, each equal to the R.id of the same name: readouts for steps,
 * time, distance and pace, the start and running panels, and the start and stop buttons.
 */
package core.module.step.tracker;

import com.weldeza.stepcount.R;

public final class IdRes {
    public static final int icon = R.id.icon;
    public static final int steps = R.id.steps;
    public static final int time = R.id.time;
    public static final int distance = R.id.distance;
    public static final int pace = R.id.pace;
    public static final int content = R.id.content;
    public static final int start_panel = R.id.start_panel;
    public static final int running_panel = R.id.running_panel;
    public static final int start_button = R.id.start_button;
    public static final int stop_button = R.id.stop_button;
    public static final int step_type = R.id.step_type;
}
