/*
 * Exposes the sport pop layout id from the app's R.
 */
package core.module.step.tracker;

import com.weldeza.stepcount.R;

public final class TextCodec {
    public static final int sport_pop = R.layout.steps_sport_pop;
}
