/*
 * Coordinates the city management screen between a CityManagerView and the shared city manager. It
 * tracks an edit-mode flag and a list of cities the user has checked, and it deletes those cities.
 * It reloads the saved cities with any cached weather and stores the chosen city id under
 * "key_select_city". Id "0" marks the location-based city, which is created on demand and starts a
 * location fix. After onDestroy both the view and the activity references are null.
 */
package ucc.ucb.ua2.ua3.ua3.uc3.ua4.citymanager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

import app.core.env.AppContext;
import app.prefs.PrefsUtil;
import app.weather.city.ModuleManager;
import app.weather.city.WeatherCityManager;
import app.location.LocationMgr;
import app.weather.util.AnalyticsTracker;
import app.weather.util.ToastUtil;
import app.weather.util.DensityUtil;
import app.weather.util.PermissionUtil;

public class CityManagePresenter implements CityManagerListener {

    /**
     * True between onCancelEdit and the next reset by onSelectAll or onDelete; onBackPressed and
     * onDeleteSelected branch on it.
     */
    public boolean isEditMode = false;
    /**
     * Cleared by the first toggle and set again on every reset; while true, onDelete only hides
     * edit mode and removes nothing.
     */
    public boolean noneSelected = true;

    public Activity activity;
    public CityManagerView view;
    /**
     * Cities checked in edit mode, matched by List.contains/equals when toggled and by id in
     * isCityChecked.
     */
    public List<City> selectedCities;

    public CityManagePresenter(Activity activity, CityManagerView view) {
        this.activity = activity;
        this.view = view;
        this.isEditMode = false;
        this.noneSelected = true;
        selectedCities = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        // Dropping the references lets the screen be released; methods that check view for null
        // then skip their UI calls.
        view = null;
        activity = null;
    }


