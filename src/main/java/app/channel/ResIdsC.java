package app.channel;

public final class ResIdsC {
    public static final int resId0 = 2131296429;
    public static final int resId1 = 2131296493;
    public static final int resId2 = 2131296495;
    public static final int resId3 = 2131296496;
    public static final int resId4 = 2131296497;
    public static final int resId5 = 2131296500;
    public static final int resId6 = 2131296502;
    public static final int resId7 = 2131296733;
    public static final int resId8 = 2131297423;
    public static final int resId9 = 2131298009;

}
