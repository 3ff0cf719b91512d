/*
 * Vertical list layout manager whose vertical scrolling can be switched on and off.
 */
package org.brilaria.leblanc.weather.core.ui.adapter.viewholder.impl;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical layout manager whose scrolling can be switched off. */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public boolean scrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops drags and flings. The call to super is kept, so enabling scrolling
        // never makes a horizontal manager scroll vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
