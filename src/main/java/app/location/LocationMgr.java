/*
 * Keeps one process-wide locator that starts the location SDK's LocationClient, turns each fix
 * into a LocationInfo, caches it in memory and in the "sharepre_weather" preferences, and posts
 * "MT_Located" or failure events on the EventBus. Each scheduled attempt is a what-0 message on
 * one Handler, whose callback calls startLocate(true). onReceiveLocation then either retries
 * through retryLocate, which spends the shared selfScanTimes budget, or stops the client and
 * queues the next attempt ten minutes later through scheduleNextLocate. Along the way it sets and
 * clears one-shot flags on AnalyticsTracker, so that first-locate, timing and failure reports are
 * each sent once. Callers start with locateNow, which first checks whether a new fix is needed.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.didiglobal.booster.instrument.ShadowToast;

import java.io.File;
import java.util.List;

import org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity;
import org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity;

import app.core.env.AppContext;
import app.prefs.PrefsUtil;
import app.weather.bus.EventBus;
import app.weather.util.AnalyticsTracker;
import app.weather.util.UuidUtil;
import app.weather.util.WeatherCache;
import app.weather.metrics.MetricsReporter;
import app.weather.util.PermissionUtil;

/**
 * 定位控制管理单例
 */
public class LocationMgr implements Handler.Callback {


    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile LocationMgr instance = null;       // 单例
    /**
     * Last accepted fix, shared by all instances. It is null until loadCachedInfo or setCachedInfo
     * fills it, and getLocationInfo loads it lazily.
     */
    public static LocationInfo cachedInfo;
    /**
     * Created once by initClient and kept across stops. startLocate and stopLocation start and
     * stop this same client rather than making a new one.
     */
    public static LocationClient locationClient = null;
    public static LocationReceiver locationListener = null;
    /**
     * Retry budget for one locate attempt; it is reset to 5 on each client start and after an
     * accepted GPS fix. Network fixes are kept but do not reset it.
     */
    public static int selfScanTimes = 5;


    /**
     * Every log call and logLocation is gated on this flag, so with false they never run.
     */
    public static final Boolean DEBUG = false;
    /**
     * Target of every what-0 locate message. It stays null if no Looper was found, and then
     * postLocate, scheduleNextLocate and cancelLocateMessages quietly do nothing.
     */
    public Handler handler;

    /**
     * Set when the client starts and cleared to 0 by reportLocateTimed, so only the first result
     * after each start is timed.
     */
    public static  long locateStartTime = 0;
    /**
     * Set true on an accepted GPS fix; nothing in this class clears it.
     */
    public boolean located;

    /**
     * Read from preferences only inside loadCachedInfo, which runs once while cachedInfo is null,
     * and written back by saveCachedInfo.
     */
    public boolean useFix;  //true 使用fix坐标，否则使用cache坐标
    /**
     * Only longitude and latitude are loaded and saved for this object; its other fields keep
     * their empty defaults.
     */
    public LocationInfo firxinfo = new LocationInfo();

    /**
     * Inner, non-static class, so each instance belongs to a LocationMgr. Numbers default to 0 and
     * strings to empty, and a zero coordinate is what needsLocate treats as no location yet.
     */
    public class LocationInfo{
        public double longitude = 0;
        public double latitude = 0;
        public String countryCode = "";
        public String province = "";
        public String proCode = "";
        public String city = "";
        public String cityCode = "";
        public String district = "";
        public String distCode = "";
        public String addr = "";
        public String streetNum = "";
        public String buildId = "";
        public String street = "";
        public String town = "";
        public String adCode = "";
    }


    public static Boolean isDebug() { return DEBUG; }
    /**
     * Double-checked locking: the unsynchronized test keeps later calls lock-free, and the second
     * test inside the lock stops two threads that both saw null from each building an instance.
     */
    public static LocationMgr getInstance() {
        if (instance == null) {
            synchronized (LocationMgr.class) {
                if (instance == null) {
                    instance = new LocationMgr();
                }
            }
        }
        return instance;
    }

