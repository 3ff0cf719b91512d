// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served here: only the members
// this program calls; a plain view that keeps the overlays, marker and camera it is given.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
    final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status;

    BaiduMap(MapView view) { this.view = view; }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> getOverlays() { return new ArrayList<>(overlays); }

    public void clear() {
        for (Overlay o : new ArrayList<>(overlays)) o.remove();
    }

    public MapStatus getMapStatus() { return status; }

    /** No projection until the camera has a target. */
    public Projection getProjection() { return status == null || status.target == null ? null : new Projection(this); }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        view.invalidate();
    }

    /**
     * Jumps at once here; the SDK animates the camera to the new status.
     */
    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }
}
