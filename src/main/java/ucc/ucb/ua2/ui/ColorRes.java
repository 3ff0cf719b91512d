package ucc.ucb.ua2.ui;

/**
 * Android resource ids. Each name is its value in hex, e.g. 0x7F0600CF = 2131099855.
 */
public final class ColorRes {
    public static final int COLOR_7F0600CF = 2131099855;
    public static final int COLOR_7F0600D3 = 2131099859;
    public static final int DIVIDER = com.weldeza.stepcount.R.color.misc_divider;
}
