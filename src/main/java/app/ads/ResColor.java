package app.ads;

public final class ResColor {
    public static final int COLOR_1 = 2131099707;

    public static final int COLOR_2 = 2131099708;
}
