/*
 * Tab icon resource ids for the home screen: home, task and mine each have a selected and a normal
 * icon, while the phrase tab has only one.
 */
package com.app.feature.home;

import com.weldeza.stepcount.R;

public final class HomeDrawableIds {
    public static final int ICON_HOME_SELECTED = R.drawable.home_tab_home_selected;
    public static final int ICON_HOME_NORMAL = R.drawable.home_tab_home_normal;
    public static final int ICON_TASK_SELECTED = R.drawable.home_tab_task_selected;
    public static final int ICON_TASK_NORMAL = R.drawable.home_tab_task_normal;
    public static final int ICON_PHRASE = R.drawable.home_tab_phrase;
    public static final int ICON_MINE_SELECTED = R.drawable.home_tab_mine_selected;
    public static final int ICON_MINE_NORMAL = R.drawable.home_tab_mine_normal;
}
