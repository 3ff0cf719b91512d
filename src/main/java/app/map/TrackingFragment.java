/*
 * Runs the tracking map screen: it builds the view binding by hand, attaches this view's MapView
 * to the shared map helper, creates the trace session and drives location polling. On each resume,
 * checkLocationPermission decides between a one-time explanation dialog, a settings prompt, or
 * toggleTrace plus a PollingRunnable. That runnable asks TraceManager for the latest location
 * every 20 seconds, and TrackListener and EntityListener feed results back into trackPoints and
 * mapHelper. The isTracing flag gates both starting and reposting the poll. Teardown is split:
 * onDestroyView stops polling and resets the session, while onDestroy clears overlays and destroys
 * the MapView.
 */
package app.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;
import com.lihang.ShadowLayout;

import java.util.ArrayList;

import org.brilaria.template.steptracking.SportPop;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.env.AppContext;
import app.ui.base2.BaseBindingFragment;
import app.module.template.res.Colors;
import app.module.template.res.Drawables;
import app.module.template.res.Ids;
import app.module.template.res.Layouts;
import com.permission.core.PermissionUtils;

/**
 * 描述：服务端轨迹跟踪fragment
 */
public final class TrackingFragment extends BaseBindingFragment {

    /**
     * Android fragments need a public no-argument constructor for recreation; both callbacks stay
     * null here, so the popup's start and stop actions run without invoking any callback.
     */
    public TrackingFragment() {
        this(null, null, 3);
    }

    public TrackingFragment(Function0<Unit> onStartCallback, Function0<Unit> onStopCallback) {
        this.startCallback = onStartCallback;
        this.stopCallback  = onStopCallback;
    }

    public TrackingFragment(Function0<Unit> onStartCallback, Function0<Unit> onStopCallback, int defaultMask) {
        this(onStartCallback, onStopCallback);
    }

    /**
     * Invoked from the sport popup's onStart and onStop; null is allowed and checked before each
     * call.
     */
    public Function0<Unit> startCallback;
    public Function0<Unit> stopCallback;

    /**
     * Resolved on the first getValue call. If the fragment has no context at that moment, the lazy
     * result is null and stays null, because Lazy caches its first result.
     */
    public final Lazy<SharedPreferences> prefs = LazyKt.lazy(() -> {
        Context context = getContext();
        return context == null ? null : context.getSharedPreferences("Template_track", 0);
    });
    /**
     * Carries the PollingRunnable chain; removeCallbacks on it in onDestroyView and toggleTrace
     * drops a pending poll.
     */
    public final MessageHandler handler = new MessageHandler();
    /**
     * Shared with TrackListener, which appends each valid latest point and draws the polyline from
     * this list.
     */
    public ArrayList<LatLng> trackPoints = new ArrayList<>();
    public AlertDialog permissionDialog;
    /**
     * Wall-clock milliseconds of the last settings prompt. It starts at 0, so the first prompt
     * always passes the 10-second gap check.
     */
    public long lastPromptTime;
    public TraceManager traceManager;
    /**
     * True while polling should continue. PollingRunnable stops reposting once it is false, and
     * checkLocationPermission starts tracing only while it is false.
     */
    public boolean isTracing;

    public OnTrackListener trackListener;
    public OnEntityListener entityListener;

    public PollingRunnable pollingTask;
    public OnTraceListener traceListener;

    public BaiduMapHelper mapHelper;

