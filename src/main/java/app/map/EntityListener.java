/*
 * Pans the fragment's map to each real-time location reported by the trace SDK. A fix is dropped
 * when its status is non-zero, when CoordinateUtils reports it out of range, or when both
 * coordinates lie within 1e-6 of zero, so only usable positions move the map.
 */
package app.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.model.TraceLocation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：实时位置监听类
 */
public final class EntityListener extends OnEntityListener {
    public final TrackingFragment fragment;
    public EntityListener(TrackingFragment f) { this.fragment = f; }

    @Override
    public void onReceiveLocation(TraceLocation location) {
        super.onReceiveLocation(location);
        TrackingFragment self = fragment;
        if (location.getStatus() != 0) return;
        if (CoordinateUtils.isOutOfRange(location.getLatitude(), location.getLongitude())) return;

        final double delta = 1e-6d;
        // A point such as (0.0000005, 0.0) is within delta of both zero axes, so it is treated as
        // no fix: latLng becomes null and the method returns before the map moves.
        LatLng latLng = (Math.abs(location.getLatitude()  - 0.0d) < delta &&
                Math.abs(location.getLongitude() - 0.0d) < delta)
                ? null
                : new LatLng(location.getLatitude(), location.getLongitude());
        if (latLng == null) return;

        long locTime = 0;
        try {
            String sTime = location.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date loc = formatter.parse(sTime);
            locTime = (loc.getTime() / 1000L);
        } catch (ParseException e) {
            // On a parse failure locTime stays 0 and only the stack trace is logged; the map is
            // still moved below.
            e.printStackTrace();
        }

        BaiduMapHelper helper = self.mapHelper;
        if (helper != null) {
            helper.moveTo(latLng, true);
        }
    }
}
