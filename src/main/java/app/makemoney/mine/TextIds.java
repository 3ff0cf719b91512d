/*
 * String resource ids held as static final ints with ascending values. The compiler copies each
 * value into the code that reads it, so a changed value takes effect there only after that code is
 * recompiled.
 */
package app.makemoney.mine;

public final class TextIds {

    public static final int BALANCE_YUAN_FORMAT = 2131755332;
    public static final int COUNT_FORMAT = 2131755336;
    public static final int FIRST_WEB_TITLE = 2131755338;
    public static final int LEFT_COUNT_FORMAT = 2131755340;
    public static final int NO_CHANCES_LEFT = 2131755343;
    public static final int SECOND_WEB_TITLE = 2131755345;
    public static final int TASK_NOT_COMPLETED = 2131755346;
    public static final int WITHDRAW_FAILED = 2131755347;
    public static final int WITHDRAW_REJECTED = 2131755352;
    public static final int RECORD_STATUS_FORMAT = 2131755353;
    public static final int TEXT_ID_11 = 2131755354;
    public static final int TEXT_ID_12 = 2131755360;
    public static final int TEXT_ID_13 = 2131755361;
}