    public LocationMgr() {
        // 系统自带定位监听，只创建，未注册
        new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                location.getAccuracy();
                String latitude = "" + location.getLatitude();
                String longitude = "" + location.getLongitude();
                PrefsUtil.put(AppContext.getContext(), "sharepre_weather", "LM_longitude", String.valueOf(longitude));
                PrefsUtil.put(AppContext.getContext(), "sharepre_weather", "LM_latitude", String.valueOf(latitude));
                if (isDebug()) {
                    Log.d("LocationMgr", "手机自带获取经纬度  latitude=" + latitude + " longitude=" + longitude);
                }
            }

            @Override
            public void onProviderDisabled(String provider) {}

            @Override
            public void onProviderEnabled(String provider) {}

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}
        };
        // Builds the handler first, then the client and listener. Any Throwable is swallowed, so a
        // failure leaves the singleton with whatever parts were already built, for example a null
        // handler.
        try {
            createHandler();
            initClient();
            checkProviders();

        } catch (Throwable ex) {
            if(isDebug())
                Log.e("LocationMgr", "LocationMgr error:" + ex.getMessage());
        }
    }



    /**
     * Only what 0 is ever sent, by postLocate and scheduleNextLocate, and it always runs as a
     * retry, so needsLocate is skipped. Returning false lets the Handler's own handleMessage run
     * as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            startLocate(true);
        }
        return false;
    }


    /**
     * Requests high-accuracy mode, bd09ll coordinates and address lookup. The address matters
     * because onReceiveLocation rejects a GPS fix whose address is empty and retries instead.
     */
    public final LocationClientOption createOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        LocationClientOption.LocationMode tempMode = option.getLocationMode();
        if(isDebug())
            Log.e("LocationMgr", "LocationMode=" + tempMode.name() + "---" + tempMode.toString());
        option.setCoorType("bd09ll"); //返回百度经纬度
        option.setIsNeedAddress(true);//设置需要地址
        option.setOpenAutoNotifyMode();


        return option;
    }


    /**
     * This int overload queues the attempt without clearing pending ones, so an already queued
     * ten-minute attempt stays alongside it. retryLocate's postLocate(0) and restartLocate's
     * postLocate(300) resolve here because their literals are int.
     */
    public final void postLocate(int delay) {
        // 避免NullPointerException
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, delay);
        }

    }
    /**
     * This long overload first removes every pending what-0 message, so only this delay remains;
     * startLocate uses it with its long delayLocateTime.
     */
    public final void postLocate(long delay) {
        // 避免NullPointerException
        cancelLocateMessages();
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, delay);
        }

    }
    /**
     * Builds a multi-line dump of the fix and adds a describe line chosen by the location type.
     * The checks run top to bottom and the first match wins; a type matching none adds no describe
     * line.
     */
    public final void logLocation(BDLocation location) {
        final StringBuffer sb = new StringBuffer(256);

        sb.append("time : ");
        sb.append(location.getTime());
        sb.append("\nAdCode : ");
        sb.append(location.getAdCode());
        sb.append("\ncode : ");
        sb.append(location.getLocType());
        //********************经纬度******************//
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());//获取纬度信息
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());//获取经度信息
        sb.append("\npro-city-district : ");
        sb.append(location.getProvince());
        sb.append("-" + location.getCity());
        sb.append("-" + location.getDistrict());
        sb.append("\ncountryCode : ");
        sb.append(location.getCountryCode());
        sb.append("\ncityCode : ");
        sb.append(location.getCityCode());
        sb.append("\nstreetNum : ");
        sb.append(location.getStreetNumber());
        sb.append("\nbuildingID : ");
        sb.append(location.getBuildingID());
        sb.append("\ngetAddress : ");
        sb.append(location.getStreet());
        if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            // 网络定位结果
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());

            sb.append("\ndescribe : ");
            sb.append("网络定位成功");

        } else if (location.getLocType() >= 501) {
            sb.append("\ndescribe : ");
            sb.append("AK不存在或者非法，请按照说明文档重新申请AK.");
        } else if (location.getLocType() == BDLocation.TypeServerError) {
            sb
                    .append("\ndescribe : ");
            sb.append("服务端网络定位失败，可反馈IMEI号和大体定位时间到loc-bugs@baidu.com");
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            sb.append("\ndescribe : ");
            sb.append("网络不同导致定位失败，请检查网络是否通畅");
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            sb.append("\ndescribe : ");
            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
        } else if (location.getLocType() == BDLocation.TypeGpsLocation) {
            // GPS定位结果
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            sb.append("\ndescribe : ");
            sb.append("GPS定位成功");
        }
        if (isDebug())
            Log.d("LocationMgr", "BDLocation: " + sb.toString());
    }
    /*百度地图定位*/
    public class LocationReceiver extends BDAbstractLocationListener {
        /**
         * Receives every SDK callback for the shared client; it is registered in startLocate and
         * unregistered in stopLocation. Diagnostic messages go to analytics only while
         * diagnosticPending is set, and the flag is cleared first so just one is sent.
         */
        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            if (AnalyticsTracker.diagnosticPending) {
                AnalyticsTracker.diagnosticPending = false;
                AnalyticsTracker.reportDiagnostic(i, i1, s);
            }
            super.onLocDiagnosticMessage(i, i1, s);
        }

        /**
         * Sorts each result into three paths. Any type other than GPS or network is a failure: it
         * is reported, "MT_Location_Failed" is posted and one retry is spent. A network fix is
         * kept, but while more than one retry remains another attempt is queued; for example, with
         * selfScanTimes at 2 the fix drops it to 1 and retries, and the next network fix stops the
         * client and waits ten minutes. A GPS fix with an empty address is retried without being
         * stored.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {



            try
            {
                if(isDebug())
                    Log.d("LocationMgr", " bdLocation.getLocType() = "+bdLocation.getLocType());
                String messageid = UuidUtil.generate();
                int resultCode = 0;
                if(bdLocation == null) {
                    AnalyticsTracker.reportResult(messageid,0,"bdLocation == null",System.currentTimeMillis()-WeatherMainActivity.startTime,0.0,0.0,null);
                    return;
                }
                if (isDebug()){
                    logLocation(bdLocation);
                }
                if (bdLocation.getLocType() != BDLocation.TypeGpsLocation
                        && bdLocation.getLocType() != BDLocation.TypeNetWorkLocation) {
                    // firstLocate is not cleared here, so on the very first failure only the timed
                    // report is sent and the failReportPending branch below is skipped.
                    if (AnalyticsTracker.firstLocate) {
                        //定位失败不算定位是哪种方式成功的。
                        AnalyticsTracker.locateSource = 3;
                        reportLocateTimed("0", bdLocation, 3);
                    }
                    // Once the first result has been handled, a failure report goes out at most
                    // once, guarded by failReportPending.
                    if (!AnalyticsTracker.firstLocate && AnalyticsTracker.failReportPending) {
                        AnalyticsTracker.failReportPending = false;
                        reportLocate("0", bdLocation, AnalyticsTracker.locateSource);
                    }
                    EventBus.getDefault().post("MT_Location_Failed", null);
                    retryLocate();
                } else {
                    if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                        // 网络定位结果，继续尝试定位
                        if (selfScanTimes > 1) {
                            retryLocate();
                        } else {
                            stopLocation();
                            scheduleNextLocate();
                        }
                    } else {
                        // The early return skips caching, the events and the final reportResult
                        // for this callback.
                        if (TextUtils.isEmpty(bdLocation.getAddress().address)) {
                            retryLocate();
                            return;
                        }
                        located = true;
                        stopLocation();
                        scheduleNextLocate();
                        if(isDebug())
                            Log.d("LocationMgr", "定位成功 关闭定位");
                    }

                    // 重置重新定位次数
                    if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) selfScanTimes = 5;

                    // A new object is stored rather than updating cachedInfo in place, so holders
                    // of the previous LocationInfo keep their values. proCode and distCode are not
                    // copied from the fix, so they stay empty and saveCachedInfo writes them back
                    // empty.
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.longitude = bdLocation.getLongitude();
                    locationInfo.latitude = bdLocation.getLatitude();
                    locationInfo.countryCode = bdLocation.getCountryCode();
                    locationInfo.province = bdLocation.getProvince();
                    locationInfo.city = bdLocation.getCity();
                    locationInfo.cityCode = bdLocation.getCityCode();

                    locationInfo.district = bdLocation.getDistrict();
                    locationInfo.addr = bdLocation.getAddrStr();

                    locationInfo.streetNum = bdLocation.getStreetNumber();
                    locationInfo.buildId = bdLocation.getBuildingID();
                    locationInfo.street = bdLocation.getStreet();
                    locationInfo.town = bdLocation.getTown();
                    locationInfo.adCode = bdLocation.getAdCode();
                    setCachedInfo(locationInfo);
                    if (isDebug())
                        Log.d("LocationMgr", "setPointD");
                    // 保存上次定位成功的时间
                    AnalyticsTracker.lastLocatedTime = System.currentTimeMillis();
                    EventBus.getDefault().post("MT_Located", locationInfo);
                    // Both first-locate reports go out only on the first successful result.
                    // retryLocate also clears firstLocate when retries run out, after which no
                    // success report is sent.
                    if (AnalyticsTracker.firstLocate) {
                        AnalyticsTracker.firstLocate = false;
                        AnalyticsTracker.successReported = true;
                        reportLocateTimed("1", bdLocation, AnalyticsTracker.locateSource);
                        reportLocate("1", bdLocation, AnalyticsTracker.locateSource);
                    }
                    resultCode = 1;

                }
                // Sent for failures and accepted fixes alike, with resultCode 0 or 1; the GPS
                // empty-address path returns before reaching it.
                AnalyticsTracker.reportResult(messageid,resultCode,String.valueOf(bdLocation.getLocType()),System.currentTimeMillis()-WeatherMainActivity.startTime,bdLocation.getLatitude(),bdLocation.getLongitude(),bdLocation.getCity());
            }catch (Throwable e){
                if(isDebug())
                    Log.d("LocationMgr", "onReceiveLocation:error:"+e.getMessage());
            }

        }
    }

    /**
     * One-shot: awaitingStart is cleared before reporting, and nothing is sent until
     * WeatherMainActivity.startTime is above 0. The delay is measured from that start time.
     */
    public final void reportFirstLocate(String msg) {
        if (AnalyticsTracker.awaitingStart && WeatherMainActivity.startTime > 0) {
            AnalyticsTracker.awaitingStart = false;
            long delayFirstLocate = System.currentTimeMillis() - WeatherMainActivity.startTime;
            AnalyticsTracker.reportFirstLocate(delayFirstLocate, msg);
        }
    }

    /**
     * Unlike reportFirstLocate, this has no one-shot flag of its own; callers gate it with
     * firstLocate or failReportPending.
     */
    public final void reportLocate(String msg, BDLocation bdLocation, int source) {
        if (WeatherMainActivity.startTime > 0) {
            long delayFirstLocate = System.currentTimeMillis() - WeatherMainActivity.startTime;
            AnalyticsTracker.reportLocate(msg, String.valueOf(bdLocation.getLocType()), delayFirstLocate,
                    String.valueOf(bdLocation.getLongitude()), String.valueOf(bdLocation.getLatitude()),
                    bdLocation.getCity(), source);
        }
    }

    /**
     * Synchronized so the swap and the write to preferences happen as one step relative to the
     * other synchronized methods.
     */
    public final synchronized void setCachedInfo(LocationInfo mInfo) {
        cachedInfo = mInfo;
        saveCachedInfo();
    }

    /**
     * Normal calls (retry false) go through needsLocate. If no fix is needed the next attempt is
     * delayed; otherwise the client is restarted, provided fine-location permission is granted.
     * Retry calls skip needsLocate. selfScanTimes is reset to 5 only on a non-retry start, so
     * handler-driven attempts keep the count left over.
     */
    public synchronized void startLocate(final boolean retry) {

        try {

            boolean needLocate = false;
            if (!retry) {
                // 正常启动的定位，检查是否满足定位条件
                needLocate = needsLocate();
            } else {
                // 重新定位，直接定位
                needLocate = true;
            }

            // 检查有无定位权限
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            if (!needLocate) {
                // 不满足定位条件，延后再定位
                reportFirstLocate(String.valueOf(AnalyticsTracker.locateSource));
                // Now minus the cache update time times 1000, used as a millisecond delay.
                // Example: now 1,000,000 and update time 900 give 100,000. With expireSeconds at
                // 3600 the limit is 3,600,000, so the attempt is queued 100,000 ms out; outside
                // that range the ten-minute schedule is used.
                long delayLocateTime = System.currentTimeMillis() - WeatherCache.getUpdateTime(0L) * 1000;
                if (isDebug())
                    Log.d("LocationMgr", delayLocateTime + "微秒后启动定位权限");

                if (delayLocateTime > 0 && delayLocateTime < WeatherCache.expireSeconds * 1000) {
                    postLocate(delayLocateTime);
                } else {
                    scheduleNextLocate();

                }


            } else if (PermissionUtil.hasPermissions(AppContext.getContext(), permissions)) {
                if(isDebug())
                {
                    Log.d("LocationMgr", "locationClient = " + locationClient);
                    if(null != locationClient)
                    {
                        Log.d("LocationMgr", "locationClient.isStarted() = " + locationClient.isStarted());
                    }
                }
                // 定位之前关闭以前的定位
                stopLocation();
                // stopLocation runs just before this test, so a client still running from an
                // earlier attempt is stopped and its listener removed before it starts again. If
                // locationClient is still null, only the first-locate report is sent.
                if(locationClient != null && !locationClient.isStarted()) {
                    reportFirstLocate(String.valueOf(AnalyticsTracker.locateSource));
                    if (isDebug()) {

                        Log.d("LocationMgr", "BDLocation ::::: Start");
                    }
                    if (AnalyticsTracker.metricsPending) {
                        AnalyticsTracker.metricsPending = false;
                        MetricsReporter.report();
                    }
                    // 启动新的定位
                    initClient();
                    // initClient runs before this, so locationListener exists when it is
                    // registered. stopLocation unregisters it, so each start registers it once.
                    locationClient.registerLocationListener(locationListener);
                    locateStartTime = System.currentTimeMillis();
                    locationClient.start();
                    if (!retry) selfScanTimes = 5;
                }else{
                    reportFirstLocate(String.valueOf(AnalyticsTracker.locateSource));
                }

            } else {
                // Without the permission, any running client is stopped and nothing is queued, so
                // locating resumes only when something calls startLocate or postLocate again.
                if (isDebug())
                    Log.d("LocationMgr", "没有定位权限 不启动定位");
                stopLocation();
            }
        } catch (Throwable e) {
            if(isDebug())
                Log.d("LocationMgr", "start "+ e.getMessage());
        }
    }

    /**
     * Loads the persisted fix on first use. When useFix is set it returns the fixed coordinates
     * instead, which carry only longitude and latitude.
     */
    public LocationInfo getLocationInfo(){
        if(cachedInfo == null){
            loadCachedInfo();
        }
        return useFix?firxinfo:cachedInfo;
    }
    /**
     * Measures from the last client start and resets locateStartTime to 0, so repeated results
     * from one start produce one timed report.
     */
    public final void reportLocateTimed(String msg, BDLocation bdLocation, int source) {
        if (locateStartTime > 0) {
            long diffTimed = System.currentTimeMillis() - locateStartTime;
            locateStartTime = 0;
            AnalyticsTracker.reportLocateTimed(msg, String.valueOf(bdLocation.getLocType()), diffTimed,
                    String.valueOf(bdLocation.getLongitude()), String.valueOf(bdLocation.getLatitude()),
                    bdLocation.getCity(), source);
        }
    }


    /**
     * Uses the calling thread's Looper, so locate messages run on the thread that built the
     * singleton, and falls back to the main Looper; with neither, handler stays null.
     */
    public final void createHandler() {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            // 当前线程有 Looper
            handler = new Handler(looper, this);
        } else {
            // 当前线程没有 Looper，使用主线程的
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                handler = new Handler(mainLooper, this);
            } else {
                handler = null;
            }
        }
    }


    /**
     * 检查设备是否有可用的定位工具
     */

    public void checkProviders() {
        // Only logs when neither GPS nor network appears among all providers; it changes no state.
        // getAllProviders lists providers whether or not they are enabled.
        LocationManager locationManager = (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean provider = false;
        // 获取可用的定位工具
        List<String> providers = locationManager.getAllProviders();
        if (providers.contains(LocationManager.GPS_PROVIDER)
                || providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = true;
        }

        if (!provider) {
            //处理不具有定位工具的情景
            if(isDebug())
                Log.i("LocationMgr", "无法获取该设备可用的定位工具");

        }
    }
    /**
     * Creates the shared client and listener only when they are missing, so repeated calls from
     * startLocate reuse them and the options from createOption are applied once.
     */
    public final void initClient() {
        if(locationClient == null) {
            // 创建LocationClient
            locationClient = new LocationClient(AppContext.getContext());
            // 设置相关配置
            locationClient.setLocOption(createOption());
        }
        if(locationListener == null) {

            // 创建监听
            locationListener = new LocationMgr.LocationReceiver();
        }
    }


    /**
     * A zero latitude or longitude counts as no location and forces a fix (source 0). Otherwise a
     * fix is needed only when the weather cache for "0" is not fresh (source 2); a fresh cache
     * gives source 1. Each call overwrites AnalyticsTracker.locateSource.
     */
    public boolean needsLocate() {
        LocationInfo mInfo = getLocationInfo();
        if(mInfo.longitude == 0.0 || mInfo.latitude == 0.0) {
            //经度或者纬度还没有，直接定位吧。
            AnalyticsTracker.locateSource = 0;
            return true;
        }

        boolean needs = !WeatherCache.isFresh("0");
        if(needs){
            AnalyticsTracker.locateSource = 2;
        }else{
            AnalyticsTracker.locateSource = 1;
        }
        return needs;
    }


    /**
     * Spends one unit of selfScanTimes. Example: from 5, four calls queue immediate attempts (4,
     * 3, 2, 1) and the fifth reaches 0 and gives up. Giving up posts "MT_Located_Fail", opens city
     * search if no weather file exists, shows a toast, clears firstLocate, stops the client and
     * waits ten minutes. The count is not reset when giving up.
     */
    public final void retryLocate() {
        selfScanTimes--;
        if(isDebug())
            Log.d("LocationMgr", "reLocation SELF_SCAN_TIMES = " + selfScanTimes);
        if (selfScanTimes <= 0) {
            try{
                EventBus.getDefault().post("MT_Located_Fail","");
                File dateFile = WeatherCache.weatherFile("0");
                if(!dateFile.exists()) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the application context, not an
                    // Activity, starts the screen.
                    Intent in = new Intent(AppContext.getContext(), CitySearchActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getContext().startActivity(in);

                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Shown outside the try, so the toast appears even if the event post or the file check
            // throws.
            ShadowToast.show(Toast.makeText(AppContext.getContext(), "定位失败，请手动添加城市", Toast.LENGTH_LONG));
            AnalyticsTracker.firstLocate = false;
            stopLocation();
            scheduleNextLocate();
        } else {
            //地图SDK 进行重新定位
            postLocate(0);
        }
    }





    /**
     * Stops the client and queues a retry-style attempt 300 ms later. It goes through the int
     * overload, so pending messages are not cleared.
     */
    public void restartLocate() {


        // 停止定位
        stopLocation();
        postLocate(300);

    }
    /**
     * Does nothing once cachedInfo exists. Missing keys give "0" for coordinates and empty strings
     * otherwise. A parse failure is swallowed, leaving the fields set before it and defaults for
     * the rest.
     */
    public final void loadCachedInfo() {

        if (cachedInfo != null) {
            return;
        }
        cachedInfo = new LocationInfo();
        try {
            cachedInfo.longitude = Double.valueOf(PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_longitude", "0"));
            cachedInfo.latitude = Double.valueOf(PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_latitude","0"));
            cachedInfo.countryCode = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_countryCode", "");
            cachedInfo.province = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_province", "");
            cachedInfo.proCode = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_proCode", "");
            cachedInfo.city = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_city", "");
            cachedInfo.cityCode = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_cityCode", "");
            cachedInfo.district = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_district", "");
            cachedInfo.distCode = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_distCode", "");
            cachedInfo.addr = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_addr", "");
            cachedInfo.streetNum = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_streetNum","");
            cachedInfo.buildId = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_buildID","");
            cachedInfo.street = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_street","");
            cachedInfo.town = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_town","");
            cachedInfo.adCode = PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_adCode","");
            //  fix
            useFix = PrefsUtil.get(AppContext.getContext(),"sharepre_weather", "LM_Fix_use",false);
            firxinfo.longitude = Double.valueOf(PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_Fix_longitude","0"));
            firxinfo.latitude = Double.valueOf(PrefsUtil.get(AppContext.getContext(), "sharepre_weather", "LM_Fix_latitude","0"));
        } catch (Exception e) {
        }

    }


    /**
     * Entry point for a normal start: it runs startLocate(false), so needsLocate decides whether a
     * fix is needed.
     */
    public synchronized void locateNow() {
        startLocate(false);

    }

    /**
     * Removes all pending what-0 messages, then queues one 600,000 ms (10 × 60 × 1000) out, so
     * this call leaves exactly one scheduled attempt pending.
     */
    public final void scheduleNextLocate() {
        // 取消已有的定位消息
        cancelLocateMessages();
        // 10分钟后重新定位
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 10 * 60 * 1000);
        }

    }

    /**
     * 停止定位
     */
    public final synchronized void stopLocation() {
        // Unregisters the listener and stops the client only when it is started. A missing or
        // stopped client is left alone, so the call can be repeated.
        if (isDebug()) {
            Log.d("LocationMgr", "stop locationClient=" + locationClient);
            if (locationClient != null) {
                Log.d("LocationMgr", "stop locationClient.isStarted()=" + locationClient.isStarted());

            }
        }
        if (locationClient != null && locationClient.isStarted()) {
            if (isDebug()) {
                Log.d("LocationMgr", "BDLocation ::::: stop");
            }
            locationClient.unRegisterLocationListener(locationListener);
            // 停止定位服务
            locationClient.stop();
        }
    }


    /**
     * Clears every queued what-0 message, which covers both delayed retries and the ten-minute
     * schedule, since they share that code.
     */
    public final void cancelLocateMessages() {
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    /**
     * Writes the cached fix plus the useFix flag and the fixed coordinates. Coordinates are stored
     * as strings, which loadCachedInfo parses back with Double.valueOf, and a write failure is
     * swallowed.
     */
    public final void saveCachedInfo() {
        if (cachedInfo == null) {
            return;
        }
        try {
            PrefsUtil.put(AppContext.getContext(), "sharepre_weather", "LM_longitude", String.valueOf(cachedInfo.longitude));
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_latitude",String.valueOf(cachedInfo.latitude));
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_countryCode", cachedInfo.countryCode );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_province", cachedInfo.province );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_proCode", cachedInfo.proCode );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_city", cachedInfo.city );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_cityCode", cachedInfo.cityCode );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_district", cachedInfo.district );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_distCode", cachedInfo.distCode );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_addr", cachedInfo.addr );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_streetNum", cachedInfo.streetNum );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_buildID", cachedInfo.buildId );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_street", cachedInfo.street );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_town", cachedInfo.town );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_adCode", cachedInfo.adCode );
            // fix
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather","LM_Fix_use", useFix );
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather", "LM_Fix_latitude",String.valueOf(firxinfo.latitude));
            PrefsUtil.put(AppContext.getContext(),"sharepre_weather", "LM_Fix_longitude",String.valueOf(firxinfo.longitude));
        } catch (Exception e) {
        }
    }


}
