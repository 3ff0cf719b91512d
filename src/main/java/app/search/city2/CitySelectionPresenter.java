/*
 * Backs the city picker's list view with the saved-city list and the add and locate actions. The
 * constructor snapshots the saved cities into weatherCityInfos and their ids into cityIds.
 * isSelected, getCurrentCity, getHint and isCurrentLocated all read that snapshot, so showHistory
 * must run again after the saved list changes. selectCity and requestLocation write the chosen id
 * into the shared preference entry, add the city through the city manager, then call the view's
 * onCityChanged. locationName only gets a real value when getHint runs on a non-empty list, and
 * isCurrentLocated depends on that.
 */
package app.search.city2;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

import app.prefs.PrefsUtil;
import app.weather.city.CityManager;
import app.weather.city.ModuleManager;
import app.weather.util.AnalyticsTracker;
import app.weather.util.ToastUtil;
import app.location.LocationMgr;
import app.weather.util.DensityUtil;
import app.weather.util.PermissionUtil;
import app.core.env.AppContext;

public class CitySelectionPresenter implements CityPanel {
    public Activity activity;
    public CityListView listView;
    public List<WeatherCityInfo> weatherCityInfos;
    public List<String> cityIds;
    /**
     * The "--" sentinel means no name is known yet; isCurrentLocated treats it, like an empty
     * string, as not located.
     */
    public String locationName = "--";

    public CitySelectionPresenter(final Activity activity, final CityListView listView) {
        this.activity = activity;
        this.listView = listView;
        showHistory();
    }

    @Override
    public void showHistory() {
        ModuleManager.getCityManager();
        weatherCityInfos = CityManager.getWeatherCityInfos(AppContext.getContext());
        cityIds = new ArrayList<>();
        for (WeatherCityInfo weatherCityInfo : weatherCityInfos) {
            cityIds.add(String.valueOf(weatherCityInfo.getCityInfo().getId()));
        }
    }

    @Override
    public void selectCity(City city) {
        if (listView == null) {
            return;
        }
        boolean isRepetition = false;
        ModuleManager.getCityManager();
        List<WeatherCityInfo> weatherCityInfos = CityManager.getWeatherCityInfos(AppContext.getContext());
        for (WeatherCityInfo weatherCityInfo : weatherCityInfos) {
            if (TextUtils.equals(weatherCityInfo.getCityInfo().getId(), city.getId())) {
                isRepetition = true;
            }
            if (isRepetition) {
                break;
            }
        }
        if (isRepetition) {
            listView.showToast(activity.getResources().getString(R.string.leblanc_weather_city_manager_add_city_already_added));
            return;
        }
        // With ten or more saved cities the add is refused: size 10 > 9 shows the full toast,
        // while size 9 still adds and reaches ten.
        if (weatherCityInfos.size() > 9) {
            listView.showToast(activity.getResources().getString(R.string.leblanc_weather_city_manager_add_city_count_full));
            return;
        }

        // Analytics are sent only for named cities whose name differs from the location
        // placeholder title.
        if (city != null && !TextUtils.isEmpty(city.getName())
                && !TextUtils.equals(city.getName(), activity.getResources().getString(R.string.leblanc_weather_city_manager_location_title))) {
            AnalyticsTracker.trackEvent("hotlist", city.getName());
        }
        // Uses the same preference key that requestLocation and the fragment write, so the last
        // writer decides the selected city.
        PrefsUtil.putString(activity, "sharepre_weather", "key_select_city", city.getId());
        ModuleManager.getCityManager().addCity(city);
        listView.onCityChanged();
    }

    @Override
    public boolean isSelected(String cityId) {
        // Checks only the snapshot from the last showHistory, so a city added later reads as
        // unselected until the snapshot is rebuilt.
        return cityIds.contains(cityId);
    }

    @Override
    public void loadCities() {
        if (listView == null) {
            return;
        }
        List<City> cities = null;
        try {
            cities = ModuleManager.getCityManager().getCities();
        } catch (Exception e) {
        }
        if (cities != null && cities.size() > 0) {
            listView.showCities(cities);
        } else {
            listView.showEmpty();
        }
    }

    @Override
    public void requestLocation() {
        ModuleManager.getCityManager();
        City cityById = CityManager.getCity("0");
        if (cityById == null) {
            // Make sure a placeholder entry for the located city exists
            City city = new City();
            city.setId("0");
            city.setName(activity.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
            ModuleManager.getCityManager().addCity(city);
        }
        if (!DensityUtil.isLocationEnabled(activity)) {
            ToastUtil.show(R.string.leblanc_weather_cw_enable_location_settings);
            PermissionUtil.openLocationSettings(activity);
            return;
        }
        LocationMgr.getInstance().locateNow();
        PrefsUtil.putString(activity, "sharepre_weather", "key_select_city", "0");
        if (listView == null) {
            return;
        }
        listView.onCityChanged();
    }

    @Override
    public List<WeatherCityInfo> getWeatherCityInfos() {
        return weatherCityInfos;
    }

    @Override
    public boolean isCurrentLocated() {
        // Is true only after getHint has set locationName and that name equals the first saved
        // city's name. Before that, the "--" sentinel makes it false.
        if (weatherCityInfos == null || weatherCityInfos.isEmpty() || TextUtils.isEmpty(locationName) || TextUtils.equals("--", locationName)) {
            return false;
        }
        return locationName.equals(weatherCityInfos.get(0).getCityInfo().getName());
    }

    @Override
    public String getCurrentCityName() {
        return locationName;
    }

    @Override
    public City getCurrentCity() {
        if (weatherCityInfos != null && !weatherCityInfos.isEmpty()) {
            return weatherCityInfos.get(0).getCityInfo();
        }
        return null;
    }

    @Override
    public CharSequence getHint() {
        if (weatherCityInfos != null && !weatherCityInfos.isEmpty()) {
            locationName = weatherCityInfos.get(0).getCityInfo().getName();
            return locationName;
        }
        return null;
    }

    @Override
    public void collapse() {
        if (listView != null) {
            listView.onCollapse();
        }
    }
}
