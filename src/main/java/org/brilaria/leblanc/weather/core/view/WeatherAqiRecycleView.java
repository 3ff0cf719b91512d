/*
 * Forwards the horizontal delta of each scroll callback to one optional listener set through
 * setScrollActionInterface; without a listener, scrolling works as usual.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The hourly AQI bars; reports each horizontal scroll step to move the hour indicator. */
public class WeatherAqiRecycleView extends RecyclerView {

    public interface ScrollActionInterface {
        void onScroll(float dx);
    }

    public ScrollActionInterface scrollActionInterface;

    public WeatherAqiRecycleView(Context context) {
        super(context);
    }

    public WeatherAqiRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollActionInterface(ScrollActionInterface scrollActionInterface) {
        this.scrollActionInterface = scrollActionInterface;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // RecyclerView also reports scrolls with no horizontal movement, such as vertical ones or
        // zero-offset calls, and these are not passed on; dx is the step since the last callback,
        // not an absolute position.
        if (scrollActionInterface != null && dx != 0) {
            scrollActionInterface.onScroll(dx);
        }
    }
}
