/*
 * Exposes the sport icon drawable id from the app's R.
 */
package core.module.step.tracker;

import com.weldeza.stepcount.R;

public final class DrawableRes {
    public static final int sport_icon = R.drawable.steps_sport_icon;
}
