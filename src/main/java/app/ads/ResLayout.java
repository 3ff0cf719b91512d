package app.ads;

public final class ResLayout {
    public static final int LAYOUT_1 = 2131492897;

    public static final int LAYOUT_2 = 2131492898;

    public static final int LAYOUT_3 = 2131492899;

    public static final int LAYOUT_4 = 2131492900;

    public static final int LAYOUT_5 = 2131492901;

    public static final int LAYOUT_6 = 2131492902;

    public static final int LAYOUT_7 = 2131494435;

    public static final int LAYOUT_8 = 2131494436;
}
