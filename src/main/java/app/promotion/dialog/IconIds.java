package app.promotion.dialog;

public final class IconIds {

    public static final int dashboardTabInactive = 2131231831;
    public static final int dashboardTabActive = 2131231832;
    public static final int homeTabInactive = 2131231833;
    public static final int homeTabActive = 2131231834;
    public static final int businessTabInactive = 2131231835;
    public static final int businessTabActive = 2131231836;
    public static final int communityTabInactive = 2131231837;
    public static final int communityTabActive = 2131231838;
    public static final int profileTabInactive = 2131231839;
    public static final int profileTabActive = 2131231840;
    public static final int ICON_PAUSE = 2131231841;
    public static final int ICON_PLAY = 2131231842;
    public static final int drawableRes13 = 2131231844;
    public static final int drawableRes14 = 2131231845;
    public static final int drawableRes15 = 2131231846;
    public static final int drawableRes16 = 2131231847;
    public static final int drawableRes17 = 2131231848;
    public static final int drawableRes18 = 2131231886;
    public static final int drawableRes19 = 2131231888;
    public static final int drawableRes20 = 2131231889;
    public static final int BACKGROUND_RES = 2131231892;

    // the profile's sex icons (ModeTabFragment, ValuePickerFragment)
    public static final int FIRST_SELECTED = com.weldeza.stepcount.R.drawable.steps_mode_first_selected;
    public static final int FIRST_UNSELECTED = com.weldeza.stepcount.R.drawable.steps_mode_first_unselected;
    public static final int SECOND_SELECTED = com.weldeza.stepcount.R.drawable.steps_mode_second_selected;
    public static final int SECOND_UNSELECTED = com.weldeza.stepcount.R.drawable.steps_mode_second_unselected;
    public static final int selectedBackground = com.weldeza.stepcount.R.drawable.steps_day_selected;
    public static final int fillDrawable = com.weldeza.stepcount.R.drawable.steps_stats_fill;

    // HomeActivity's tabs
    public static final int iconTab0Active = com.weldeza.stepcount.R.drawable.home_wp_tab0_active;
    public static final int iconTab0Inactive = com.weldeza.stepcount.R.drawable.home_wp_tab0_inactive;
    public static final int iconTab1Active = com.weldeza.stepcount.R.drawable.home_wp_tab1_active;
    public static final int iconTab1Inactive = com.weldeza.stepcount.R.drawable.home_wp_tab1_inactive;
    public static final int iconTab2Active = com.weldeza.stepcount.R.drawable.home_wp_tab2_active;
    public static final int iconTab2Inactive = com.weldeza.stepcount.R.drawable.home_wp_tab2_inactive;
    public static final int iconTab3Active = com.weldeza.stepcount.R.drawable.home_wp_tab3_active;
    public static final int iconTab3Inactive = com.weldeza.stepcount.R.drawable.home_wp_tab3_inactive;
}
