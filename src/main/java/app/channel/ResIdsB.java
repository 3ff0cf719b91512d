package app.channel;

public final class ResIdsB {
    public static final int resId0 = 2131231006;
    public static final int resId1 = 2131231007;
    public static final int resId2 = 2131231008;
    public static final int resId3 = 2131231009;
    public static final int resId4 = 2131231010;
    public static final int resId5 = 2131231011;
    public static final int resId6 = 2131231014;
    public static final int resId7 = 2131231015;

}
