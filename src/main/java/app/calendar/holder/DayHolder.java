package app.calendar.holder;

import android.view.View;
import android.widget.TextView;

import org.joda.time.DateTime;

public class DayHolder {
  public final TextView dayText, dayView;
  public final DateTime date;
    public DateTime firstDate;
    public DayHolder(TextView dayCircleView, TextView dayText, DateTime date, DateTime calendarDate, DateTime selectedDate) {
        this.dayView = dayCircleView;
        this.dayText = dayText;
        this.date = date;
        this.firstDate = calendarDate;
    }

    public DateTime getDate() {
        return date;
    }

    public TextView getDayText() {
        return dayText;
    }

    public DateTime getFirstDate() {
        return firstDate;
    }
    public View getDayView() {
        return dayView;
    }
}
