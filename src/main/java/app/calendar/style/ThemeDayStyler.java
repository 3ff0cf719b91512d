package app.calendar.style;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import app.calendar.month.MonthFragment;
import app.promotion.dialog.IconIds;

import org.joda.time.DateTime;

public class ThemeDayStyler implements DayStyler {
    public Context context;
    public final int selectedColor;
    public final int futureColor;
    public int selectedTextColor;
    public int textColor;
    public float textSize;

    public ThemeDayStyler(Context context, @ColorInt int selectedCircleColor, @ColorInt int futureDateColor,
                          @ColorInt int selectedTextColor, @ColorInt int textColor, float textSize) {
        this.selectedColor = selectedCircleColor;
        this.futureColor = futureDateColor;
        this.selectedTextColor = selectedTextColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.context = context;
    }

    @Override
    public void applyStyle(View dayCircleView, TextView dayTextView, DateTime date, DateTime firstDate, boolean isSelected) {
        Drawable circle = ContextCompat.getDrawable(context, IconIds.selectedBackground);
        circle.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);

        DateTime todayDate = MonthFragment.todayDate;

        if (isSelected) {
            dayTextView.setBackground(circle);
            dayTextView.setTextColor(selectedTextColor);
            dayCircleView.setVisibility(View.INVISIBLE);

        } else {
            dayTextView.setBackground(null);
            dayTextView.setTextColor(textColor);


            if (date.isAfterNow()) {
                dayTextView.setTextColor(futureColor);
            } else {
                dayTextView.setTextColor(textColor);
            }

        }

        if (date.toLocalDate().equals(todayDate.toLocalDate())) {
            dayCircleView.setVisibility(View.VISIBLE);
        } else {
            dayCircleView.setVisibility(View.INVISIBLE);
        }

        // A text size of -1 keeps the view's current size
        dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize == -1 ? dayTextView.getTextSize() : textSize);
    }
}