    /**
     * Does nothing without a TraceManager. Otherwise it shows the sport popup, wires its start and
     * stop actions, and starts the popup countdown.
     */
    public static void onTraceToggleClick(TrackingFragment self, SportTrackBinding binding, View view) {
        TraceManager manager = self.traceManager;
        if (manager != null) {
            binding.sportPop.setVisibility(View.VISIBLE);
            binding.sportPop.setOnClickListener(new SportPop.StepListener() {
                @Override
                public void onStart() {
                    // manager is the value captured when the popup was set up, so a later
                    // replacement of traceManager is not seen by this action.
                    TraceManager current = manager;
                    boolean gathering = current.gatherStarted;
                    LBSTraceClient client = current.client;
                    // Acts as a toggle: gathering is stopped if gatherStarted is set, otherwise
                    // started; with no client neither happens, but startCallback still runs.
                    if (gathering) {
                        if (client != null) {
                            client.stopGather(self.traceListener);
                        }
                    } else if (client != null) {
                        client.startGather(self.traceListener);
                    }
                    Function0<Unit> callback = self.startCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }

                @Override
                public void onStop() {
                    binding.sportPop.setVisibility(View.GONE);
                    Function0<Unit> callback = self.stopCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            });
            SportPop pop = binding.sportPop;
            ImageView countdownImage = pop.iconView;
            if (countdownImage != null) {
                countdownImage.setVisibility(View.VISIBLE);
            }
            // 启动弹窗上的倒计时
            PopCountdown countdown = new PopCountdown(pop);
            // A non-positive duration finishes at once. Otherwise the first tick message, with
            // what equal to 1, is scheduled one interval later on the countdown's own handler.
            synchronized (countdown) {
                if (countdown.millisInFuture <= 0L) {
                    countdown.listener.onCountdownFinish();
                } else {
                    Handler countdownHandler = countdown.handler;
                    countdownHandler.sendMessageDelayed(countdownHandler.obtainMessage(1), countdown.intervalMillis);
                }
            }
        }
    }

    /**
     * The three mode buttons map to codes for selectMode: 1 run, 2 walk, 3 cycle.
     */
    public static void onRunClick(TrackingFragment self, View view) {
        self.selectMode(1);
    }

    public static void onWalkClick(TrackingFragment self, View view) {
        self.selectMode(2);
    }

    public static void onCycleClick(TrackingFragment self, View view) {
        self.selectMode(3);
    }

    @Override
    public void onDestroy() {
        // Undoes the keep-screen-on flag set in createBinding, then strips this fragment's state
        // from the shared map helper so it holds no listener, overlays, map or view afterwards.
        super.onDestroy();
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        // The popup is reset only while a binding is still available.
        if (getBindingOptional().isPresent()) {
            ((SportTrackBinding) getBindingOptional().get()).sportPop.reset();
        }
        BaiduMapHelper helper = mapHelper;
        if (helper != null) {
            // The listener and overlays are removed before map.clear, and each field is nulled so
            // later callbacks such as TrackListener see no stale overlay.
            helper.listener = null;
            Overlay markerOverlay = helper.markerOverlay;
            if (markerOverlay != null) {
                markerOverlay.remove();
                helper.markerOverlay = null;
            }
            Overlay trackOverlay = helper.trackOverlay;
            if (trackOverlay != null) {
                trackOverlay.remove();
                helper.trackOverlay = null;
            }
            BaiduMap map = helper.baiduMap;
            if (map != null) {
                map.clear();
                helper.baiduMap = null;
            }
            helper.lastPoint = null;
            // MapView.onDestroy is forwarded here, and the field is nulled so the onPause and
            // onResume forwarding skips a destroyed view.
            MapView view = helper.mapView;
            if (view != null) {
                view.onDestroy();
                helper.mapView = null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Polling is stopped in two ways: isTracing false makes a running PollingRunnable skip its
        // repost, and removeCallbacks drops any pending post. Clearing trackPoints makes a
        // recreated view start a new polyline.
        super.onDestroyView();
        trackPoints.clear();
        isTracing = false;
        PollingRunnable task = pollingTask;
        if (task != null) handler.removeCallbacks(task);
        TraceManager session = traceManager;
        // A started trace session is reset together with the view, so it does not keep running
        // without a screen.
        if (session != null && session.isTraceStarted()) {
            session.reset();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BaiduMapHelper helper = mapHelper;
        if (helper != null) {
            MapView view = helper.mapView;
            if (view != null) {
                view.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. With permission already granted and no polling running, it toggles
        // the trace and posts a new polling task.
        checkLocationPermission();
        // MapView needs its host's lifecycle calls forwarded; the helper's view is null after
        // onDestroy, which the check covers.
        BaiduMapHelper helper = mapHelper;
        if (helper != null) {
            MapView view = helper.mapView;
            if (view != null) {
                view.onResume();
            }
        }
    }

    /**
     * Builds SportTrackBinding without generated code. Required views are looked up one after
     * another, and id always holds the last one tried, so the exception names the first view that
     * is missing.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // 预加载地图图标
        MapBitmaps.trackPoint = BitmapDescriptorFactory.fromResource(Drawables.trackPointIcon);
        BitmapDescriptorFactory.fromResource(Drawables.secondMapIcon);
        BitmapDescriptorFactory.fromResource(Drawables.thirdMapIcon);
        BitmapDescriptorFactory.fromResource(Drawables.fourthMapIcon);
        BitmapDescriptorFactory.fromResource(Drawables.fifthMapIcon);
        BitmapDescriptorFactory.fromResource(Drawables.sixthMapIcon);
        BitmapDescriptorFactory.fromResource(Drawables.seventhMapIcon);
        BitmapDescriptorFactory.fromResource(Drawables.eighthMapIcon);
        BitmapDescriptorFactory.fromResource(Drawables.ninthMapIcon);
        // The screen stays on while this view exists; onDestroy clears the flag again.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        View view = inflater.inflate(Layouts.fragmentTracking, parent, false);
        int id = Ids.mapView;
        MapView mapView = (MapView) view.findViewById(id);
        if (mapView != null) {
            id = Ids.toggleButton;
            ShadowLayout toggleButton = (ShadowLayout) view.findViewById(id);
            if (toggleButton != null) {
                id = Ids.sportPop;
                SportPop pop = (SportPop) view.findViewById(id);
                if (pop != null) {
                    id = Ids.firstText;
                    TextView firstText = (TextView) view.findViewById(id);
                    if (firstText != null) {
                        id = Ids.secondText;
                        TextView secondText = (TextView) view.findViewById(id);
                        if (secondText != null) {
                            id = Ids.thirdText;
                            TextView thirdText = (TextView) view.findViewById(id);
                            if (thirdText != null) {
                                id = Ids.fourthText;
                                TextView fourthText = (TextView) view.findViewById(id);
                                if (fourthText != null) {
                                    // Reached only when all eight views were found; the root view
                                    // is cast to ConstraintLayout.
                                    return new SportTrackBinding((ConstraintLayout) view, mapView, toggleButton, pop,
                                            firstText, secondText, thirdText, fourthText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if toggleButton is missing, id
        // holds Ids.toggleButton and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindView(@NonNull ViewBinding viewBinding, @Nullable Bundle savedInstanceState) {
        bindViews((SportTrackBinding) viewBinding);
    }

    public void bindViews(@NonNull SportTrackBinding binding) {
        // The three listeners are created first, so traceListener already exists when toggleTrace
        // and the popup hand it to the SDK client.
        trackListener = new TrackListener(this);
        entityListener = new EntityListener(this);
        traceListener = new TraceStatusListener(this);
        // mapHelper points at the static BaiduMapHelper.instance, which takes this view's MapView
        // and map; when instance is null, every map call elsewhere is skipped by null checks.
        BaiduMapHelper helper = BaiduMapHelper.instance;
        mapHelper = helper;
        if (helper != null) {
            MapView view = binding.mapView;
            helper.mapView = view;
            helper.baiduMap = view == null ? null : view.getMap();
            MapView boundView = helper.mapView;
            if (boundView != null) {
                boundView.showZoomControls(false);
            }
        }

        // Without a context the manager keeps its defaults, with no client, trace or locRequest,
        // and later SDK calls are skipped by their null checks on client.
        TraceManager manager = new TraceManager();
        Context context = getContext();
        if (context != null) {
            manager.context = context;
            try {
                // Privacy consent is set before the client is constructed. If either step throws,
                // only the message is logged and client stays null.
                LBSTraceClient.setAgreePrivacy(context, true);
                manager.client = new LBSTraceClient(context);
            } catch (Exception e) {
                Log.e("TrackingHelper", String.valueOf(e.getMessage()));
            }
            long serviceId;
            try {
                // The service id is read from the application's TRACE_SERVICE_ID meta-data entry.
                // Any failure, including a null metaData bundle, falls back to 0.
                serviceId = AppContext.getContext().getPackageManager()
                        .getApplicationInfo(AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData
                        .getInt("TRACE_SERVICE_ID");
            } catch (Exception e) {
                e.printStackTrace();
                serviceId = 0L;
            }
            manager.serviceId = serviceId;
            // Trace and LocRequest are built from the same serviceId; the entity name is whatever
            // TraceManager already holds.
            manager.trace = new Trace(serviceId, manager.entityName);
            manager.locRequest = new LocRequest(manager.serviceId);
        }
        traceManager = manager;
        binding.toggleButton.setOnClickListener(v -> onTraceToggleClick(this, binding, v));

        TraceManager session = traceManager;
        if (session != null && session.isTraceStarted()) {
            session.reset();
        }
        binding.paceView.setOnClickListener(v -> onRunClick(this, v));
        binding.stepsView.setOnClickListener(v -> onWalkClick(this, v));
        binding.distanceView.setOnClickListener(v -> onCycleClick(this, v));
    }

    /**
     * First resets all three mode labels to the normal colour. It then sets the popup's step type
     * and highlights the matching view; for example, selectMode(2) sets 健走 and colours stepsView.
     * An unknown code returns after the reset with nothing highlighted. With no context, the reset
     * is skipped and every case returns early.
     */
    public final void selectMode(int mode) {
        if (!getBindingOptional().isPresent()) return;
        Context ctx = getContext();
        if (ctx != null) {
            ((SportTrackBinding) getBindingOptional().get()).distanceView.setTextColor(ContextCompat.getColor(ctx, Colors.textNormal));
            ((SportTrackBinding) getBindingOptional().get()).stepsView.setTextColor(ContextCompat.getColor(ctx, Colors.textNormal));
            ((SportTrackBinding) getBindingOptional().get()).paceView.setTextColor(ContextCompat.getColor(ctx, Colors.textNormal));
        }
        Context ctx2;
        TextView target;
        switch (mode) {
            case 1: // run
                ctx2 = getContext();
                if (ctx2 == null) return;
                ((SportTrackBinding) getBindingOptional().get()).sportPop.setStepType("跑步");
                target = ((SportTrackBinding) getBindingOptional().get()).paceView;
                break;
            case 2: // walk
                ctx2 = getContext();
                if (ctx2 == null) return;
                ((SportTrackBinding) getBindingOptional().get()).sportPop.setStepType("健走");
                target = ((SportTrackBinding) getBindingOptional().get()).stepsView;
                break;
            case 3: // cycle
                ctx2 = getContext();
                if (ctx2 == null) return;
                ((SportTrackBinding) getBindingOptional().get()).sportPop.setStepType("骑行");
                target = ((SportTrackBinding) getBindingOptional().get()).distanceView;
                break;
            default:
                return;
        }
        target.setTextColor(ContextCompat.getColor(ctx2, Colors.textSelected));
    }

    /**
     * The first call only shows the explanation dialog and records isShown. Later calls either
     * start tracing and polling, when coarse location is granted and tracing is not already on,
     * or offer the system settings.
     */
    public final void checkLocationPermission() {
        // isShown persists across launches in the Template_track preferences. If prefs is null,
        // shown is false on every call and the explanation dialog is offered each time.
        SharedPreferences sp = prefs.getValue();
        boolean shown = sp != null && sp.getBoolean("isShown", false);

        if (shown) {
            // Only coarse location is checked here, while the explanation dialog requests fine
            // location through PermissionUtils.
            if (PermissionUtils.isGranted(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (!isTracing) {
                    toggleTrace();
                    isTracing = true;
                    // The runnable is posted to run at once and then reposts itself every 20 ×
                    // 1000 = 20000 ms while isTracing stays true.
                    PollingRunnable task = pollingTask = new PollingRunnable(20);
                    handler.post(task);
                }
            } else {
                try {
                    // An open explanation dialog is dismissed before the settings prompt; errors
                    // from dismissing are swallowed so the prompt still appears.
                    Dialog d = permissionDialog;
                    if (d != null && d.isShowing()) {
                        AppCompatDialog cd = permissionDialog;
                        if (cd != null) {
                            cd.dismiss();
                        }
                    }
                } catch (Throwable ignored) {
                    // 关闭弹窗失败时忽略
                }
                showSettingsPrompt();
            }
            return;
        }
        Activity act = getActivity();
        // The dialog is built only for a live activity. isShown is written right after show, so
        // this path runs once even if the user taps 取消.
        if (act != null && !act.isFinishing() && !act.isDestroyed()) {
            try {
                AlertDialog dialog = new AlertDialog.Builder(act)
                        .setTitle("提示")
                        .setMessage("轨迹功能需要您授予定位权限，否则无法正常使用该功能！")
                        .setPositiveButton("确定", (dialog1, which) -> requestLocationPermission(this, dialog1, which))
                        .setNegativeButton("取消", TrackingFragment::onPromptNegative)
                        .setOnCancelListener(TrackingFragment::onPromptCancel)
                        .setCancelable(false)
                        .create();
                permissionDialog = dialog;
                if (dialog != null) {
                    dialog.show();
                }
                SharedPreferences shownPrefs = prefs.getValue();
                SharedPreferences.Editor edit = shownPrefs != null ? shownPrefs.edit() : null;
                if (edit != null) {
                    SharedPreferences.Editor putRet = edit.putBoolean("isShown", true);
                    if (putRet != null) putRet.apply();
                }
            } catch (Throwable ignored) {
                // 弹窗展示失败时忽略
            }
        }
    }

    public static void onPromptCancel(DialogInterface di) { /* no-op */ }

    public static void onPromptNegative(DialogInterface dialog, int which) { /* no-op */ }

    /**
     * Asks for fine location through PermissionUtils and sends the outcome to a TraceSyncCallback
     * bound to this fragment.
     */
    public static void requestLocationPermission(TrackingFragment self, DialogInterface dialog, int which) {
        PermissionUtils permissions = PermissionUtils.with(self);
        permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.request(new TraceSyncCallback(self));
    }

    /**
     * Shows the settings prompt at most once per 10 seconds. A call 5000 ms after the last prompt
     * shows nothing; one 10001 ms after shows it again, while exactly 10000 ms does not pass the
     * strict check.
     */
    public final void showSettingsPrompt() {
        Activity act = getActivity();
        if (act == null) return;
        if (act.isFinishing() || act.isDestroyed()) return;

        try {
            // 10 秒内不重复弹出
            if (System.currentTimeMillis() - lastPromptTime > 10000L) {
                AlertDialog dialog = new AlertDialog.Builder(act)
                        .setTitle("提示")
                        .setMessage("您未授予定位权限，是否去设置中设置")
                        .setPositiveButton("确定", (dialog1, which) -> openLocationSettings(this, act, dialog1, which))
                        .setNegativeButton("取消", TrackingFragment::onSettingsNegative)
                        .setOnCancelListener(TrackingFragment::onSettingsCancel)
                        .setCancelable(false)
                        .create();
                dialog.show();
                // Set only after show returns, so a show that throws does not start the 10-second
                // window.
                lastPromptTime = System.currentTimeMillis();
            }
        } catch (Throwable ignored) {
            // 弹窗展示失败时忽略
        }
    }

    public static void onSettingsCancel(DialogInterface di) { /* no-op */ }

    public static void onSettingsNegative(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opens the system location-source settings. Permission is checked again by
     * checkLocationPermission on the next onResume, once the user returns.
     */
    public static void openLocationSettings(TrackingFragment self, Activity act, DialogInterface dialog, int which) {
        act.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        dialog.dismiss();
    }

    /**
     * Stops the trace when the manager's traceStarted is set, otherwise starts it; both requests
     * report through traceListener. Stopping also ends local polling and real-time location, but
     * only when a client exists.
     */
    public final void toggleTrace() {
        TraceManager tm = traceManager;
        boolean started = tm != null && tm.traceStarted;
        TraceManager s = traceManager;

        if (started) {
            if (s != null) {
                LBSTraceClient client = s.client;
                if (client != null) client.stopTrace(s.trace, traceListener);
            }
            TraceManager s2 = traceManager;
            LBSTraceClient client2 = s2 != null ? s2.client : null;
            if (client2 != null) {
                // isTracing false and removeCallbacks are both needed: the first stops a running
                // poll from reposting, and the second drops a pending one.
                isTracing = false;
                PollingRunnable task = pollingTask;
                if (task != null) handler.removeCallbacks(task);
                TraceManager s3 = traceManager;
                if (s3 != null) {
                    LBSTraceClient c3 = s3.client;
                    if (c3 != null) c3.stopRealTimeLoc();
                }
            }
        } else if (s != null) {
            LBSTraceClient client = s.client;
            if (client != null) client.startTrace(s.trace, traceListener);
        }
    }

    /**
     * 轮询实时位置，每隔 intervalSeconds 秒请求一次。
     */
    public final class PollingRunnable implements Runnable {
        /**
         * Delay between queries in seconds, multiplied by 1000 in int arithmetic; for example, 20
         * gives 20000 ms.
         */
        public int intervalSeconds;

        public PollingRunnable(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }

        @Override
        public void run() {
            TrackingFragment fragment = TrackingFragment.this;
            // Each run queries once and reschedules itself. When isTracing is false it neither
            // queries nor reposts, which ends the chain.
            if (fragment.isTracing) {
                TraceManager manager = fragment.traceManager;
                if (manager != null) {
                    // Both listeners are passed, so results come back through EntityListener and
                    // TrackListener into the map and trackPoints.
                    manager.queryLocation(fragment.entityListener, fragment.trackListener);
                }
                TrackingFragment.this.handler.postDelayed(this, intervalSeconds * 1000);
            }
        }
    }

    /**
     * Adds no message handling of its own; the fragment uses it only to post, delay and remove
     * PollingRunnable.
     */
    public static final class MessageHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }
}
