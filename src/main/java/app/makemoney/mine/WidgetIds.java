package app.makemoney.mine;

/**
 * These are static final int constants, so javac copies their values into every class that reads
 * them. A changed value therefore takes effect only after those classes are recompiled. The
 * numbering follows ascending values, and gaps between values are expected.
 */
public final class WidgetIds {

    public static final int WIDGET_ID_01 = 2131296596;
    public static final int WIDGET_ID_02 = 2131296641;
    public static final int WIDGET_ID_03 = 2131296791;
    public static final int WIDGET_ID_04 = 2131296798;
    public static final int WIDGET_ID_05 = 2131296812;
    public static final int WIDGET_ID_06 = 2131296815;
    public static final int WIDGET_ID_07 = 2131296838;
    public static final int WIDGET_ID_08 = 2131297556;
    public static final int WIDGET_ID_09 = 2131297706;
    public static final int WIDGET_ID_10 = 2131297714;
    public static final int WIDGET_ID_11 = 2131297722;
    public static final int WIDGET_ID_12 = 2131297734;
    public static final int WIDGET_ID_13 = 2131297747;
    public static final int WIDGET_ID_14 = 2131297959;
    public static final int WIDGET_ID_15 = 2131297968;
    public static final int WIDGET_ID_16 = 2131297999;
    public static final int WIDGET_ID_17 = 2131298003;
    public static final int WIDGET_ID_18 = 2131298037;
    public static final int WIDGET_ID_19 = 2131298045;
    public static final int WIDGET_ID_20 = 2131298071;
    public static final int WIDGET_ID_21 = 2131298073;
    public static final int WIDGET_ID_22 = 2131298083;
    public static final int WIDGET_ID_23 = 2131298084;
    public static final int WIDGET_ID_24 = 2131298135;
    public static final int WIDGET_ID_25 = 2131298151;
    public static final int WIDGET_ID_26 = 2131298153;
    public static final int WIDGET_ID_27 = 2131298161;
    public static final int WIDGET_ID_28 = 2131298200;
    public static final int WIDGET_ID_29 = 2131298202;
    public static final int WIDGET_ID_30 = 2131298203;
    public static final int WIDGET_ID_31 = 2131298218;
    public static final int WIDGET_ID_32 = 2131298219;
    public static final int WIDGET_ID_33 = 2131298220;
}
