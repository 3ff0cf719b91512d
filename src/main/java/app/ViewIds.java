package app;

import com.weldeza.stepcount.R;

/** View ids of the about screen's rows. */
public final class ViewIds {
    public static final int TITLE = R.id.about_title;
    public static final int TIP = R.id.about_tip;
    public static final int CURRENT_VERSION = R.id.about_current_version;
    public static final int ICON = R.id.about_icon;
}
