/*
 * A RecyclerView whose touch handling is gated by the public scrollable flag, which can be set
 * under two names.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The card list of a city page; scrolling can be switched off while the header is expanded. */
public class WeatherRecycleView extends RecyclerView {

    public boolean scrollable = true;

    public WeatherRecycleView(Context context) {
        super(context);
    }

    public WeatherRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setScrollEnabled(boolean enabled) {
        setScrollable(enabled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When scrollable is false, the list neither intercepts nor handles touches, so drags and
        // flings do nothing and the events go to its children or back to its parent; scrolling
        // from code is not affected.
        return scrollable && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return scrollable && super.onTouchEvent(e);
    }
}
