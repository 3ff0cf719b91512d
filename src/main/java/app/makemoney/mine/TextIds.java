package app.makemoney.mine;

/**
 * Values ascend with gaps. As compile-time constants they are inlined into readers, so a change
 * needs those readers recompiled.
 */
public final class TextIds {

    public static final int TEXT_ID_01 = 2131755332;
    public static final int TEXT_ID_02 = 2131755336;
    public static final int TEXT_ID_03 = 2131755338;
    public static final int TEXT_ID_04 = 2131755340;
    public static final int TEXT_ID_05 = 2131755343;
    public static final int TEXT_ID_06 = 2131755345;
    public static final int TEXT_ID_07 = 2131755346;
    public static final int TEXT_ID_08 = 2131755347;
    public static final int TEXT_ID_09 = 2131755352;
    public static final int TEXT_ID_10 = 2131755353;
    public static final int TEXT_ID_11 = 2131755354;
    public static final int TEXT_ID_12 = 2131755360;
    public static final int TEXT_ID_13 = 2131755361;
}
