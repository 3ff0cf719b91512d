/*
 * Parses and checks deadline text in the yyyyMMddHHmm pattern. parseTime returns epoch
 * milliseconds or -1, and validate turns any negative result into IllegalArgumentException.
 */
package app.stats.internal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Event deadlines written as yyyyMMddHHmm. */
public final class TextCodec {

    public static void validate(String yyyyMMddHHmm) {
        if (parseTime(yyyyMMddHHmm) < 0) {
            throw new IllegalArgumentException("not yyyyMMddHHmm: " + yyyyMMddHHmm);
        }
    }

    /** The time in milliseconds, -1 when the text is not a time. */
    public static long parseTime(String yyyyMMddHHmm) {
        // A fresh formatter per call keeps SimpleDateFormat from being shared between threads.
        // Locale.ROOT makes parsing independent of the device locale, and the device's default
        // time zone applies.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.ROOT);
        // Strict parsing: a month field of 13 is rejected instead of rolling into the next year.
        format.setLenient(false);
        try {
            return format.parse(yyyyMMddHHmm).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
