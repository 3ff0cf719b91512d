/*
 * Holds the tracking map's view, map and overlays in one shared object. moveTo hands the current
 * map to MarkerController, shows the location there, and copies back the marker and the point.
 */
package app.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

/**
 * Map references of the tracking tab. moveTo recentres the camera and moves the marker through
 * MarkerController.
 */
public final class BaiduMapHelper {
    public static final BaiduMapHelper instance = new BaiduMapHelper();

    public MapView mapView;
    public BaiduMap baiduMap;
    public Overlay markerOverlay;
    public Overlay trackOverlay;
    public LatLng lastPoint;
    public Object listener;

    public void moveTo(LatLng latLng, boolean showMarker) {
        if (MarkerController.INSTANCE.getBaiduMap() != baiduMap) {
            // a new map: the marker and camera of the old one are gone
            MarkerController.INSTANCE.setMarker(null);
            MarkerController.INSTANCE.setMapStatus(null);
            MarkerController.INSTANCE.setStartPoint(null);
        }
        // mapView and baiduMap must be set before moveTo, since they are handed on as they are.
        MarkerController.INSTANCE.setBaiduMap(baiduMap);
        MarkerController.INSTANCE.setMapView(mapView);
        MarkerController.INSTANCE.showLocation(latLng, showMarker);
        // After this, markerOverlay is the controller's marker for the current map.
        markerOverlay = MarkerController.INSTANCE.getMarker();
        lastPoint = latLng;
    }
}
