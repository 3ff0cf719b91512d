/*
 * Fills a vertical LinearLayout with one TextView for each text of a PermissionItem, rebuilding
 * its children on every bind.
 */
package com.tbu.lib.permission.ui.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import permission.guide.config.PermissionItem;

/** The guide's card: shows the bound permission's title, description and button text. */
public class GuideView extends LinearLayout {
    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bind(PermissionItem item) {
        // Clearing first means a second bind replaces the three lines instead of adding three
        // more.
        reset();
        // A null item leaves the card empty.
        if (item == null) return;
        for (CharSequence text : new CharSequence[]{item.getTitle(), item.getDescription(), item.getButtonText()}) {
            TextView line = new TextView(getContext());
            line.setText(text);
            addView(line);
        }
    }

    public void reset() {
        removeAllViews();
    }

    public void detach() {
        reset();
        // Besides the children, detach stops any animation still set on the card.
        clearAnimation();
    }
}
