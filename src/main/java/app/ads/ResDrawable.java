package app.ads;

public final class ResDrawable {
    public static final int DRAWABLE_1 = 2131230964;

    public static final int DRAWABLE_10 = 2131230973;

    public static final int DRAWABLE_11 = 2131230985;

    public static final int DRAWABLE_12 = 2131230986;

    public static final int DRAWABLE_2 = 2131230965;

    public static final int DRAWABLE_3 = 2131230966;

    public static final int DRAWABLE_4 = 2131230967;

    public static final int DRAWABLE_5 = 2131230968;

    public static final int DRAWABLE_6 = 2131230969;

    public static final int DRAWABLE_7 = 2131230970;

    public static final int DRAWABLE_8 = 2131230971;

    public static final int DRAWABLE_9 = 2131230972;
}
