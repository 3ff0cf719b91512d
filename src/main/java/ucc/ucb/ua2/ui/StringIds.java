package ucc.ucb.ua2.ui;

/**
 * Android string resource ids, e.g. 0x7F100093 = 2131755155.
 */
public final class StringIds {
    public static final int STRING_7F100093 = 2131755155;
    public static final int STRING_7F100095 = 2131755157;
    public static final int STRING_7F10009A = 2131755162;
    public static final int VERSION_FORMAT = com.weldeza.stepcount.R.string.misc_version_format;
    public static final int LATEST_VERSION = com.weldeza.stepcount.R.string.misc_latest_version;
}
