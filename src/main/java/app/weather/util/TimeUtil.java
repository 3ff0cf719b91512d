/*
 * Handles wall-clock times in "HH:mm" form, both formatting the current time and comparing two
 * such strings.
 */
package app.weather.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 *
 */

public class TimeUtil {
    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(System.currentTimeMillis()));

    }

    /**
     * Returns true only when time1 is strictly later than time2, for example "09:30" against
     * "08:00"; equal or earlier times give false.
     */
    public static boolean isAfter(String time1, String time2) {

        try {
            boolean flag = false;
            SimpleDateFormat dfs = new SimpleDateFormat("HH:mm");
            Date begintime = null;
            Date endtime = null;

            try {
                begintime = dfs.parse(time1);
                endtime = dfs.parse(time2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If either string failed to parse, its Date stays null, this dereference throws, and
            // the outer catch makes the method return false.
            if (begintime.getTime() > endtime.getTime()) {
                flag = true;
            } else {
                long begin = begintime.getTime();
                long end = endtime.getTime();
                int compare = begin < end ? -1 : begin == end ? 0 : 1;
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
