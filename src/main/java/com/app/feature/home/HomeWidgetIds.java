/*
 * View ids of the home layout's tab bar and of its fragment container.
 */
package com.app.feature.home;

import com.weldeza.stepcount.R;

public final class HomeWidgetIds {
    public static final int WIDGET_ID_TAB_LAYOUT = R.id.home_tab_layout;
    public static final int WIDGET_ID_FRAGMENT_CONTAINER = R.id.home_fragment_container;
}
