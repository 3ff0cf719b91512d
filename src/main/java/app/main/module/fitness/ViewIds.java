/*
 * Holds the view ids of two screens. The web page screen has back, title, web view and progress
 * bar. The kcal week chart has nine labels and four summary views (total, count, min and max). The
 * chart also uses titleView as its title, so both screens' layouts must define that id.
 */
package app.main.module.fitness;

import com.weldeza.stepcount.R;

/** View ids of the web page screen (app.ui.WebActivity2). */
public final class ViewIds {
    public static final int backButton = R.id.misc_web_back;
    public static final int titleView = R.id.misc_web_title;
    public static final int webView = R.id.misc_web_view;
    public static final int progressBar = R.id.misc_web_progress;
    // the kcal week chart (KcalActivity; its title is titleView)
    public static final int labelFirst = R.id.kcal_label_first;
    public static final int labelSecond = R.id.kcal_label_second;
    public static final int labelThird = R.id.kcal_label_third;
    public static final int labelFourth = R.id.kcal_label_fourth;
    public static final int labelFifth = R.id.kcal_label_fifth;
    public static final int labelSixth = R.id.kcal_label_sixth;
    public static final int labelSeventh = R.id.kcal_label_seventh;
    public static final int labelEighth = R.id.kcal_label_eighth;
    public static final int labelNinth = R.id.kcal_label_ninth;
    public static final int totalView = R.id.kcal_total_view;
    public static final int countView = R.id.kcal_count_view;
    public static final int minView = R.id.kcal_min_view;
    public static final int maxView = R.id.kcal_max_view;
}
