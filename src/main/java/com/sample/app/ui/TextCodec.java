/*
 * Re-exposes six layout ids from the app's R under this package; each constant is the R.layout id
 * of the same name, so a layout renamed in resources must be renamed here too.
 */
package com.sample.app.ui;

import com.weldeza.stepcount.R;

/** Layout ids of the ui.binding views and the about screen's version row. */
public final class TextCodec {
    public static final int constraint_text = R.layout.constraint_text;
    public static final int frame = R.layout.frame;
    public static final int image_text_toolbar = R.layout.image_text_toolbar;
    public static final int recycler = R.layout.recycler;
    public static final int version_item = R.layout.version_item;
    public static final int web_view = R.layout.web_view;
}
