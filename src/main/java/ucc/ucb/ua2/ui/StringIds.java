package ucc.ucb.ua2.ui;

/**
 * Android string resource ids, e.g. 0x7F100093 = 2131755155.
 */
public final class StringIds {
    public static final int STRING_7F100093 = 2131755155;
    public static final int STRING_7F100095 = 2131755157;
    public static final int STRING_7F10009A = 2131755162;
}
