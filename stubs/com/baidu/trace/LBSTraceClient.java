// Stand-in for the Baidu Trace SDK (com.baidu.trace), which is not served here: only the members
// this program calls. It records the device location fixes (Android LocationManager) for the
// started entity and answers latest-point and real-time queries from them. As the SDK's service
// does, it answers later, on the main thread: never before the call returns.
package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.TraceLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Status codes as the SDK reports them: 0 success; 10003 trace already started; 12002 gather
 * without a started trace; 12003 gather already started; 13003 gather not started; 11004 trace
 * not started; 14001 no location fix (this stand-in); 3003 no track point of the entity.
 */
public class LBSTraceClient {
    private static boolean sAgreed;
    /** Fixes recorded per entity, kept for the process as the service keeps them. */
    private static final Map<String, List<Location>> sTracks = new HashMap<>();

    private final LocationManager locationManager;
    private final Handler answers = new Handler(Looper.getMainLooper());
    private OnTraceListener traceListener;
    private Trace trace;
    private boolean gathering;
    private final LocationListener recorder = this::record;

    public static void setAgreePrivacy(Context context, boolean agree) { sAgreed = agree; }

    public LBSTraceClient(Context context) {
        if (!sAgreed) throw new IllegalStateException("setAgreePrivacy(context, true) first");
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setOnTraceListener(OnTraceListener listener) { traceListener = listener; }

    private OnTraceListener pick(OnTraceListener listener) { return listener != null ? listener : traceListener; }

    public void startTrace(Trace trace, OnTraceListener listener) {
        OnTraceListener l = pick(listener);
        int status = this.trace != null ? 10003 : 0;
        this.trace = trace;
        // Only onStartTraceCallback is posted here; the SDK's service also reports its binding
        // through onBindServiceCallback.
        if (l != null) answers.post(() -> l.onStartTraceCallback(status, status == 0 ? "success" : "trace already started"));
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        OnTraceListener l = pick(listener);
        int status = this.trace == null ? 11004 : 0;
        stopRecording();
        this.trace = null;
        if (l != null) answers.post(() -> l.onStopTraceCallback(status, status == 0 ? "success" : "trace not started"));
    }

    /** Starts recording the fixes of the location providers for the started entity. */
    public void startGather(OnTraceListener listener) {
        OnTraceListener l = pick(listener);
        int status;
        if (trace == null) status = 12002;
        else if (gathering) status = 12003;
        else status = requestUpdates() ? 0 : 14001;
        if (status == 0) gathering = true;
        int answer = status;
        if (l != null) answers.post(() -> l.onStartGatherCallback(answer, answer == 0 ? "success" : "gather not started"));
    }

    public void stopGather(OnTraceListener listener) {
        OnTraceListener l = pick(listener);
        int status = gathering ? 0 : 13003;
        stopRecording();
        if (l != null) answers.post(() -> l.onStopGatherCallback(status, status == 0 ? "success" : "gather not started"));
    }

    private boolean requestUpdates() {
        boolean any = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.getProvider(provider) == null) continue;
                locationManager.requestLocationUpdates(provider, 1000L, 0f, recorder, Looper.getMainLooper());
                any = true;
            } catch (SecurityException | IllegalArgumentException ignored) {
                // no permission or no such provider
            }
        }
        return any;
    }

    private void stopRecording() {
        if (gathering) locationManager.removeUpdates(recorder);
        gathering = false;
    }

    private void record(Location location) {
        if (trace == null) return;
        List<Location> fixes = sTracks.get(trace.getEntityName());
        if (fixes == null) sTracks.put(trace.getEntityName(), fixes = new ArrayList<>());
        fixes.add(new Location(location));
    }

    /** Answers with the newest recorded fix of the entity within the radius threshold. */
    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        List<Location> fixes = sTracks.get(request.getEntityName());
        // Only the radius threshold is applied here, and needDenoise and the service id are
        // ignored, while the SDK's server denoises the track and looks the entity up within its
        // service.
        int radius = request.getProcessOption() == null ? 0 : request.getProcessOption().getRadiusThreshold();
        Location latest = null;
        if (fixes != null) {
            for (int i = fixes.size() - 1; i >= 0 && latest == null; i--) {
                Location fix = fixes.get(i);
                if (radius <= 0 || !fix.hasAccuracy() || fix.getAccuracy() <= radius) latest = fix;
            }
        }
        LatestPointResponse response = latest == null
                ? new LatestPointResponse(request.getTag(), 3003, "no track point", null)
                : new LatestPointResponse(request.getTag(), 0, "success",
                        new Point(new LatLng(latest.getLatitude(), latest.getLongitude()), latest.getTime() / 1000L));
        if (listener != null) answers.post(() -> listener.onLatestPointCallback(response));
    }

    /** Answers with the newest known fix of any provider of the device. */
    public void queryRealTimeLoc(LocRequest request, OnEntityListener listener) {
        Location newest = null;
        for (String provider : locationManager.getAllProviders()) {
            try {
                Location fix = locationManager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
            } catch (SecurityException ignored) {
                // no permission for this provider
            }
        }
        TraceLocation location = newest == null
                ? new TraceLocation(14001, 0d, 0d, "")
                : new TraceLocation(0, newest.getLatitude(), newest.getLongitude(),
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(newest.getTime()));
        if (listener != null) answers.post(() -> listener.onReceiveLocation(location));
    }

    /**
     * Empty here, because queryRealTimeLoc starts nothing that keeps running; in the SDK this
     * stops real-time locating.
     */
    public void stopRealTimeLoc() { }

    /** Drops the client state; recorded fixes stay with the entity. */
    public void clear() {
        stopRecording();
        traceListener = null;
    }
}
