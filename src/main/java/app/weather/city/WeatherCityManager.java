/*
 * Loads the saved cities and the selected one on a background task, then publishes them to a
 * single listener on the main thread. initOnLaunch starts either initLocationCity (first open) or
 * loadCities; selectCity stores the chosen city id in preferences and reports missing location
 * permission or service as a state code; applyWeather maps current conditions to background
 * resources. cityInfos, selectedIndex, currentBackground and the key_select_city preference are
 * shared between these paths, and the city id "0" marks the location-based city throughout.
 */
package app.weather.city;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import app.location.LocationMgr;
import app.prefs.PrefsUtil;
import app.weather.util.DensityUtil;
import app.weather.util.PermissionUtil;
import app.core.env.AppContext;
import tasks.TaskCallback;
import tasks.TaskRunner;

public class WeatherCityManager {

    /**
     * Callbacks for the single listener; within this class onLoadingStarted and onLoadingFinished
     * come only from notifyLoadingState codes 1 and 2, and onCitiesReady only from
     * initLocationCity when permission is missing.
     */
    public interface WeatherListener {
        void onCitiesUpdated(int selectedCityIndex, List<WeatherCityInfo> cities);
        void onWeatherUpdated(WeatherResultBean weather);
        void onBackgroundChanged(int oldBg, int newBg);
        void onBackgroundSet(int bg);
        void onBackgroundColorChanged(int bgColor);
        void onLoadingStarted();
        void onLoadingFinished();
        void onCitiesReady(); // 当 city 列表准备好了
    }

    /**
     * Checked together through PermissionUtil by hasLocationPermission.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Used to move results of background tasks onto the main thread before the listener is called.
     */
    public Handler mainHandler;
    /**
     * Refilled in place by the loadCities callback, so the listener receives this same list
     * object; initLocationCity instead replaces it with a new list.
     */
    public List<WeatherCityInfo> cityInfos;
    public WeatherListener listener;

    /**
     * -1 means no background has been applied yet.
     */
    public int currentBackground = -1;
    /**
     * Set only by selectCity; loadCities passes its found index to the listener but does not store
     * it here.
     */
    public int selectedIndex = 0;

    public Context context;

    public static boolean locationRequested;

    /**
     * Keeps the application context rather than the one passed in, so the manager does not hold an
     * Activity.
     */
    public WeatherCityManager(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());

        if (this.context == null) {
            this.context = !(context instanceof Application) ? context.getApplicationContext() : context;
        }

