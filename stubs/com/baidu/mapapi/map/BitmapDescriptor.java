// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served here: only the members
// this program calls; a plain view that keeps the overlays, marker and camera it is given.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }
}
