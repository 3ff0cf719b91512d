/*
 * Collects view ids from several screens under one class: the steps timer screen, a web page view
 * with its loading indicator, and the profile's sex tab and value picker. Callers that look up
 * views by these constants must inflate the matching layout first, because each id only resolves
 * in its own layout.
 */
package app.core.main.ui;

import com.weldeza.stepcount.R;

public final class ViewIds {
    public static final int TIMER_TEXT = R.id.steps_timer_text;
    public static final int COUNTER_TEXT = R.id.steps_counter_text;
    public static final int CLOSE_BUTTON = R.id.steps_close_button;
    public static final int REFILL_BUTTON = R.id.steps_refill_button;
    /**
     * The web view and its loading indicator come from the misc web page layout, not from the
     * steps layout above.
     */
    public static final int WEB_VIEW = R.id.misc_web_page_view;
    public static final int PAGE_CALLBACK = R.id.misc_web_page_loading;
    // the profile's sex tab (ModeTabFragment) and weight/height picker (ValuePickerFragment)
    public static final int TAB_LAYOUT = R.id.mode_tab_layout;
    public static final int FIRST_ICON = R.id.mode_first_icon;
    public static final int SECOND_ICON = R.id.mode_second_icon;
    public static final int FIRST_LABEL = R.id.mode_first_label;
    public static final int SECOND_LABEL = R.id.mode_second_label;
    public static final int CONFIRM_BUTTON = R.id.mode_confirm_button;
    /**
     * The picker's icon, its two value pickers and the done button all belong to the value picker
     * layout. This is separate from the tab layout's icons, labels and confirm button.
     */
    public static final int MODE_ICON = R.id.picker_mode_icon;
    public static final int VALUE_A_PICKER = R.id.picker_value_a;
    public static final int VALUE_B_PICKER = R.id.picker_value_b;
    public static final int DONE_BUTTON = R.id.picker_done_button;
}
