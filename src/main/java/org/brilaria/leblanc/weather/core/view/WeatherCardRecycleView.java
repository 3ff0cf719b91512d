/*
 * A RecyclerView with nested scrolling turned off when it is inflated from a layout.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The 15-day list inside its card; it leaves vertical scrolling to the page. */
public class WeatherCardRecycleView extends RecyclerView {

    public WeatherCardRecycleView(Context context) {
        super(context);
    }

    public WeatherCardRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only the inflation constructor does this; one built in code keeps nested scrolling on.
        setNestedScrollingEnabled(false);
    }
}
