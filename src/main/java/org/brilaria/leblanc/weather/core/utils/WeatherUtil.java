package org.brilaria.leblanc.weather.core.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.brilaria.leblanc.weather.R;

/** Texts and resources the weather pages derive from weather values. */
public class WeatherUtil {

    public static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Date "yyyy-MM-dd" as shown in lists: "今天", "昨天", else the weekday (day when given). */
    public static String getWeekTransfer(Context context, String day, String date) {
        Calendar target = Calendar.getInstance();
        try {
            target.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (Exception e) {
            return day == null ? "" : day;
        }
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(target, today)) {
            return context.getString(R.string.leblanc_weather_week_today);
        }
        if (sameDay(target, yesterday)) {
            return context.getString(R.string.leblanc_weather_week_yestoday);
        }
        return day != null && !day.isEmpty() ? day : WEEK[target.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** "yyyy-MM-dd" as "MM/dd". */
    public static String getDateTransfer(String date) {
        return date != null && date.length() >= 10 ? date.substring(5, 7) + "/" + date.substring(8, 10) : "";
    }
}
