/*
 * Constants for the selected and normal tab text colour resources, taken from the app's R class.
 */
package com.app.feature.home;

import com.weldeza.stepcount.R;

public final class HomeColorIds {
    public static final int TAB_TEXT_SELECTED = R.color.home2_tab_text_selected;
    public static final int TAB_TEXT_NORMAL = R.color.home2_tab_text_normal;
}
