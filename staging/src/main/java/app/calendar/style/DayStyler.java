package app.calendar.style;

import android.view.View;
import android.widget.TextView;

import ucc.uc4.ua2.ua4;

public interface DayStyler {
    void applyStyle(View dayView, TextView dayText, ua4 date, ua4 firstDate, boolean isSelected);
}
