/*
 * A HorizontalScrollView with a public scroll flag that, when false, makes it neither intercept
 * nor consume touches, so those touches pass on as if the view could not scroll.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/** A horizontal scroll view whose user scrolling can be switched off. */
public class CwHorizontalScrollView extends HorizontalScrollView {

    public boolean scroll = true;

    public CwHorizontalScrollView(Context context) {
        super(context);
    }

    public CwHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scroll on, both touch methods defer to HorizontalScrollView unchanged.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
