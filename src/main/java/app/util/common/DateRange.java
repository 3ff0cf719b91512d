/*
 * Tests whether a date lies within a range. The string form parses yyyy年MM月dd日 dates and counts
 * both ends as inside, while the Date form compares instants and excludes both ends.
 */
package app.util.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateRange {
    /**  * 判断时间是否在时间段内 (包含时间段的起始和结束时间)
     * @param nowTime  当前时间
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @return 在时间段内返回 true，解析失败返回 false
     */
    public static boolean isInRange(String nowTime, String beginTime, String endTime) {
        try {
            // Each string gets a new formatter. parse reads from the start of the text, and text
            // it cannot parse raises ParseException, which makes the method return false.
            Date nowDate = new SimpleDateFormat("yyyy年MM月dd日").parse(nowTime);
            Date beginDate = new SimpleDateFormat("yyyy年MM月dd日").parse(beginTime);
            Date endDate = new SimpleDateFormat("yyyy年MM月dd日").parse(endTime);
            // Equal instants are accepted here because the Calendar test below is strict; for
            // example, a now equal to the begin date returns true from this line.
            if(nowDate.getTime()==beginDate.getTime()||nowDate.getTime()==endDate.getTime()){
                return true;
            }

            Calendar date = Calendar.getInstance();
            date.setTime(nowDate);

            Calendar begin = Calendar.getInstance();
            begin.setTime(beginDate);

            Calendar end = Calendar.getInstance();
            end.setTime(endDate);
            if (date.after(begin) && date.before(end)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
    public static boolean isInRange(Date nowDate, Date beginDate, Date endDate) {

            Calendar date = Calendar.getInstance();
            date.setTime(nowDate);

            Calendar begin = Calendar.getInstance();
            begin.setTime(beginDate);

            Calendar end = Calendar.getInstance();
            end.setTime(endDate);
            // There is no equality check here, so a date equal to either end returns false.
            if (date.after(begin) && date.before(end)) {
                return true;
            } else {
                return false;
            }

    }
}
