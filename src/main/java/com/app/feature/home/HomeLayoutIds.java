/*
 * Holds the resource id of the home activity's layout.
 */
package com.app.feature.home;

import com.weldeza.stepcount.R;

public final class HomeLayoutIds {
    public static final int LAYOUT_HOME = R.layout.home_activity_home;
}
