/*
 * A static holder of public flags, timestamps and counters that callers read and change, plus
 * logging methods that each name or prefix an event and pass it to log. Every event becomes one
 * debug line under the tag WeatherAnalytics: the name, then Arrays.toString of the values. Apart
 * from trackPage setting lastPageName, nothing here writes these fields, so clearing the pending
 * flags is up to the callers.
 */
package app.weather.util;

import android.util.Log;

import java.util.Arrays;

/**
 * Analytics of the weather pages: one home for the events and the one-shot flags the pages and
 * the location manager keep. Events are written to the log (no analytics service here).
 */
public class AnalyticsTracker {

    /**
     * These start true, so each one-shot path runs until a caller clears it. All fields are plain
     * statics, read and written without synchronisation.
     */
    public static boolean firstLaunch = true;
    public static boolean firstFetch = true;
    public static boolean firstLocate = true;
    public static boolean pendingLoadTrack = true;
    public static boolean pendingLocateTrack = true;
    public static boolean loadPending = true;
    public static boolean resultPending = true;
    public static boolean awaitingStart = true;
    public static boolean diagnosticPending = true;
    public static boolean failReportPending = true;
    public static boolean metricsPending = true;
    /**
     * These start false until a caller sets them.
     */
    public static boolean hasReportedLocation;
    public static boolean successReported;
    public static boolean needReportAlertShow;
    public static boolean needReportAqiShow;
    public static boolean needReportCityShow;
    public static boolean needReportDailyShow;
    public static boolean needReportDetailShow;
    public static boolean needReportHourlyShow;
    public static boolean needReportMainShow;

    /**
     * Set when the class is first loaded, so it marks the first use of this class.
     */
    public static long startTime = System.currentTimeMillis();
    /**
     * These stay 0 until a caller stores a time.
     */
    public static long lastResponseTime;
    public static long loadStartTime;
    public static long lastLocatedTime;

    /**
     * These stay 0 until a caller assigns them.
     */
    public static int launchSource;
    public static int locateSource;
    public static int mainShowCount;
    public static long cityTrackId;
    public static long sceneId;
    /**
     * Empty until the first trackPage call.
     */
    public static String lastPageName = "";

    public static void log(String event, Object... values) {
        // With no values the line ends in [], so trackOnce("x") logs "once_x []".
        Log.d("WeatherAnalytics", event + " " + Arrays.toString(values));
    }

    public static void track(String event, Object... values) {
        log(event, values);
    }

    /**
     * trackClick("share", 3) logs "click_share [3]".
     */
    public static void trackClick(String event, Object... values) {
        log("click_" + event, values);
    }

    public static void trackShow(String event, Object... values) {
        log("show_" + event, values);
    }

    public static void trackEvent(String event, Object... values) {
        log(event, values);
    }

    public static void trackEventValue(String event, Object... values) {
        log(event, values);
    }

    public static void trackOnce(String event) {
        log("once_" + event);
    }

    /**
     * Stored before logging, so lastPageName names the page just logged.
     */
    public static void trackPage(String page, Object... values) {
        lastPageName = page;
        log("page_" + page, values);
    }

    public static void trackClickWithExtras(String event, Object... values) {
        log("click_" + event, values);
    }

    /**
     * Duration and source become the values, so trackLaunch(120, "icon") logs "launch [120,
     * icon]".
     */
    public static void trackLaunch(long duration, String source) {
        log("launch", duration, source);
    }

    public static void trackRequest(String uuid, int success, String msg, long duration, double lat, double lon, String city) {
        log("request", uuid, success, msg, duration, lat, lon, city);
    }

    public static void trackFirstFetch(String success, String msg, long duration, String lat, String lon, String city) {
        log("first_fetch", success, msg, duration, lat, lon, city);
    }

    public static void trackLoadTime(String id, long duration) {
        log("load_time", id, duration);
    }

    /**
     * Logged under the name locate_result rather than its own method name.
     */
    public static void trackFailure(String id, String success, String msg, long duration) {
        log("locate_result", id, success, msg, duration);
    }

    /**
     * The id and the whole values array are passed to log as two values, so the line shows the id
     * and then the array's own toString.
     */
    public static void report(String id, Object... values) {
        log("report", id, values);
    }

    /**
     * These report methods log under fixed names, for example reportResult as locate_request.
     */
    public static void reportResult(Object... values) {
        log("locate_request", values);
    }

    public static void reportDiagnostic(Object... values) {
        log("locate_diagnostic", values);
    }

    public static void reportFirstLocate(Object... values) {
        log("first_locate", values);
    }

    public static void reportLocate(Object... values) {
        log("locate", values);
    }

    public static void reportLocateTimed(Object... values) {
        log("locate_timed", values);
    }
}
