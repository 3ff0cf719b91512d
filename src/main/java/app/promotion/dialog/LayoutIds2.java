package app.promotion.dialog;

public final class LayoutIds2 {

    public static final int activity_agreement = 2131494484;
    public static final int layoutCalendar = 2131494485;
    public static final int CHART_ACTIVITY = 2131494486;
    public static final int genderLayout = 2131494487;
    public static final int healthLayout = 2131494488;
    public static final int simpleLayout = 2131494489;
    public static final int layoutSleepWp = 2131494490;
    public static final int layoutSports = 2131494491;
    public static final int layoutTargetManager = 2131494492;
    public static final int layoutRes10 = 2131494493;
    public static final int COUNTDOWN_DIALOG = 2131494494;
    public static final int cynotiaLayout = 2131494498;
    public static final int MODE_TAB = 2131494499;
    public static final int MONTH_FRAGMENT = 2131494500;
    public static final int fragment_settings = 2131494501;
    public static final int layoutStats = 2131494502;
    public static final int fragmentSteps = 2131494503;
    public static final int VALUE_PICKER = 2131494504;
    public static final int layoutRes19 = 2131494505;
    public static final int DAY_CELL = 2131494506;
    public static final int layoutRes21 = 2131494507;
    public static final int layoutRes22 = 2131494508;
    public static final int layoutMain = 2131494509;
    public static final int layoutRes24 = 2131494511;
    public static final int layoutRes25 = 2131494513;
    public static final int layoutRes26 = 2131494514;
    public static final int layoutRes27 = 2131494515;
    public static final int layoutRes28 = 2131494516;

    public static final int layoutWeb = com.weldeza.stepcount.R.layout.misc_activity_web;
    public static final int WEB_PAGE = com.weldeza.stepcount.R.layout.misc_web_page;
}
