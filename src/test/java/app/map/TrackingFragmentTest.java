/*
 * Runs Robolectric tests on the sport tracking fragment that AdSession.createFragment builds.
 * @Before grants both location permissions and gives the active network internet capability.
 * open() stores whether the explanation has been shown, then hosts the fragment in a bare
 * FragmentActivity, and its two callbacks count starts and stops in started. Location fixes are
 * fed through the shadow LocationManager, and the main looper is advanced by whole seconds so
 * posted countdown and polling work runs. The cases cover mode picking, a full session, a second
 * resume, a first open from HomeActivity, denial leading to settings, an interrupted request,
 * TraceManager's poll choice and the coordinate range check.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.baidu.mapapi.map.Polyline;
import com.weldeza.stepcount.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;


import app.home.HomeStartTest;
import com.permission.core.PermissionUtils;
import app.ui.HomeActivity;
import lib.ads.session.api.AdSession;

/** The sport tracking tab as HomeActivity builds it through AdSession.createFragment. */
@RunWith(RobolectricTestRunner.class)
public class TrackingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * Index 0 counts calls to the start callback and index 1 counts calls to the stop callback.
     * JUnit makes a new instance for each test, so the counts start at zero every time.
     */
    private final int[] started = new int[2];

    @Before
    public void grantLocation() {
        // Both location permissions are granted by default. Tests that need a denial deny them
        // again before opening the fragment.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network gets an internet capability, so code that reads its capabilities
        // finds one.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private TrackingFragment open(boolean explained) {
        // "isShown" true marks the explanation as already shown, so open(true) skips the dialog
        // and open(false) expects it. commit() writes the value synchronously, before the fragment
        // reads it.
        app.getSharedPreferences("Template_track", 0).edit().putBoolean("isShown", explained).commit();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The AppCompat theme must be set before setup, because the androidx AlertDialog and
        // AppCompat views need it.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        // Both lambdas return Unit because createFragment takes Kotlin function types. They only
        // bump their counters.
        TrackingFragment fragment = (TrackingFragment) AdSession.INSTANCE.createFragment(
                () -> { started[0]++; return kotlin.Unit.INSTANCE; }, () -> { started[1]++; return kotlin.Unit.INSTANCE; });
        // commitNow attaches the fragment synchronously, and idling the looper then runs the work
        // that its resume posts.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private static Location fix(double lat, double lng, long time) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5f);
        l.setTime(time);
        // Each fix carries 5 m accuracy and the current elapsed realtime. The time argument keeps
        // successive fixes distinct.
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return l;
    }

    private SportTrackBinding binding(TrackingFragment f) {
        // get() throws when there is no binding, so this works only once the fragment's view
        // exists.
        return (SportTrackBinding) f.getBindingOptional().get();
    }

    @Test
    public void openTabAndPickMode() {
        TrackingFragment f = open(true);
        SportTrackBinding b = binding(f);
        assertNotNull(b.mapView.getMap());
        // Clicking pace selects it and leaves steps in the normal colour. Clicking steps then
        // selects it, and the pop's type label reads "健走".
        b.paceView.performClick();
        assertEquals(ContextCompat.getColor(app, R.color.steps_text_selected), b.paceView.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.steps_text_normal), b.stepsView.getCurrentTextColor());
        b.stepsView.performClick();
        assertEquals(ContextCompat.getColor(app, R.color.steps_text_selected), b.stepsView.getCurrentTextColor());
        assertEquals("健走", ((TextView) b.sportPop.findViewById(R.id.step_type)).getText().toString());
    }

    @Test
    public void startSessionRecordsTrackAndStopEnds() {
        // The last known fix is set before opening, so the resume can move the camera to latitude
        // 39.90.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(39.90, 116.40, 1000L));
        TrackingFragment f = open(true);
        // resume with permission: trace started, real-time location moves the camera
        assertTrue(f.traceManager.isTraceStarted());
        assertTrue(f.isTracing);
        assertEquals(39.90, f.mapHelper.baiduMap.getMapStatus().target.latitude, 1e-9);

        SportTrackBinding b = binding(f);
        b.toggleButton.performClick();
        assertEquals(View.VISIBLE, b.sportPop.getVisibility());
        // Three seconds of looper time lets the countdown after the toggle finish, so gathering
        // has started and the start callback has run exactly once.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // countdown over: the pop runs, gathering started, the start callback ran
        assertTrue(f.traceManager.gatherStarted);
        assertEquals(1, started[0]);

        // Each fix is followed by 20 seconds of looper time so that polling picks it up. Two fixes
        // should yield two track points joined by a polyline.
        shadowOf(locationManager).simulateLocation(fix(39.9010, 116.4010, 2000L));
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        shadowOf(locationManager).simulateLocation(fix(39.9020, 116.4020, 3000L));
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        // two polls on the latest point: two points, one polyline, camera on the newest
        assertEquals(2, f.trackPoints.size());
        assertTrue(f.mapHelper.trackOverlay instanceof Polyline);
        assertEquals(39.9020, f.trackPoints.get(1).latitude, 1e-9);

        // reportSteps pushes the step count straight into the pop's steps text.
        AdSession.INSTANCE.reportSteps(150, "0.11", "6");
        assertEquals("150", ((TextView) b.sportPop.findViewById(R.id.steps)).getText().toString());

        // Clicking start_panel reaches the stop button. Stopping runs the stop callback once,
        // hides the pop and leaves StepTimer in STOP.
        b.sportPop.findViewById(R.id.start_panel).performClick();
        b.sportPop.findViewById(R.id.stop_button).performClick();
        assertEquals(1, started[1]);
        assertEquals(View.GONE, b.sportPop.getVisibility());
        assertEquals(StepTimer.TimerState.STOP.code, StepTimer.state);
    }

    /** Back from the background: the second resume keeps the running trace, which still records fixes. */
    @Test
    public void resumeAgainKeepsTheTraceRunning() {
        TrackingFragment f = open(true);
        assertTrue(f.traceManager.isTraceStarted());
        FragmentManager fm = f.getParentFragmentManager();
        // Capping the lifecycle at STARTED pauses the fragment, and raising it back to RESUMED
        // calls onResume a second time. This mirrors a return from the background.
        fm.beginTransaction().setMaxLifecycle(f, Lifecycle.State.STARTED).commitNow();
        fm.beginTransaction().setMaxLifecycle(f, Lifecycle.State.RESUMED).commitNow();
        ShadowLooper.idleMainLooper();
        // the second resume leaves the trace and its one polling task as they were
        assertTrue("trace stopped by the second resume", f.traceManager.isTraceStarted());
        assertTrue(f.isTracing);

        binding(f).toggleButton.performClick();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        shadowOf(locationManager).simulateLocation(fix(39.9010, 116.4010, 2000L));
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        // A single fix after the second resume gives exactly one point.
        assertEquals(1, f.trackPoints.size());
    }

    /**
     * The limited home's tab 1 opened for the first time: explanation, 确定, the system's permission
     * dialog pauses the home, location is allowed and the home resumes at once (no looper run
     * between). The trace's answers come later; the resume finds tracing already on and leaves it,
     * and the trace runs.
     */
    @Test
    public void firstOpenOfTheHomeTabStartsTraceAndRecordsFixes() throws Exception {
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, HomeStartTest.agreeOnSplash("1"));
        // Denying the permissions and clearing the prefs before setup makes the first open of tab
        // 1 show the explanation dialog.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.getSharedPreferences("Template_track", 0).edit().clear().commit();
        HomeActivity home = controller.setup().get();
        home.tabBar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        TrackingFragment f = (TrackingFragment) home.switcher.getCurrentFragment();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The pause, the grant, the result delivery and the resume all happen with no looper run
        // between them. This reproduces a system dialog that returns before queued work is done.
        controller.pause();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION); // the dialog allows both
        // new int[n] is all zeros, and PERMISSION_GRANTED is 0, so every requested permission
        // comes back granted.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertTrue(f.traceManager.traceStarted);

        SportTrackBinding b = binding(f);
        b.toggleButton.performClick();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(f.traceManager.gatherStarted);
        double[] lats = {39.9010, 39.9020, 39.9030};
        for (int i = 0; i < lats.length; i++) {
            // Longitudes step by 0.001 and times by 1 ms, so the three fixes are all different.
            // Each fix gets 20 seconds of polling.
            shadowOf(locationManager).simulateLocation(fix(lats[i], 116.40 + i / 1000d, 2000L + i));
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        }
        // anyMatch only checks that each latitude was recorded, not its index or the total count.
        for (double lat : lats) {
            assertTrue(f.trackPoints.stream().anyMatch(p -> Math.abs(p.latitude - lat) < 1e-9));
        }
        assertTrue(f.mapHelper.trackOverlay instanceof Polyline);
        // The activity is driven to destroy so the trace and its polling do not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void permissionFlowExplainsThenSendsToSettings() {
        // With permission denied and "isShown" false, open() shows the explanation and marks it as
        // shown.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TrackingFragment f = open(false);
        AlertDialog explain = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        assertTrue(app.getSharedPreferences("Template_track", 0).getBoolean("isShown", false));
        explain.dismiss();

        // A further resume, with permission still denied and the explanation already shown, opens
        // a second dialog that sends the user to the location settings.
        f.onResume();
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings != explain && settings.isShowing());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Its positive button starts ACTION_LOCATION_SOURCE_SETTINGS, and tracing stays off.
        Intent next = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next.getAction());
        assertFalse(f.isTracing);
    }

    /** A permission request that the system interrupts (no names, no results) is a denial. */
    @Test
    public void interruptedPermissionRequestIsDenied() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TrackingFragment f = open(true);
        // The request goes through PermissionUtils, so its RequestFragment can be found under the
        // "permission_request" tag.
        TrackingFragment.requestLocationPermission(f, null, 0);
        ShadowLooper.idleMainLooper();
        PermissionUtils.RequestFragment request = (PermissionUtils.RequestFragment)
                f.requireActivity().getSupportFragmentManager().findFragmentByTag("permission_request");
        // Empty names and results stand for an interrupted request. RequestFragment counts
        // everything it asked as denied, so tracing does not start.
        request.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(f.isTracing);
    }

    @Test
    public void pollChoosesLatestPointOnlyWhenTraceAndGatherAreStored() {
        TraceManager m = new TraceManager();
        m.context = app;
        // Privacy agreement is set before the trace client is built, and the manager's context,
        // client and request are filled in by hand.
        com.baidu.trace.LBSTraceClient.setAgreePrivacy(app, true);
        m.client = new com.baidu.trace.LBSTraceClient(app);
        m.locRequest = new com.baidu.trace.api.entity.LocRequest(0);
        int[] calls = new int[2];
        com.baidu.trace.api.entity.OnEntityListener entity = new com.baidu.trace.api.entity.OnEntityListener() {
            @Override public void onReceiveLocation(com.baidu.trace.model.TraceLocation l) { calls[0]++; }
        };
        com.baidu.trace.api.track.OnTrackListener track = new com.baidu.trace.api.track.OnTrackListener() {
            @Override public void onLatestPointCallback(com.baidu.trace.api.track.LatestPointResponse r) { calls[1]++; }
        };
        // With only the trace-started flag stored, queryLocation takes the entity path and calls
        // onReceiveLocation once.
        m.savePref(m.traceStartedKey, true);
        m.queryLocation(entity, track);
        ShadowLooper.idleMainLooper();
        assertEquals(1, calls[0]);
        // Once the gather-started flag is also stored, the poll switches to the latest-point
        // query.
        m.savePref(m.gatherStartedKey, true);
        m.queryLocation(entity, track);
        ShadowLooper.idleMainLooper();
        assertEquals(1, calls[1]);
        // reset clears the stored flags, so isTraceStarted is false afterwards.
        m.reset();
        assertFalse(m.isTraceStarted());
    }

    @Test
    public void coordinateRange() {
        // The ranges are latitude within ±90 and longitude within ±180, so 91 and -181 are both
        // out of range.
        assertFalse(CoordinateUtils.isOutOfRange(39.9, 116.4));
        assertTrue(CoordinateUtils.isOutOfRange(91, 116.4));
        assertTrue(CoordinateUtils.isOutOfRange(39.9, -181));
    }
}
