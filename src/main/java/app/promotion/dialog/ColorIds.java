package app.promotion.dialog;

public final class ColorIds {

    public static final int colorRes01 = 2131099683;
    public static final int colorRes02 = 2131099723;
    public static final int colorBarFirst = 2131099725;
    public static final int colorTabTextDefault = 2131099742;
    public static final int colorTabText = 2131099743;
    public static final int colorTabUnselected = 2131100566;
    public static final int colorRes07 = 2131100568;
    public static final int colorRes08 = 2131100569;
    public static final int colorRes09 = 2131100571;
    public static final int colorRes10 = 2131100572;
    public static final int colorRes11 = 2131100573;
    public static final int colorRes12 = 2131100574;
    public static final int colorRes13 = 2131100575;
    public static final int colorRes14 = 2131100579;
    public static final int colorRes15 = 2131100580;
    public static final int colorRes16 = 2131100583;
    public static final int colorRes17 = 2131100584;
    public static final int colorRes18 = 2131100585;

    public static final int colorAxis = R.color.dash_axis;
    public static final int colorXAxisLabel = R.color.steps_axis_label;

    // HomeActivity's tab titles
    public static final int colorTabSelected = com.weldeza.stepcount.R.color.home_tab_selected;
    public static final int colorTabDefault = com.weldeza.stepcount.R.color.home_tab_default;
}
