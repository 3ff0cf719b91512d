// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served here: only the members
// this program calls; a plain view that keeps the overlays, marker and camera it is given.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** Plain equirectangular projection around the camera target, 2^zoom pixels per degree. */
public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) { this.map = map; }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus s = map.getMapStatus();
        // Scale grows as 2^zoom per degree here; the SDK's Mercator projection spaces latitudes
        // differently.
        double scale = Math.pow(2, s.zoom);
        int cx = map.view.getWidth() / 2;
        int cy = map.view.getHeight() / 2;
        return new Point((int) (cx + (latLng.longitude - s.target.longitude) * scale),
                (int) (cy - (latLng.latitude - s.target.latitude) * scale));
    }
}
