/*
 * Hosts the weather screen and places one WeatherMainFragment in its content container. onCreate
 * runs in a fixed order: it sets the layout and status bar, caches the container, starts a
 * background locate and the city database manager, attaches the fragment and then registers with
 * EventBus. Permission and settings results lead back into requestLocation or a LocationMgr
 * restart, and the two dialogs send the user to the app settings. onDestroy unregisters, drops the
 * views and fragments, and resets the static startTime and AnalyticsTracker flags so the next
 * instance starts fresh.
 */
package org.brilaria.leblanc.weather.core.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.R;

import tasks.TaskRunner;

import app.ui.base.activity.BaseActivity;
import app.weather.bus.EventBus;
import app.weather.bus.MessageListener;
import app.weather.util.InputMethodUtil;
import app.weather.util.ToastUtil;
import app.weather.util.StatusBarUtils;
import app.weather.util.AnalyticsTracker;
import app.weather.util.DensityUtil;
import app.weather.util.PermissionUtil;
import app.weather.city.ModuleManager;
import app.location.LocationMgr;
import app.weather.content.WeatherMainFragment;

// Main activity in the weather module,it's only a background,and include a framrlayout to place the fragment
public class WeatherMainActivity extends BaseActivity  implements MessageListener {
    /**
     * When false, the onCreate and onStop log lines are skipped.
     */
    public static final Boolean DEBUG = false;
    private static final String TAG = "WeatherMainActivity";
    public FrameLayout contentLayout;
    public WeatherMainFragment mMainFragment;

    /**
     * Static, so it outlives any one instance: initLocationTask sets it on the background thread
     * when locating starts, and onDestroy sets it back to 0.
     */
    public static long startTime;
    public FragmentManager fragmentManager;

