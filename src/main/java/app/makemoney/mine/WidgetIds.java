/*
 * View ids held as static final ints, listed in ascending value order. Every value in the class is
 * distinct, so views looked up by two different constants here never resolve to the same id. Some
 * constants carry descriptive names and others numbered names such as WIDGET_ID_13; both kinds
 * behave the same.
 */
package app.makemoney.mine;

public final class WidgetIds {

    /**
     * Because these are compile-time constants, each reader gets a copy of the value at compile
     * time, and a change here only reaches classes rebuilt against this one.
     */
    public static final int ACTION_BUTTON = 2131296596;
    public static final int APP_NAME_TEXT = 2131296641;
    public static final int BALANCE = 2131296791;
    public static final int BALANCE_YUAN = 2131296798;
    public static final int CHECK_RECORD = 2131296812;
    public static final int CLOSE = 2131296815;
    public static final int COUNT_TEXT = 2131296838;
    public static final int FIRST_WEB_ITEM = 2131297556;
    public static final int LEFT_COUNT = 2131297706;
    public static final int MY_RECORD = 2131297714;
    public static final int NAVIGATION_ITEM = 2131297722;
    public static final int PAGE_ITEM = 2131297734;
    public static final int WIDGET_ID_13 = 2131297747;
    public static final int RED_PACKAGE = 2131297959;
    public static final int REWARD_OPTIONS = 2131297968;
    public static final int SECOND_WEB_ITEM = 2131297999;
    public static final int USER_TEXT = 2131298003;
    public static final int WATCH_VIDEO = 2131298037;
    public static final int WIDGET_ID_CONTAINER2 = 2131298045;
    public static final int WIDGET_ID_EMPTY_VIEW = 2131298071;
    public static final int WIDGET_ID_ROOT = 2131298073;
    /**
     * OPTION_DESC and OPTION_STATE are adjacent values, as are RECORD_AMOUNT, RECORD_STATUS and
     * RECORD_TIME further down.
     */
    public static final int OPTION_DESC = 2131298083;
    public static final int OPTION_STATE = 2131298084;
    public static final int RECORD_AMOUNT = 2131298135;
    public static final int RECORD_STATUS = 2131298151;
    public static final int RECORD_TIME = 2131298153;
    public static final int WIDGET_ID_27 = 2131298161;
    public static final int WIDGET_ID_28 = 2131298200;
    public static final int WIDGET_ID_29 = 2131298202;
    public static final int WIDGET_ID_30 = 2131298203;
    public static final int WIDGET_ID_31 = 2131298218;
    public static final int WIDGET_ID_32 = 2131298219;
    public static final int WIDGET_ID_33 = 2131298220;
}
