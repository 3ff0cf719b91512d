package app.date;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.startup3.StringDecoder;

public final class DateUtils2 {

    public static final ThreadLocal<Map<String, SimpleDateFormat>> FORMATS = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        public Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    // The decoded values are not kept; only the decoding runs when the class loads.
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static long parseTime(String timeStr, @NonNull DateFormat format) {
        try {
            return format.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String formatTime(long millis, @NonNull String pattern) {
        return formatTime(millis, getFormat(pattern));
    }

    public static String formatTime(long millis, @NonNull DateFormat format) {
        return format.format(new Date(millis));
    }

    public static SimpleDateFormat getDefaultFormat() {
        return getFormat(StringDecoder.decode(""));
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat getFormat(String pattern) {
        Map<String, SimpleDateFormat> map = FORMATS.get();
        SimpleDateFormat format = map.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern);
            map.put(pattern, format);
        }
        return format;
    }

    /**
     * 当前日期的 0 点0 分0 秒
     */
    public static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 是否为今天
     */
    public static boolean isToday(long timestamp) {
        long start = startOfToday();
        long end = start + 86400000L;
        return timestamp >= start && timestamp < end;
    }

    /**
     * 按默认格式将字符串转为时间戳
     */
    public static long parseDefault(String timeStr) {
        return parseTime(timeStr, getDefaultFormat());
    }

}
