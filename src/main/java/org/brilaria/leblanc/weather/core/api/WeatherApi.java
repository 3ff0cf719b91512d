/*
 * Gives weather and city data for a city id through a lazily created singleton. It uses two cache
 * layers: the singleton WeatherCache from app.weather.cache and the static helpers of
 * app.weather.util.WeatherCache. init should run first to set up the cache file and record the
 * city code. getWeatherByAuto first tries to deliver stored weather to the callback. It requests
 * fresh data only when that path is skipped or fails. The lookups check the singleton cache first
 * and fall back to the static store.
 */
package org.brilaria.leblanc.weather.core.api;

import android.util.Log;

import java.util.Calendar;
import java.util.Date;

import org.brilaria.leblanc.weather.core.bean.city.CityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.utils.WeatherUtils;

import app.core.env.AppContext;
import app.weather.cache.WeatherCache;
import weather.ui.callback.WeatherStats;
import lib.module.app.weather.data.util.LocationProvider;

public class WeatherApi {
    public static final Boolean DEBUG = false;
    /**
     * volatile makes the double-checked getInstance publish a fully built object to other threads.
     */
    public static volatile WeatherApi instance = null;

    /**
     * Returns false only when lastUpdateTime falls in the current hour or later, comparing year, day
     * of year and hour of day. Example: now is day 100 at 14:xx. A last update of day 100 14:05 gives
     * false, and 13:59 gives true. An unparsable time gives true.
     */
    public static boolean shouldUpdate(String lastUpdateTime) {
        Date date = WeatherUtils.convertStr(lastUpdateTime);
        if (date != null) {
            // The current year, day and hour are read first, then the same Calendar is reused for the
            // stored time.
            Calendar newCalendar = Calendar.getInstance();
            int calendarYear = newCalendar.get(Calendar.YEAR);
            int calendarDay = newCalendar.get(Calendar.DAY_OF_YEAR);
            int calendarHour = newCalendar.get(Calendar.HOUR_OF_DAY);
            newCalendar.setTime(date);
            int updateDay = newCalendar.get(Calendar.DAY_OF_YEAR);
            int updateHour = newCalendar.get(Calendar.HOUR_OF_DAY);
            int updateYear = newCalendar.get(Calendar.YEAR);
            // A different year settles the result on its own. For example, a stored time in the
            // previous year gives true even on 1 January at 00:xx.
            if (calendarYear != updateYear) {
                return calendarYear > updateYear;
            }
            if (calendarDay < updateDay) {
                return false;
            }
            if (calendarDay == updateDay && calendarHour <= updateHour) {
                return false;
            }
        }
        return true;
    }

    public static WeatherApi getInstance() {
        if (instance == null) {
            synchronized (WeatherApi.class) {
                if (instance == null) {
                    instance = new WeatherApi();
                }
            }
        }

        return instance;
    }

    /**
     * The cache file is initialised only when the name passes WeatherStats.checkUrl. The city code
     * is stored in every case.
     */
    public void init(String cacheFileName, long cityCode) {
        if (WeatherStats.checkUrl(cacheFileName)) {
            WeatherCache weatherCache = WeatherCache.getInstance();
            weatherCache.initCache(cacheFileName);
        }
        app.weather.util.WeatherCache.cityCode = cityCode;
    }

    public void getWeatherByAuto(
            IDataSource.InnerGetWeatherCallback callback,
            double lon,
            double lat,
            String acid,
            boolean isOnlyCache,
            long ctcode,
            String name
    ) {
        // In debug builds, a position of exactly 0,0 is replaced with the device location before
        // any lookup.
        if (DEBUG && lon == 0.0 && lat == 0.0) {
            LocationProvider provider = new LocationProvider(AppContext.getContext());
            lat = provider.getLatitude();
            lon = provider.getLongitude();
        }
        if (WeatherStats.checkCallback(callback)) {
            WeatherCache weatherCache = WeatherCache.getInstance();
            boolean localSuc = false;
            // When isOnlyCache is true, the local load is skipped, localSuc stays false and a
            // fetch always follows.
            if (!isOnlyCache) {
                localSuc = weatherCache.loadFromLocal(callback, acid, name, String.valueOf(lon), String.valueOf(lat));
                // Stop here when the stored data is usable and was delivered from the cache
                if (weatherCache.isWeatherStored(acid)) {
                    if (DEBUG) {
                        Log.d("weather.w", "localSuc 读缓存 不请求了 localSuc=" + localSuc);
                    }
                    if (localSuc) {
                        return;
                    }
                }
            }
            // Collects everything the fetch needs into one CityInfo. localData records whether
            // cached weather was already delivered to the callback.
            CityInfo info = new CityInfo();
            info.setCityId(acid);
            if (DEBUG) {
                Log.d("weather.w", "getWeatherByAuto:  lon = " + lon + "lat = " + lat);
            }
            info.setLon(lon);
            info.setLat(lat);
            info.setLocalData(localSuc);
            info.setAcid(acid);
            info.setCtcode(ctcode);
            info.setName(name);
            weatherCache.fetchWeather(info, callback);
        }
    }

    /**
     * Writes the city to the static store and also to the singleton cache under its city id, so
     * later getSaveInfo calls find it without reloading.
     */
    public void saveCityInfo(CityInfo cityInfo) {
        app.weather.util.WeatherCache.saveCityInfo(cityInfo);
        WeatherCache.getInstance().putCityInfo(cityInfo.getCityId(), cityInfo);
    }

    /**
     * Clears the city record and its weather from the static store, then drops the city from the
     * singleton cache.
     */
    public void removeCityInfo(String cityId) {
        app.weather.util.WeatherCache.deleteCityInfo(cityId);
        app.weather.util.WeatherCache.deleteWeather(cityId);
        WeatherCache.getInstance().removeCache(cityId);
    }

    public boolean isCacheCanUse(String cityId) {
        return WeatherCache.getInstance().isWeatherStored(cityId);
    }

    public CityInfo getTempCity(long ctCode) {
        return null;
    }

    /**
     * Looks in the singleton cache first and falls back to loading from the static store.
     */
    public CityInfo getSaveInfo(String cityId) {
        CityInfo result = WeatherCache.getInstance().getCityInfo(cityId);
        if (result != null) {
            return result;
        }
        return app.weather.util.WeatherCache.loadCityInfo(cityId);
    }

    /**
     * Prefers the weather bean already held in memory and otherwise loads the stored copy.
     * getLocaleWeatherInfo below always goes straight to the stored copy.
     */
    public WeatherResultBean getTempTemperature(String cityId) {
        WeatherResultBean weatherData = WeatherCache.getInstance().getWeatherBean(cityId);
        if (weatherData != null) {
            return weatherData;
        } else {
            return WeatherCache.getInstance().loadStoredWeather(cityId);
        }
    }

    public WeatherResultBean getLocaleWeatherInfo(String cityId) {
        return WeatherCache.getInstance().loadStoredWeather(cityId);
    }
}