        cityInfos = new ArrayList<>();
    }

    public List<WeatherCityInfo> getCityInfos() {
        return cityInfos;
    }

    /**
     * Replaces any earlier listener and returns this for chaining.
     */
    public WeatherCityManager setListener(WeatherListener listener) {
        this.listener = listener;
        return WeatherCityManager.this;
    }

    /**
     * Reads the saved cities off the main thread, then picks the selected index from
     * key_select_city. With no saved cities a placeholder with id "0" is filled from the last
     * location, and saved only when needInitLocationCity is true. Example: saved ids ["12", "34"]
     * with preference "34" give index 1; preference "99" is rewritten to "0" and index stays 0.
     */
    public WeatherCityManager loadCities(final boolean needInitLocationCity) {
        TaskRunner.execute(new Callable<LoadResult>() {
            @Override
            public LoadResult call() {
                // Creates and initialises the shared CityManager, if that has not happened yet,
                // before its static lookup is used.
                ModuleManager.getCityManager();
                List<WeatherCityInfo> cityInfos = CityManager.getWeatherCityInfos(AppContext.getContext());
                if (cityInfos == null) {
                    cityInfos = new ArrayList<>();
                }

                LoadResult result = new LoadResult();
                // The list is never empty after this block, which the get(0) below relies on.
                if (cityInfos.size() <= 0) {
                    City cityInfo = new City();
                    cityInfo.setId("0");

                    fillCityFromLocation(cityInfo);
                    if (needInitLocationCity) {
                        ModuleManager.getCityManager().addCity(cityInfo);
                    }
                    cityInfos.add(new WeatherCityInfo(cityInfo, 0));
                }

                int index = 0;
                String userCity = PrefsUtil.get(context, "sharepre_weather", "key_select_city", "-1");
                // "-1" is the default, meaning the user never selected a city.
                if (!"-1".equals(userCity)) {
                    int tempIndex = -1;
                    for (int i = 0; i < cityInfos.size(); i++) {
                        if (userCity.equals(cityInfos.get(i).getCityInfo().getId())) {
                            tempIndex = i;
                            break;
                        }
                    }
                    // The saved id no longer exists, so the choice falls back to the location city
                    // and index 0.
                    if (tempIndex == -1) {
                        userCity = "0";
                        PrefsUtil.write(context, "sharepre_weather", "key_select_city", userCity);
                    } else {
                        index = tempIndex;
                    }
                } else {
                    // With no stored choice, the first city's coordinates and name are refreshed
                    // from the current location; for a placeholder built above this repeats the
                    // fill.
                    City cityBean = cityInfos.get(0).getCityInfo();
                    fillCityFromLocation(cityBean);
                }
                result.index = index;
                result.cityInfos = cityInfos;

                return result;
            }
        }).then(new TaskCallback<LoadResult, LoadResult>() {
            @Override
            public LoadResult onComplete(TaskRunner<LoadResult> parent) {
                final LoadResult result = parent.getResult();
                // The callback runs on TaskRunner.EXECUTOR, so when that is not the main thread
                // the list update and notification are posted to mainHandler; both branches do the
                // same work.
                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cityInfos.clear();
                            cityInfos.addAll(result.cityInfos);
                            notifyCitiesUpdated(result.index, cityInfos);
                        }
                    });
                } else {
                    cityInfos.clear();
                    cityInfos.addAll(result.cityInfos);
                    notifyCitiesUpdated(result.index, cityInfos);
                }

                return result;
            }
        }, TaskRunner.EXECUTOR);

        return WeatherCityManager.this;
    }

    /**
     * Carries the chosen index and city list from the background call to its callback.
     */
    public static class LoadResult {
        public int index;
        public List<WeatherCityInfo> cityInfos;
    }

    // 1: location permission missing, 2: location service disabled
    public final void notifyLoadingState(int state) {
        if (state == 1) {
            if (listener != null) {
                listener.onLoadingStarted();
            }
        }

        if (state == 2) {
            if (listener != null) {
                listener.onLoadingFinished();
            }
        }
    }

    /**
     * Hands over the list itself, not a copy.
     */
    public final void notifyCitiesUpdated(int selectedIndex, List<WeatherCityInfo> cityInfos) {
        if (listener != null) {
            listener.onCitiesUpdated(selectedIndex, cityInfos);
        }
    }

    /**
     * Forwards weather only when cityId matches the city at selectedIndex, so results for other
     * cities are dropped; cityId must not be null.
     */
    public void updateWeather(String cityId ,WeatherResultBean weather) {
        if (cityInfos == null || cityInfos.size() <= selectedIndex) {return;}
        City selectCityInfo = cityInfos.get(selectedIndex).getCityInfo();
        if (selectCityInfo == null) {return;}
        if (cityId.equals(selectCityInfo.getId())) {
            if (listener != null) {
                listener.onWeatherUpdated(weather);
            }
        }
    }

    /**
     * Without a listener nothing happens and currentBackground stays as it was. Missing weather,
     * weather bean or current conditions fall back to the defaults; otherwise the background is
     * chosen from sunrise, sunset and condition code, with empty strings when astronomy is absent,
     * and the colour is reported after the background.
     */
    public void applyWeather(WeatherResultBean weather) {
        if (listener == null) { return; }

        if (weather == null) {
            applyDefaultWeather();
            return;
        }

        WeatherBean weatherBean = weather.getWeather();
        if (weatherBean == null) {
            applyDefaultWeather();
            return;
        }

        WeatherCurrentBean currentBean = weatherBean.getCurrent();
        if (currentBean == null) {
            applyDefaultWeather();
            return;
        }

        // Replacing -1 with the default means the first real result is compared against, and
        // reported as changing from, an actual resource.
        if (currentBackground == -1) {
            currentBackground = WeatherUtil.getDefaultWeatherBackground();
        }
        int backgroundId = WeatherUtil.convertWeatherBackground(
                currentBean.getAstronomy() == null ? "" : currentBean.getAstronomy().getSunrise(),
                currentBean.getAstronomy() == null ? "" : currentBean.getAstronomy().getSunset(),
                currentBean.getCode());

        // An unchanged background is reported through onBackgroundSet, a new one through
        // onBackgroundChanged before it is stored.
        if (backgroundId == currentBackground) {
            listener.onBackgroundSet(currentBackground);
        } else {
            listener.onBackgroundChanged(currentBackground, backgroundId);
            currentBackground = backgroundId;
        }

        listener.onBackgroundColorChanged(WeatherUtil.convertWeatherBackgroundColor(
                currentBean.getAstronomy() == null ? "" : currentBean.getAstronomy().getSunrise(),
                currentBean.getAstronomy() == null ? "" : currentBean.getAstronomy().getSunset(),
                currentBean.getCode()));
    }

    /**
     * Requires a non-null listener, which applyWeather checks before calling. After an earlier
     * background it reports a change to the default, even an identical one, without a colour
     * callback; on first use it sends the default colour and then the default background.
     */
    public final void applyDefaultWeather() {
        // no data, just default
        if (currentBackground != -1) {
            listener.onBackgroundChanged(currentBackground, WeatherUtil.getDefaultWeatherBackground());
        } else {
            listener.onBackgroundColorChanged(WeatherUtil.getDefaultWeatherBackgroundColor());
            listener.onBackgroundSet(WeatherUtil.getDefaultWeatherBackground());
        }
        currentBackground = WeatherUtil.getDefaultWeatherBackground();
    }

    /**
     * Below Android M permissions are granted at install, so true is returned there.
     */
    public final boolean hasLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.hasPermissions(context, LOCATION_PERMISSIONS)) {
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * If the first city is the location city it is refreshed from the current location and saved
     * again. With an empty list a new location city is saved through CityManager but not added to
     * cityInfos, and since the size check below then fails no reload happens here.
     */
    public WeatherCityManager ensureLocationCity() {
        if (cityInfos != null && cityInfos.size() > 0) {
            City firstCityInfo = cityInfos.get(0).getCityInfo();
            if ("0".equals(firstCityInfo.getId())) {
                fillCityFromLocation(firstCityInfo);
                ModuleManager.getCityManager().addCity(firstCityInfo);
            }
        } else {
            City firstCityInfo = new City();
            firstCityInfo.setId("0");
            firstCityInfo.setName(context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
            fillCityFromLocation(firstCityInfo);
            ModuleManager.getCityManager().addCity(firstCityInfo);
        }

        // Reloads without creating another placeholder, and only when the selected city is the
        // location city.
        if (cityInfos.size() > selectedIndex) {
            if ("0".equals(cityInfos.get(selectedIndex).getCityInfo().getId())) {
                loadCities(false);
            }
        }

        return WeatherCityManager.this;
    }

    /**
     * The first-open flag defaults to true and is cleared before initLocationCity runs, so that
     * path is taken once; later launches only reload cities.
     */
    public WeatherCityManager initOnLaunch() {
        boolean isFirstOpenWeatherUI = PrefsUtil.get(context, "sharepre_weather", "key_weather_first_open", true);
        if (isFirstOpenWeatherUI) {
            PrefsUtil.put(context,"sharepre_weather", "key_weather_first_open", false);
            initLocationCity();
        } else {
            loadCities(false);
        }

        return WeatherCityManager.this;
    }

    /**
     * Selects the city at the given index, stores its id and reports the
     * location state to the listener (1: no permission, 2: service disabled).
     */
    public WeatherCityManager selectCity(final int index) {
        // Set at once on the calling thread, before the background check below runs.
        selectedIndex = index;

        TaskRunner.execute(new Callable<Integer>() {
            @Override
            public Integer call() {
                // An index outside the list writes no preference; the checks run only once a
                // location city has been added.
                if (cityInfos == null || cityInfos.size() <= index) {
                    if (PrefsUtil.get(context, "sharepre_weather", "key_has_add_location_city", false)) {
                        if (!hasLocationPermission(context)) {
                            return 1;
                        }

                        boolean locaitonServiceEnabled = DensityUtil.isLocationServiceEnabled(context);
                        if (!locaitonServiceEnabled) {
                            return 2;
                        }
                    }
                } else {
                    City cityInfo = cityInfos.get(index).getCityInfo();
                    String cityId = cityInfo.getId();
                    String cityName = cityInfo.getName();
                    if (!TextUtils.isEmpty(cityName)) {
                        TextUtils.equals(cityName, context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
                    }

                    // The id is stored before the location checks, so it is kept even when 1 or 2
                    // is returned.
                    PrefsUtil.put(context, "sharepre_weather", "key_select_city", cityId);
                    if ("0".equals(cityId)) {
                        if (PrefsUtil.get(context, "sharepre_weather", "key_has_add_location_city", false)) {
                            // Permission is checked before the service, so when both are missing
                            // the result is 1.
                            if (!hasLocationPermission(context)) {
                                return 1;
                            }

                            boolean locaitonServiceEnabled = DensityUtil.isLocationServiceEnabled(context);
                            if (!locaitonServiceEnabled) {
                                return 2;
                            }
                        }
                    }
                }

                return 0;
            }
        })
                .then(new TaskCallback<Integer, Object>() {
                    @Override
                    public Object onComplete(final TaskRunner<Integer> task) {
                        final int intValue = task.getResult();
                        // The result code reaches notifyLoadingState on the main thread in either
                        // branch.
                        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyLoadingState(intValue);
                                }
                            });
                        } else {
                            notifyLoadingState(intValue);
                        }
                        return null;
                    }
                }, TaskRunner.EXECUTOR);

        return WeatherCityManager.this;
    }

    /**
     * 初始化 Location Card
     */
    public final void initLocationCity() {
        // With permission, loadCities(true) saves a location placeholder if no cities exist and a
        // fresh location fix is requested. Without it, an unsaved placeholder replaces cityInfos
        // and the listener is told synchronously on the calling thread with index 0, then
        // onCitiesReady.
        if (hasLocationPermission(context)) {
            loadCities(true);
            LocationMgr.getInstance().locateNow();
        } else {
            cityInfos = new ArrayList<>();
            City firstCityInfo = new City();
            firstCityInfo.setId("0");
            firstCityInfo.setName(context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
            // Overwrites the title set above whenever location info is available.
            fillCityFromLocation(firstCityInfo);
            WeatherCityInfo cityInfo = new WeatherCityInfo(firstCityInfo, 0);
            cityInfos.add(cityInfo);
            notifyCitiesUpdated(0, cityInfos);
            if (listener != null) {
                listener.onCitiesReady();
            }
        }
    }

    /**
     * Without location info the name becomes the location title string. Otherwise coordinates are
     * stored as strings and the name starts as addr, then becomes the first non-empty of district,
     * city and province, a space, and street or else town. Example: district "D" with no street or
     * town gives "D " with a trailing space; if all are empty the name stays addr.
     */
    public final void fillCityFromLocation(City cityInfo) {
        LocationMgr.LocationInfo locationInfo = LocationMgr.getInstance().getLocationInfo();
        if (locationInfo != null) {
            cityInfo.setLng(String.valueOf(locationInfo.longitude));
            cityInfo.setLat(String.valueOf(locationInfo.latitude));

            cityInfo.setName(locationInfo.addr);
            try {
                if (!TextUtils.isEmpty(locationInfo.adCode)) {
                    // A non-numeric adCode only prints a stack trace and leaves the code
                    // unchanged.
                    cityInfo.setCode_coun(Long.valueOf(locationInfo.adCode));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            String city = "";
            if (!TextUtils.isEmpty(locationInfo.district)) {
                city = locationInfo.district;
            } else if (!TextUtils.isEmpty(locationInfo.city)) {
                city = locationInfo.city;
            } else if (!TextUtils.isEmpty(locationInfo.province)) {
                city = locationInfo.province;
            }

            String street = "";
            if (!TextUtils.isEmpty(locationInfo.street)) {
                street = locationInfo.street;
            } else if (!TextUtils.isEmpty(locationInfo.town)) {
                street = locationInfo.town;
            }

            if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(street)) {
                city = city + " " + street;
                cityInfo.setName(city);
            }

            try {
                if (!TextUtils.isEmpty(locationInfo.adCode)) {
                    cityInfo.setCode_coun(Long.valueOf(locationInfo.adCode));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        } else {
            cityInfo.setName(context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
        }
    }

    /**
     * Uses the stored preference rather than selectedIndex. "-1" or "0" return the first city,
     * which requires a non-empty list; any other id returns the matching city, or null when no
     * city has it.
     */
    public WeatherCityInfo getSelectedCity() {
        String usercity = PrefsUtil.get(context, "sharepre_weather", "key_select_city", "-1");
        if ("-1".equals(usercity) || "0".equals(usercity)) {
            return cityInfos.get(0);
        }else {
            WeatherCityInfo selectCityInfo= null;
            for (WeatherCityInfo cityInfo : cityInfos) {
                if (usercity.equals(cityInfo.getCityInfo().getId())) {
                    selectCityInfo = cityInfo;
                    break;
                }
            }

            if (selectCityInfo == null) {
                return null;
            } else {
                return selectCityInfo;
            }
        }
    }

    public void release() {
    }
}
