/*
 * Formats the current time and parses text with one SimpleDateFormat per thread. The caller's
 * pattern is applied again on every call, because all callers on that thread share the same
 * instance.
 */
package app.stepcount.service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 处理日期
 */
public class DateUtil {

    public static ThreadLocal<SimpleDateFormat> formats = new ThreadLocal<SimpleDateFormat>();

    public static long parse(String text, String pattern) {

        getFormat().applyPattern(pattern);
        // Stays 0 when parsing fails, so callers get the epoch instead of an exception.
        long time = 0L;
        try {
            Date date = getFormat().parse(text);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String format(String patternDate) {
        getFormat().applyPattern(patternDate);
        Date date = new Date(System.currentTimeMillis());
        return getFormat().format(date);
    }

    /**
     * Each thread's instance is created on its first use.
     */
    public static SimpleDateFormat getFormat() {
        SimpleDateFormat format = formats.get();
        if (format == null) {
            format = new SimpleDateFormat();
            formats.set(format);
        }
        return format;
    }
}
