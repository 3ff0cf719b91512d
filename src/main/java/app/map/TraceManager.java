/*
 * Wraps a Baidu LBS trace client session and records whether the trace service and gathering are
 * started, both in fields and in a private SharedPreferences file. queryLocation uses the stored
 * flags together with the current network state to choose between a latest-point query and a
 * real-time location query. reset detaches the listener, stops the trace and clears both flags and
 * keys. The public fields context, client, trace, serviceId and locRequest are set from outside
 * before use.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.ProcessOption;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TraceManager {

    public Trace trace;

    public long serviceId;

    public String gatherStartedKey = "is_gather_started";
    public boolean gatherStarted;

    public String traceStartedKey = "is_trace_started";
    public boolean traceStarted;

    public Context context;

    public final AtomicInteger requestCounter = new AtomicInteger();

    //LBSTrace 客户端
    public LBSTraceClient client;

    public LocRequest locRequest;

    public String entityName = "myTrace";

    /**
     * Kotlin's Lazy caches its first result, so if context is still null at the first prefs() call
     * the preferences stay null for this instance, and every read and write becomes a no-op.
     */
    public final Lazy<SharedPreferences> prefsLazy = LazyKt.lazy(new PrefsInitializer());

    /**
     * Because the listener is detached before stopTrace, this method clears both flags and stored
     * keys itself rather than relying on onStopTraceCallback.
     */
    public final void reset() {
        LBSTraceClient client = this.client;
        if (client != null) {
            client.setOnTraceListener(null);
        }

        LBSTraceClient client2 = this.client;
        if (client2 != null) {
            client2.clear();
        }

        Trace trace = this.trace;
        if (trace != null) {
            LBSTraceClient client3 = this.client;
            if (client3 != null) {
                client3.stopTrace(trace, null);
            }
        }

        traceStarted = false;
        gatherStarted = false;

        removePref(this.traceStartedKey);
        removePref(this.gatherStartedKey);
    }

    public final void queryLocation(OnEntityListener listener, OnTrackListener trackListener) {
        if (client == null) {
            return;
        }

        boolean network = false;
        // Nothing is queried unless both listeners are non-null, since either branch below may be
        // taken.
        if (listener != null && trackListener != null) {
            Context context = this.context;

            try {
                // A null context or any other failure here is caught, logged and treated as having
                // no network, which leads to the real-time location query.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                if (cm != null) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                        // Capability 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET.
                        if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                            network = true;
                        }
                    } else {
                        NetworkInfo ni = cm.getActiveNetworkInfo();
                        if (ni != null && ni.isConnected()) {
                            if (ni.isAvailable()) {
                                network = true;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e("BaiduTraceSDK_V3", "current network is not available");
            }

            // 有网络且轨迹服务与采集都已开启时查询最新轨迹点,否则查询实时位置
            if (network) {
                // Reads the stored flags rather than the fields, so the decision survives a new
                // TraceManager instance; a missing key and a false value both lead to the
                // real-time query.
                boolean traceExist = prefs() != null && prefs().contains(traceStartedKey);
                boolean gatherExist = prefs() != null && prefs().contains(gatherStartedKey);

                boolean traceStarted = prefs() != null && prefs().getBoolean(traceStartedKey, false);
                boolean gatherStarted = prefs() != null && prefs().getBoolean(gatherStartedKey, false);

                if (traceExist && gatherExist && traceStarted && gatherStarted) {
                    // Request ids come from incrementAndGet, so successive queries use 1, 2, 3 and
                    // so on.
                    LatestPointRequest request = new LatestPointRequest(
                            requestCounter.incrementAndGet(), serviceId, entityName);
                    // The latest point is requested with denoising and a radius threshold of 100
                    // applied by the service.
                    ProcessOption processOption = new ProcessOption();
                    processOption.setNeedDenoise(true);
                    processOption.setRadiusThreshold(100);
                    request.setProcessOption(processOption);

                    LBSTraceClient client = this.client;
                    if (client == null){
                        return;
                    }
                    client.queryLatestPoint(request, trackListener);
                    return;
                }
            }

            // Reached when there is no network, the check failed, or either stored flag is absent
            // or false.
            LBSTraceClient client = this.client;
            if (client != null) {
                client.queryRealTimeLoc(locRequest, listener);
            }
        }
    }

    public final void removePref(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor prop = editor.remove(key);
                if (prop != null) {
                    // apply writes asynchronously, so a read right after this sees the in-memory
                    // change, but the disk write may still be pending.
                    prop.apply();
                }
            }
        }
    }

    public final void savePref(String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor prop = editor.putBoolean(key, value);
                if (prop != null) {
                    prop.apply();
                }
            }
        }

    }

    public final SharedPreferences prefs() {
        return prefsLazy.getValue();
    }

    /**
     * Returns true only when the key exists and holds true; the traceStarted field is not
     * consulted.
     */
    public final boolean isTraceStarted() {
        String key = this.traceStartedKey;
        if ((prefs() != null && prefs().contains(key) ? 1 : 0) != 0) {
            String key2 = this.traceStartedKey;
            if (prefs() != null && prefs().getBoolean(key2, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Zero-argument lambda for prefsLazy that opens the private "template_sport_track" preferences
     * file from the outer context, or yields null when context is unset.
     */
    private final class PrefsInitializer extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {

        PrefsInitializer() {
            super(0);
        }

        @Override
        public SharedPreferences invoke() {
            if (context != null) {
                return context.getSharedPreferences("template_sport_track", Context.MODE_PRIVATE);
            }
            return null;
        }
    }

}
