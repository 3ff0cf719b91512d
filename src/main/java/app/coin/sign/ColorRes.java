package app.coin.sign;

public final class ColorRes {
    public static final int color01 = 2131099743;
    public static final int color02 = 2131099744;
}
