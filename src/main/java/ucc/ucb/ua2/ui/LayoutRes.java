package ucc.ucb.ua2.ui;

/**
 * Android layout resource ids, named by their hex value, e.g. 0x7F0C00D7 = 2131493079.
 */
public final class LayoutRes {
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
    public static final int VERSION = com.weldeza.stepcount.R.layout.misc_about_version;
    public static final int PRIVACY_POLICY = com.weldeza.stepcount.R.layout.misc_about_privacy;
    public static final int USER_AGREEMENT = com.weldeza.stepcount.R.layout.misc_about_agreement;
    public static final int ITEM_PERSONAL_INFO = com.weldeza.stepcount.R.layout.misc_about_personal_info;
    public static final int THIRD_PARTY = com.weldeza.stepcount.R.layout.misc_about_third_party;
}
