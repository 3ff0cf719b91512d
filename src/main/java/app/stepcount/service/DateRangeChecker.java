/*
 * Tells whether now lies between a start and an end time on today's date, both included; each is
 * built by adding decoded time text to today's formatted date and parsing it with a decoded
 * pattern.
 */
package app.stepcount.service;

import java.util.Date;

import app.startup3.StringDecoder;

public class DateRangeChecker {
    public static boolean isWithinRange()
    {
        Date today = new Date(System.currentTimeMillis());
        // If parsing fails, parse returns 0, so the end becomes the epoch and the method returns
        // false.
        long endTime = DateUtil.parse(DateUtil.format(StringDecoder.decode("")) +
                StringDecoder.decode(""), StringDecoder.decode(""));
        if (today.after(new Date(endTime))){
            return false;
        }
        long startTime = DateUtil.parse(DateUtil.format(StringDecoder.decode("")) +
                StringDecoder.decode(""), StringDecoder.decode(""));
        if (today.before(new Date(startTime))){
            return false;
        }
        return true;
    }
}
