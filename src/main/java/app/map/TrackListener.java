/*
 * Turns latest-point query results into a growing track on the map. Each valid point is appended
 * to the fragment's shared trackPoints list. Once two or more points exist, the whole list is
 * redrawn as one polyline that replaces the previous overlay. The map is then panned to the new
 * point. The list is cleared only by TrackingFragment.onDestroyView, so the line keeps growing
 * until the view is destroyed.
 */
package app.map;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.Point;

import java.util.ArrayList;

/**
 * 描述：轨迹查询监听类
 */
public final class TrackListener extends OnTrackListener {
    public final TrackingFragment fragment;
    public TrackListener(TrackingFragment f) { this.fragment = f; }

    @Override
    public void onLatestPointCallback(LatestPointResponse response) {
        super.onLatestPointCallback(response);
        TrackingFragment self = fragment;
        // A non-zero status means the query did not succeed, so nothing is recorded or drawn.
        if (response.getStatus() != 0) return;

        Point latestPoint = response.getLatestPoint();
        if (latestPoint == null) return;
        if (latestPoint.getLocation() == null || CoordinateUtils.isOutOfRange(latestPoint.getLocation().getLatitude(),
                latestPoint.getLocation().getLongitude())) return;

        LatLng location = latestPoint.getLocation();
        if (location == null) return;

        com.baidu.mapapi.model.LatLng currentLatLng =
                new com.baidu.mapapi.model.LatLng(location.latitude, location.longitude);
        // Points are appended without deduplication, so a repeated identical position still adds a
        // vertex.
        self.trackPoints.add(currentLatLng);

        // A polyline needs at least two vertices; on the first callback the map is only panned.
        if (self.trackPoints.size() > 1) {
            BaiduMapHelper helper = self.mapHelper;
            if (helper != null) {
                ArrayList<com.baidu.mapapi.model.LatLng> points = self.trackPoints;
                PolylineOptions options = new PolylineOptions().width(10).color(Color.parseColor("#4E92FF"))
                        .points(points);
                BaiduMap map = helper.baiduMap;
                // Each update removes the previous overlay, adds a new one and replaces the stored reference.
                if (helper.trackOverlay != null) helper.trackOverlay.remove();
                // With a null baiduMap the old overlay has already been removed and the reference
                // is set to null, so nothing stays drawn.
                helper.trackOverlay = map == null ? null : map.addOverlay(options);
            }
        }

        latestPoint.getLocTime();

        BaiduMapHelper helper2 = self.mapHelper;
        if (helper2 != null) {
            helper2.moveTo(currentLatLng, true);
        }
    }
}
