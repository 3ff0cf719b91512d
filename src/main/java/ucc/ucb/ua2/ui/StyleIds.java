package ucc.ucb.ua2.ui;

/**
 * Android style resource id, e.g. 0x7F110498 = 2131821720.
 */
public final class StyleIds {
    public static final int STYLE_7F110498 = 2131821720;
}
