package ucc.ucb.ua2.ui;

/**
 * Android layout resource ids, named by their hex value, e.g. 0x7F0C00D7 = 2131493079.
 */
public final class LayoutIds {
    public static final int LAYOUT_7F0C00D7 = 2131493079;
    public static final int LAYOUT_7F0C00D8 = 2131493080;
    public static final int LAYOUT_7F0C00D9 = 2131493081;
    public static final int LAYOUT_7F0C00DA = 2131493082;
    public static final int LAYOUT_7F0C00DB = 2131493083;
    public static final int LAYOUT_7F0C00DC = 2131493084;
    public static final int LAYOUT_7F0C00DD = 2131493085;
    public static final int LAYOUT_7F0C00DE = 2131493086;
    public static final int LAYOUT_7F0C00DF = 2131493087;
    public static final int LAYOUT_7F0C00E0 = 2131493088;
    public static final int LAYOUT_7F0C00E1 = 2131493089;
    public static final int LAYOUT_7F0C00E2 = 2131493090;
}
