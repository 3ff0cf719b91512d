/*
 * Holds a reference to the chart view it scrolls and invalidates that view on every scroll change.
 */
package org.brilaria.leblanc.weather.core.view.hour;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** Scrolls the 24-hour chart and redraws it so its tooltip follows the scroll position. */
public class IndexHorizontalScrollView extends HorizontalScrollView {

    public WeatherHourView today24HourView;

    public IndexHorizontalScrollView(Context context) {
        super(context);
    }

    public IndexHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToday24HourView(WeatherHourView view) {
        this.today24HourView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The chart is redrawn on every scroll step, so it can place its tooltip for the new
        // position; until setToday24HourView is called, scrolling redraws nothing extra.
        if (today24HourView != null) {
            today24HourView.invalidate();
        }
    }
}
