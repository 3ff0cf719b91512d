/*
 * Formats the current date and weekday as display strings through the nested DateHelper, reached
 * via the shared HELPER instance. getTodayString also stores the year, month and day parts in
 * static fields, so the getters return null until it has run once.
 */
package app.weather.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * DateUtil class
 *
 */

public final class DateUtil {
    public static final DateHelper HELPER = new DateHelper();

    public static final class DateHelper {
        @SuppressLint("SimpleDateFormat")
        public final String getTodayString() {
            List dateInfo;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtil.getDatePattern());
            Date date = new Date();
            String parseStr = simpleDateFormat.format(date);
            // Splits the formatted text at the first space, then splits that piece at each hyphen;
            // with the "yyyy-MM-dd" pattern this gives three parts in order: year, zero-padded
            // month and zero-padded day.
            dateInfo = StringsKt.split((CharSequence) StringsKt.split(parseStr, new String[]{" "}, false, 0).get(0), new String[]{"-"}, false, 0);
            DateUtil.setYear((String) dateInfo.get(0));
            DateUtil.setMonth((String) dateInfo.get(1));
            DateUtil.setDay((String) dateInfo.get(2));
            // Joins the parts as year + "年 " + month + "月" + day, so a month part "03" and a day
            // part "05" appear unchanged, leading zeros included.
            return DateUtil.getYear() + "年 " + DateUtil.getMonth() + "月" + DateUtil.getDay();
        }


        public final String getWeekday(Date time) {
            String str = "";
            // Indexed by Calendar.DAY_OF_WEEK minus one. Entry 0 (Sunday) maps to 7 and the other
            // entries map to themselves, so Monday, whose DAY_OF_WEEK is 2, gives index 1 and
            // value 1.
            Integer[] weekDays = {Integer.valueOf(7), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(6)};
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            int index = calendar.get(7) - 1;
            switch (weekDays[index >= 0 ? index : 0]) {
                case 1:
                    str = "星期一";
                    break;
                case 2:
                    str = "星期二";
                    break;
                case 3:
                    str = "星期三";
                    break;
                case 4:
                    str = "星期四";
                    break;
                case 5:
                    str = "星期五";
                    break;
                case 6:
                    str = "星期六";
                    break;
                case 7:
                    str = "星期日";
                    break;
            }
            return str;
        }
    }

    public static String getYear() {
        return year;
    }

    public static void setYear(String str) {
        year = str;
    }

    public static String getMonth() {
        return month;
    }

    public static void setMonth(String str) {
        month = str;
    }

    public static String getDay() {
        return day;
    }

    public static void setDay(String str) {
        day = str;
    }

    public static String year, month, day;

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static String getDatePattern() {
        return DATE_PATTERN;
    }
}
