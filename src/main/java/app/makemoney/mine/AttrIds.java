package app.makemoney.mine;

/**
 * Compile-time constants are inlined into readers; changed values need those classes recompiled.
 */
public final class AttrIds {

    public static final int ATTR_1 = 2130772018;
    public static final int ATTR_2 = 2130772019;
}