    @Override
    public void onActivityResult( int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 re-checks fine location on return, and locates only if it is now granted;
        // request code 4 restarts locating only if location services are now on.
        if (requestCode == 2 && PermissionUtil.hasPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
            requestLocation();
        }
        if (requestCode == 4 && DensityUtil.isLocationEnabled(this)) {
            LocationMgr.getInstance().restartLocate();
        }
    }
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFragment comes after findViews and initLocationTask, and registerEvents comes last,
        // so onMessage can only arrive once the fragment is attached.
        setContentView(R.layout.leblanc_weather_layout_weather_main_activity);
        if (DEBUG)Log.e(TAG,"onCreate start");
        StatusBarUtils.applyStatusBar(this, 0);
        findViews();
        initLocationTask();
        initFragment();
        registerEvents();
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps onMessage from being called while the views and fragments
        // below are being removed.
        EventBus.getDefault().unregister(this);
        if (contentLayout != null) {
            contentLayout.removeAllViews();
            contentLayout = null;

        }
        InputMethodUtil.fixInputMethodLeak(this);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // commitAllowingStateLoss is used because state has usually been saved by now, and a
            // plain commit after onSaveInstanceState throws IllegalStateException.
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        // These statics survive the activity; resetting them lets the next WeatherMainActivity
        // report its first main, city, hourly, daily, alert, AQI and detail shows again and count
        // main shows from 0.
        startTime = 0;
        AnalyticsTracker.needReportMainShow = true;
        AnalyticsTracker.hasReportedLocation = false;
        AnalyticsTracker.needReportCityShow = true;
        AnalyticsTracker.needReportHourlyShow = true;
        AnalyticsTracker.needReportDailyShow = true;
        AnalyticsTracker.needReportAlertShow = true;
        AnalyticsTracker.needReportAqiShow = true;
        AnalyticsTracker.needReportDetailShow = true;
        AnalyticsTracker.mainShowCount = 0;
        AnalyticsTracker.lastPageName = "";
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing this lets the screen turn off while the activity is not in front.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 3 is handled. If all permissions are granted, locating starts. If they
        // are denied and no rationale should be shown, showLocationPermissionDialog runs;
        // otherwise showPermissionRationaleDialog runs. Both dialogs have the same text and
        // buttons.
        if (requestCode == 3) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                requestLocation();
            } else if (!PermissionUtil.shouldShowRationale(this, permissions)) {
                showLocationPermissionDialog();
            } else {
                showPermissionRationaleDialog();
            }
        }
        Log.d(TAG,"permission onRequestPermissionsResult");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (DEBUG) Log.d(TAG, "onStop()：");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onMessage(String name, Object value) {
        // Each listed message name breaks with no action, and any other name is ignored.
        switch (name) {
            case "MT_Located": {
                break;
            }
            case "MT_GoTab": {
                break;
            }
            case "MT_System": {
                break;
            }
            case "MT_AddCity": {
            	break;
            }
            case "MT_RemoveCity": {
            	break;
            }
        }
    }
    public final void showLocationPermissionDialog() {
        // The positive button opens the app settings and closes the dialog; the negative button
        // only closes it.
        new AlertDialog.Builder(this).setMessage(R.string.leblanc_weather_open_location_permission_description).setPositiveButton(R.string.leblanc_weather_permission_allowed_next_text, (dialog, which) -> openSettingsFromLocationDialog(dialog, which)).setNegativeButton(R.string.leblanc_weather_cw_cancel, (dialog, which) -> dialog.dismiss()).show();
    }
    private void openSettingsFromLocationDialog(DialogInterface dialog, int which) {
        PermissionUtil.openAppSettings(this);
        dialog.dismiss();
    }
    public final void showPermissionRationaleDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.leblanc_weather_open_location_permission_description).setPositiveButton(R.string.leblanc_weather_permission_allowed_next_text, (dialog, which) -> openSettingsFromRationaleDialog(dialog, which)).setNegativeButton(R.string.leblanc_weather_cw_cancel, (dialog, which) -> dialog.dismiss()).show();
    }
    private void openSettingsFromRationaleDialog(DialogInterface dialog, int which) {
        PermissionUtil.openAppSettings(this);
        dialog.dismiss();
    }
    /**
     * The toast and locateNow both run on the calling thread, unlike the locate in
     * initLocationTask.
     */
    public final void requestLocation() {
        ToastUtil.show(R.string.leblanc_weather_cw_location_ing_tip);
        LocationMgr.getInstance().locateNow();
    }

    /**
     * locateNow runs through TaskRunner and the Callable returns null. The city database manager
     * is started right after scheduling, on the calling thread, so it may start before the locate
     * task runs.
     */
    public final void initLocationTask() {
        TaskRunner.execute(new Callable<Object>() {
            @Override
            public Object call() {
                startTime = System.currentTimeMillis();
                LocationMgr manager = LocationMgr.getInstance();
                manager.locateNow();
                return null;
            }
        });
        ModuleManager.getCityDbManager().start();
    }

    public final void initFragment() {
        FragmentTransaction fragmentTransaction;
        fragmentManager =  getSupportFragmentManager();
        // Reusing a WeatherMainFragment already in R.id.content, for example one restored after
        // the activity is recreated, stops a second copy from being added; any other fragment
        // found there is replaced by a new instance.
        Fragment existing = fragmentManager.findFragmentById(R.id.content);
        mMainFragment = existing instanceof WeatherMainFragment ? (WeatherMainFragment) existing : new WeatherMainFragment();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (!mMainFragment.isAdded()) {
	        fragmentTransaction.add(R.id.content, mMainFragment).setMaxLifecycle(mMainFragment, Lifecycle.State.RESUMED);
        }
        fragmentTransaction.commitAllowingStateLoss();
        // This runs the add (if any) now, so the fragment is attached before onCreate continues to
        // registerEvents. setMaxLifecycle caps the fragment at RESUMED.
        fragmentManager.executePendingTransactions();
    }

    public final void registerEvents() {
        EventBus.getDefault().register(this);
    }

    public final void findViews() {
    	// This is the same container that initFragment fills; onDestroy clears its children and
    	// sets the field to null.
    	contentLayout = (FrameLayout)findViewById(R.id.content);
    }

    /** Whether the weather page is the tab shown (WeatherMainFragment tells it when that changes). */
    public boolean mainTab;

    public void onFragmentVisibilityChanged(boolean visible) {
        mainTab = visible;
    }
}
