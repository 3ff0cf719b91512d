package app.makemoney.mine;

/**
 * Compile-time constants are inlined into readers; changed values need those classes recompiled.
 * The wallet page's enter/exit animations: type 0x01 is attr under aapt 1, so these anim ids cannot
 * keep their values here; left as written (WalletActivity sets them after its only operation).
 */
public final class AttrIds {

    public static final int ENTER_ANIM = 2130772018;
    public static final int EXIT_ANIM = 2130772019;
}
