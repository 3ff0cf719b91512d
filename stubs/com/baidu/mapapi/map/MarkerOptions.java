// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served here: only the members
// this program calls; a plain view that keeps the overlays, marker and camera it is given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private int zIndex;
    private boolean draggable;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    /**
     * Kept but never used here; the SDK stacks markers by zIndex and lets draggable ones be
     * dragged.
     */
    public MarkerOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }

    @Override
    Overlay newOverlay(BaiduMap map) {
        if (position == null) throw new IllegalArgumentException("when you add marker, you must set the position");
        return new Marker(position, icon);
    }
}
