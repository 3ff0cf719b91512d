// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served here: only the members
// this program calls; a plain view that keeps the overlays, marker and camera it is given.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) map.overlays.remove(this);
        map = null;
    }

    public boolean isRemoved() { return map == null; }
}
