package app.ads;

public final class ResLayout {
    public static final int COUNTDOWN = 2131492897;

    public static final int COUNTDOWN_CONFIRM = 2131492898;

    public static final int REWARD_DIALOG = 2131492899;

    public static final int dialogLayout = 2131492900;

    public static final int progressLayout = 2131492901;

    public static final int LAYOUT_6 = 2131492902;

    public static final int LAYOUT_7 = 2131494435;

    public static final int LAYOUT_8 = 2131494436;
}
