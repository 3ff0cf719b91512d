package resources.crash.values;

import com.weldeza.stepcount.R;

/** Strings of the crash dialogs. */
public final class Strings {
    public static final int titleRes = R.string.misc_crash_title;
    public static final int crashMessageRes = R.string.misc_crash_message;
    public static final int restartMessageRes = R.string.misc_crash_restart_message;
    public static final int exitMessageRes = R.string.misc_crash_exit_message;
    public static final int fatalMessageRes = R.string.misc_crash_fatal_message;
    public static final int reportButtonRes = R.string.misc_crash_report;
    public static final int detailsButtonRes = R.string.misc_crash_details;
    public static final int closeButtonRes = R.string.misc_crash_close;
    public static final int restartButtonRes = R.string.misc_crash_restart;
    public static final int quitButtonRes = R.string.misc_crash_quit;
    public static final int okButtonRes = R.string.misc_crash_ok;
}
