/*
 * Holds the shared track-point icon in a static field, which stays null until something assigns
 * it.
 */
package app.map;

import com.baidu.mapapi.map.BitmapDescriptor;

/** Map icons loaded once by TrackingFragment. */
public final class MapBitmaps {
    public static BitmapDescriptor trackPoint;
}
