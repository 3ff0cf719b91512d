package app.main.module.fitness;

import com.weldeza.stepcount.R;

/** View ids of the web page screen (app.ui.WebActivity2). */
public final class ViewIds {
    public static final int backButton = R.id.misc_web_back;
    public static final int titleView = R.id.misc_web_title;
    public static final int webView = R.id.misc_web_view;
    public static final int progressBar = R.id.misc_web_progress;
}