    @Override
    public void onLocationPermissionRequest() {
        // "0" is the id of the location-based city
        City city = ModuleManager.getCityManager().getCity("0");
        // Creates the location entry the first time, named from a string resource, so the manager
        // always holds an id "0" city before it is selected.
        if (city == null) {
            city = new City();
            city.setId("0");
            city.setName(activity.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
            ModuleManager.getCityManager().addCity(city);
        }
        // Without permission the user gets a toast and a permission request instead; the city is
        // neither selected nor is the screen closed.
        if (!DensityUtil.hasLocationPermission(activity)) {
            onLocationRequest();
        } else {
            LocationMgr.getInstance().locateNow();
            // Storing "0" makes the location-based city the selected one before the screen closes.
            PrefsUtil.putString(activity, "sharepre_weather", "key_select_city", "0");
            if (view != null) {
                view.finishWithSelection();
            }
        }
    }

    @Override
    public void onCitySelected(City city) {
        // Both branches add the city and store its id; only the location city ("0") also starts an
        // immediate location fix.
        if ("0".equals(city.getId())) {
            ModuleManager.getCityManager().addCity(city);
            LocationMgr.getInstance().locateNow();
            PrefsUtil.putString(activity, "sharepre_weather", "key_select_city", "0");
        } else {
            PrefsUtil.putString(activity, "sharepre_weather", "key_select_city", city.getId());
            ModuleManager.getCityManager().addCity(city);
        }
        // Sets a static flag on WeatherCityManager so other code can see that a city was chosen
        // here.
        WeatherCityManager.locationRequested = true;
        view.finishWithSelection();
    }

    @Override
    public boolean isCityChecked(String cityId) {
        boolean isSelected = false;
        for (City city : selectedCities) {
            // Linear scan by id that stops at the first match; an empty selection yields false.
            isSelected = cityId.equals(city.getId());
            if (isSelected) {
                break;
            }
        }
        return isSelected;
    }

    @Override
    public void onDelete() {
        // Nothing checked yet, so the delete action just leaves edit mode.
        if (noneSelected) {
            view.hideEditMode();
        } else {
            AnalyticsTracker.trackEvent("city_edit_page", "delete", null, null, null);
            // Resets edit state with the same view calls as onSelectAll, then removes each checked
            // city from the manager and reloads the list so the removals show.
            isEditMode = false;
            view.showEditMode();
            view.showDeleteDialog();
            view.updateSelectionUi();
            view.showCityAdded();
            noneSelected = true;
            for (City city : selectedCities) {
                ModuleManager.getCityManager().removeCity(city);
            }
            selectedCities.clear();
            onSelectionChanged();
        }
    }

    @Override
    public void onCityToggled(City city) {

        // Set even when this toggle empties the selection, so a later onDelete still runs its
        // delete branch with an empty list.
        noneSelected = false;
        if (selectedCities.contains(city)) {
            selectedCities.remove(city);
        } else {
            selectedCities.add(city);
        }
        // Only the transitions matter: checking A gives size 1 and showSortMode, checking B gives
        // size 2 and no change, unchecking B gives 1 and showSortMode again, and unchecking A
        // gives 0 and showEditMode.
        if (selectedCities.size() == 1) {
            view.showSortMode();
        } else if (selectedCities.size() == 0) {
            view.showEditMode();
        }
    }

    @Override
    public void onBackClick() {
        if (view != null) {
            view.navigateBack();
        }
    }

    @Override
    public void onBackPressed() {
        if (view == null) {
            return;
        }
        // In edit mode back only resets the edit state; the page stays open until the next back
        // press.
        if (isEditMode) {
            AnalyticsTracker.trackEvent("city_edit_page", "close", null, null, null);
            onSelectAll();
        } else {
            view.closePage();
        }
    }

    @Override
    public void onSelectAll() {
        // Leaves edit mode, restores the normal view state and discards every checked city without
        // removing any from the manager.
        isEditMode = false;
        view.showEditMode();
        view.showDeleteDialog();
        view.updateSelectionUi();
        view.showCityAdded();
        noneSelected = true;
        selectedCities.clear();
    }

    @Override
    public void onDeleteSelected() {
        AnalyticsTracker.trackEvent("city_search");
        // The list is reloaded only when leaving edit mode; in both modes edit mode is then
        // hidden.
        if (isEditMode) {
            onSelectionChanged();
        }
        if (view != null) {
            view.hideEditMode();
        }
    }

    @Override
    public void onCancelEdit() {
        AnalyticsTracker.trackEvent("city_edit");
        if (view != null) {
            // Edit mode starts only while a view is attached; otherwise the flag stays unchanged.
            isEditMode = true;
            view.showSelectAll();
            view.showLocationPermission();
            view.showCityLimit();
        }
    }

    @Override
    public void onSelectionChanged() {
        // Loads the saved cities including the location entry, then attaches cached weather to
        // each city that has some, so cities without data keep no weather info.
        List<WeatherCityInfo> weatherCityInfoList = ModuleManager.getCityManager().getWeatherCityInfosWithLocation
                (AppContext.getContext());
        for (WeatherCityInfo weatherCityInfo : weatherCityInfoList) {
            City city = weatherCityInfo.getCityInfo();
            WeatherResultBean weatherResultBean = null;
            if (null != (weatherResultBean = ModuleManager.getCityManager().queryWeatherByKeyword(city.getId()))) {
                weatherCityInfo.setWeatherInfo(weatherResultBean);
            }
        }
        // Reports the number of listed cities as a string, e.g. three cities give "3".
        AnalyticsTracker.trackEventValue("city_manage", null, null, String.valueOf(weatherCityInfoList.size()),
                null);
        if (view != null) {
            view.showCities(weatherCityInfoList);
        }
    }

    @Override
    public void onLocationRequest() {
        // Shows the hint toast before the system permission request opens.
        ToastUtil.show(R.string.leblanc_weather_cw_enable_location_settings);
        PermissionUtil.requestLocationPermission(activity);
    }
}
