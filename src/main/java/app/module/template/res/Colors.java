/*
 * Gives static aliases for the color resource ids of normal and selected step text.
 */
package app.module.template.res;

import com.weldeza.stepcount.R;

public final class Colors {
    public static final int textNormal = R.color.steps_text_normal;
    public static final int textSelected = R.color.steps_text_selected;
}
