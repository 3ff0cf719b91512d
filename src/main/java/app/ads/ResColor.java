package app.ads;

public final class ResColor {
    public static final int DARK = 2131099707;

    public static final int LIGHT = 2131099708;
}
