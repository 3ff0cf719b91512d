/*
 * Holds a shared back button id and the view ids of the profile screen: its close button, title
 * text and fragment container.
 */
package shared.core.ui.main;

import com.weldeza.stepcount.R;

public final class ViewIds {
    public static final int backButton = R.id.backButton;
    // the profile screen (GenderActivity)
    public static final int closeButton = R.id.gender_close_button;
    public static final int titleText = R.id.gender_title_text;
    public static final int fragmentContainer = R.id.gender_fragment_container;
}
