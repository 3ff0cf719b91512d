/*
 * One shared timestamp, volatile so a write on any thread reaches all readers.
 */
package app.stats.internal;

/** When the event counters were last reported. */
public final class Toaster {
    public static volatile long lastReportTime;

    public static void setLastReportTime(long time) {
        lastReportTime = time;
    }
}
