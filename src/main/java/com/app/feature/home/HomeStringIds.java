/*
 * String resource ids for the four tab labels and the back-press hint.
 */
package com.app.feature.home;

import com.weldeza.stepcount.R;

public final class HomeStringIds {
    public static final int TAB_HOME = R.string.home2_tab_home;
    public static final int TAB_TASK = R.string.home2_tab_task;
    public static final int TAB_PHRASE = R.string.home2_tab_phrase;
    public static final int TAB_MINE = R.string.home2_tab_mine;
    public static final int PRESS_AGAIN_TO_EXIT = R.string.home_back_hint;
}
