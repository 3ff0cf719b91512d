/*
 * Static fields hold the state of the weather-shown report, and report sends one event that adds
 * the current source to the given values.
 */
package app.weather.util;

/** State of the one "first weather shown" report, and the report itself. */
public class WeatherStats {

    public static boolean needReport = true;
    /** 1 = shown from cache, 2 = shown from network. */
    public static int source;
    public static long reportTime;

    public static void report(String status, String msg, long duration, String lat, String lon, String districtId) {
        AnalyticsTracker.track("weather_show", status, msg, duration, lat, lon, districtId, source);
    }
}
