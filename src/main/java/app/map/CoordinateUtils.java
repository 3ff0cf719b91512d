/*
 * Checks whether a coordinate pair lies outside the valid latitude and longitude ranges.
 */
package app.map;

public final class CoordinateUtils {
    /** True when the latitude lies outside -90..90 or the longitude outside -180..180. */
    public static boolean isOutOfRange(double latitude, double longitude) {
        // Bounds are inclusive, so 90 and -180 count as in range. NaN fails every comparison, so
        // it also counts as in range.
        return latitude < -90d || latitude > 90d || longitude < -180d || longitude > 180d;
    }
}
