/*
 * Rebuilds a horizontal row of text columns from a list of hourly values each time
 * setHour24WthBean is called.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;

/** A row of the next hours on the main weather screen: hour and temperature per column. */
public class WeatherForecastLayout extends LinearLayout {

    public static final int COLUMNS = 6;

    public WeatherForecastLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public WeatherForecastLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setHour24WthBean(List<Hour24WthBean> hours) {
        // Old columns are cleared first, so repeated calls replace the row; a null list leaves it
        // empty.
        removeAllViews();
        if (hours == null) {
            return;
        }
        // Only the first COLUMNS entries are shown; a shorter list gives fewer, wider columns.
        for (int i = 0; i < hours.size() && i < COLUMNS; i++) {
            Hour24WthBean hour = hours.get(i);
            TextView column = new TextView(getContext());
            column.setGravity(Gravity.CENTER);
            // The temperature is rounded, so 21.6 shows as 22°.
            column.setText(String.format("%02d:00\n%d°", hour.getHour(), Math.round(hour.getTemp())));
            // Width 0 with weight 1 splits the row equally among the columns.
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
