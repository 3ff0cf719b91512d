package app.channel;

public final class ResIdsD {
    public static final int resId0 = 2131492923;
    public static final int resId1 = 2131492924;
    public static final int resId2 = 2131492925;

}
