package app.calendar.holder;

import android.view.View;
import android.widget.TextView;

import ucc.uc4.ua2.ua4;

public class DayHolder {
  public final TextView dayText, dayView;
  public final ua4 date;
    public ua4 firstDate;
    public DayHolder(TextView dayCircleView, TextView dayText, ua4 date, ua4 calendarDate, ua4 selectedDate) {
        this.dayView = dayCircleView;
        this.dayText = dayText;
        this.date = date;
        this.firstDate = calendarDate;
    }

    public ua4 getDate() {
        return date;
    }

    public TextView getDayText() {
        return dayText;
    }

    public ua4 getFirstDate() {
        return firstDate;
    }
    public View getDayView() {
        return dayView;
    }
}
