package app.calendar.style;

import android.view.View;
import android.widget.TextView;

import org.joda.time.DateTime;

public interface DayStyler {
    void applyStyle(View dayView, TextView dayText, DateTime date, DateTime firstDate, boolean isSelected);
}
