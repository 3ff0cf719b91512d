// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served here: only the members
// this program calls; a plain view that keeps the overlays, marker and camera it is given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) { return new MapStatusUpdate(status); }

    /**
     * Resets zoom to 12 here; the SDK's newLatLng keeps the current zoom.
     */
    public static MapStatusUpdate newLatLng(LatLng target) { return new MapStatusUpdate(new MapStatus.Builder().target(target).build()); }
}
