package app.coin.sign;

public final class StyleRes2 {
    public static final int leftCountEmpty = 2131755085;
    public static final int style02 = 2131755112;
    public static final int style03 = 2131755113;
    public static final int style04 = 2131755114;
    public static final int style05 = 2131755115;
    public static final int style06 = 2131755117;
}
