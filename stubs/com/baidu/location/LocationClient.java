// Stand-in for the Baidu location SDK (com.baidu.location, not served here): takes the fix from
// Android's LocationManager (GPS, then network) and looks the address up in the app's city
// database (the nearest city); listeners hear it on the main thread.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.brilaria.leblanc.weather.core.app.location.db.CloudWeatherDataBase;
import org.brilaria.leblanc.weather.core.bean.City;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    public final Context context;
    public LocationClientOption option = new LocationClientOption();
    public final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    public boolean started;
    public final Handler main = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        new Thread(() -> {
            BDLocation fix = locate();
            main.post(() -> {
                for (BDAbstractLocationListener l : listeners) {
                    l.onReceiveLocation(fix);
                }
            });
        }, "BDLocation").start();
    }

    public void stop() {
        started = false;
    }

    @SuppressLint("MissingPermission")
    public BDLocation locate() {
        BDLocation fix = new BDLocation();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        int type = BDLocation.TypeCriteriaException;
        try {
            last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            type = BDLocation.TypeGpsLocation;
            if (last == null) {
                last = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
        } catch (SecurityException e) {
            last = null;
        }
        if (last == null) {
            fix.locType = BDLocation.TypeCriteriaException;
            return fix;
        }
        fix.locType = type;
        fix.time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(last.getTime()));
        fix.latitude = last.getLatitude();
        fix.longitude = last.getLongitude();
        City city = nearestCity(fix.latitude, fix.longitude);
        if (city != null) {
            fix.countryCode = "0";
            fix.province = city.getName_prov();
            fix.city = city.getName_city();
            fix.cityCode = String.valueOf(city.getCode_city());
            fix.district = city.getName_coun();
            fix.adCode = String.valueOf(city.getCode_coun());
            fix.address.address = city.getMerger_name();
        }
        return fix;
    }

    public static City nearestCity(double lat, double lng) {
        CloudWeatherDataBase db = CloudWeatherDataBase.getInstance();
        if (db == null) {
            return null;
        }
        City best = null;
        double bestD = Double.MAX_VALUE;
        for (City c : db.getSearchCityDao().getAll()) {
            try {
                double dLat = Double.parseDouble(c.getLat()) - lat, dLng = Double.parseDouble(c.getLng()) - lng;
                double d = dLat * dLat + dLng * dLng;
                if (d < bestD) {
                    bestD = d;
                    best = c;
                }
            } catch (Exception ignored) {
            }
        }
        return best;
    }
}
