package app.coin.sign;

public final class DrawableRes2 {
    public static final int bgSignBoardDone = 2131231049;
    public static final int icFlyCoin = 2131231050;
    public static final int drawable03 = 2131231051;
    public static final int drawable04 = 2131231052;
    public static final int drawable05 = 2131231053;
    public static final int drawable06 = 2131231054;
    public static final int drawable07 = 2131231055;
    public static final int drawable08 = 2131231063;
    public static final int drawable09 = 2131231077;
}
