// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served here: only the members
// this program calls; a plain view that keeps the overlays, marker and camera it is given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private float rotate;
    final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public float getRotate() { return rotate; }
    /**
     * Stored only here; the SDK turns the marker's icon by this angle.
     */
    public void setRotate(float rotate) { this.rotate = rotate; }
}
