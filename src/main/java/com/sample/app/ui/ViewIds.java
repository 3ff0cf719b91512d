/*
 * Holds the view ids of the ui.binding layouts: four labels, an image, three texts, a top bar, a
 * progress bar, a web view container and a recycler view. Each constant simply forwards the R.id
 * of the same name.
 */
package com.sample.app.ui;

import com.weldeza.stepcount.R;

/** View ids of the ui.binding layouts. */
public final class ViewIds {
    public static final int first_label = R.id.first_label;
    public static final int second_label = R.id.second_label;
    public static final int third_label = R.id.third_label;
    public static final int fourth_label = R.id.fourth_label;
    public static final int image_view = R.id.image_view;
    public static final int first_text = R.id.first_text;
    public static final int second_text = R.id.second_text;
    public static final int third_text = R.id.third_text;
    public static final int top_bar = R.id.top_bar;
    public static final int progressbar = R.id.progressbar;
    public static final int webviewcontainer = R.id.webviewcontainer;
    public static final int recyclerView = R.id.recyclerView;
}
