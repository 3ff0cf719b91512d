/*
 * Computes marker steps along map lines. slope gives a line's latitude-over-longitude ratio, and
 * step turns that ratio into the latitude part of one DISTANCE-long step along the line.
 */
package app.map;

import com.baidu.mapapi.model.LatLng;

public final class GeoMath {
    /** Latitude distance of one marker step. */
    public static final double DISTANCE = 0.00002d;

    /** Slope latitude/longitude of the line from a to b; Double.MAX_VALUE for a north-south line. */
    public static double slope(LatLng from, LatLng to) {
        if (to.longitude == from.longitude) return Double.MAX_VALUE;
        return (to.latitude - from.latitude) / (to.longitude - from.longitude);
    }

    /** Latitude change of one step of DISTANCE along a line of this slope; DISTANCE for a flat line. */
    public static double step(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0d) return DISTANCE;
        // Scales DISTANCE by slope/√(1+slope²), the sine of the line's angle: slope 1 gives
        // 0.00002/√2 ≈ 0.0000141.
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }
}
