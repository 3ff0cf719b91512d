/*
 * Runs city searches for a WeatherView. Each search starts a local database query by name, which
 * fills cachedCities, and a place search whose callback passes a result type to handleResults.
 * handleResults picks how cached cities and place results reach the view, so the local list shows
 * whatever cachedCities holds when the place callback arrives. The saved cities are read once at
 * construction; onCitySelected uses them for the duplicate and limit checks, and isSelected uses
 * their ids. After onDestroy the view is null, and every method that reaches the view returns
 * early.
 */
package app.weather.search;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.ui.city.bean.Results;

import app.core.env.AppContext;
import app.prefs.PrefsUtil;
import app.weather.city.CityManager;
import app.weather.city.ModuleManager;
import app.location.CityDbManager.ResultCallback;
import app.search.baidupoi.BaiduPoiSearcher;
import app.search.baidupoi.PoiSearcher;
import app.weather.util.AnalyticsTracker;

public class AssociateSearchPresenter implements SearchCallback {

    public WeatherView view;

    public Context context;
    /**
     * Created once in the constructor and cancelled in onDestroy; every search reuses it.
     */
    public final PoiSearcher<Results> searchLoader;

    public List<String> cityIds;
    public List<WeatherCityInfo> cityInfos;

    /**
     * Holds the local matches of the most recent database query. It is cleared whenever a query
     * answers.
     */
    public List<City> cachedCities = new ArrayList<>();

    public AssociateSearchPresenter(Context context, WeatherView view) {
        this.view = view;
        this.context = context;

        searchLoader = new BaiduPoiSearcher();

        // The only call to loadCityInfos in this class, so cityInfos and cityIds describe the
        // saved cities as they were when the presenter was created.
        loadCityInfos();
    }

    @Override
    public void onDestroy() {
        this.view = null;
        this.context = null;

        if(searchLoader != null){
            searchLoader.cancel();
        }
    }

    public final void loadCityInfos() {
        ModuleManager.getCityManager();
        cityInfos = CityManager.getWeatherCityInfos(AppContext.getContext());
        cityIds = new ArrayList<>();
        for (WeatherCityInfo cityInfo : cityInfos) {
            // Ids are stored as strings so isSelected can compare them with the string ids the
            // adapters pass in.
            cityIds.add(String.valueOf(cityInfo.getCityInfo().getId()));
        }
    }

    // Passes the cached local cities and the search results of the given type to the view.
    public final void handleResults(List<? extends Results> results, String type) {
        // Place or region results: the local list is shown first, then the network list. showError
        // is called for each list that is empty. Example: no cached cities and three results hides
        // the local section, calls showError once, then shows three network items.
        if ("poi_type".equals(type) || "region_type".equals(type)) {
            if(this.view == null){
                return;
            }

            if (!cachedCities.isEmpty()) {
                this.view.showLocalResults(cachedCities);
            } else {
                this.view.showLocalResults(new ArrayList<>());
                this.view.showError();
            }

            if(results == null || results.isEmpty()){
                this.view.showNetResults(new ArrayList<>());
                this.view.showError();
                return;
            }

            this.view.showNetResults(results);
        } else if ("city_type".equals(type)) {
            // City-type results go to the recommendation grid instead. The network list is always
            // emptied in this branch.
            if(this.view == null){
                return;
            }

            if (!cachedCities.isEmpty()) {
                this.view.showLocalResults(cachedCities);
            } else {
                this.view.showLocalResults(new ArrayList<City>());
                this.view.showError();
            }
            this.view.showNetResults(new ArrayList<>());

            if(results == null || results.isEmpty()){
                this.view.showRecommendResults(new ArrayList<Results>());
                return;
            }

            this.view.showRecommendResults(results);

        } else if ("onFailure".equals(type)) {
            if(this.view == null){
                return;
            }

            if (!cachedCities.isEmpty()) {
                this.view.showLocalResults(cachedCities);
            } else {
                this.view.showLocalResults(new ArrayList<>());

                if (results.isEmpty()) {
                    this.view.showError();
                }
            }

            // With both lists empty, showError may be called twice, once above and once here; with
            // cached cities present, empty results only hide the network list.
            if (results == null || results.isEmpty()) {
                this.view.showNetResults(new ArrayList<>());

                if (cachedCities.isEmpty()) {
                    this.view.showError();
                }
                return;
            }

            this.view.showNetResults(results);
        }
    }

    @Override
    public void onCitySelected(City city) {
        if(this.view == null){
            return;
        }

        // isAdded holds the last comparison. The loop stops at the first matching id, so it ends
        // true exactly when a saved city has the same id.
        boolean isAdded = false;

        for (WeatherCityInfo cityInfo : cityInfos) {
            if (isAdded = cityInfo.getCityInfo().getId().equals(city.getId())) {
                break;
            }
        }
        if (isAdded) {
            this.view.showToast(context.getResources().getString(R.string.leblanc_weather_city_manager_add_city_already_added));
            return;
        }
        // The limit is ten saved cities: with ten already saved, the size is 10 > 9 and the add is
        // refused with a toast.
        if (cityInfos.size() > 9) {
            this.view.showToast(context.getResources().getString(R.string.leblanc_weather_city_manager_add_city_count_full));
            return;
        }
        // Analytics are skipped for unnamed cities and for the entry whose name equals the
        // location title string.
        if(city != null && !TextUtils.isEmpty(city.getName()) && !TextUtils.equals(city.getName(), context.getResources().getString(R.string.leblanc_weather_city_manager_location_title))) {
            AnalyticsTracker.track("search",city.getName());
        }

        // The selected id is stored before the city is added, then the view is told that the saved
        // cities changed.
        PrefsUtil.put(context, "sharepre_weather", "key_select_city", city.getId());
        ModuleManager.getCityManager().addCity(city);

        this.view.onCityAdded();
    }

    @Override
    public boolean isSelected(String cityId) {
        // Checks against the snapshot taken at construction.
        return cityIds.contains(cityId);
    }

    @Override
    public void search(String keyword) {
        if(this.view == null){
            return;
        }

        // Shows the loading indicator before either query starts.
        view.hideAqi();

        ModuleManager.getCityDbManager().queryCityByName(keyword, new ResultCallback() {
            @Override
            public void onResult(Object o) {
                // The result is cast unchecked to a city list. A null or empty answer leaves the
                // cache empty, because the cache is cleared before the check.
                List<City> cityList = (List<City>) o;
                cachedCities.clear();
                if (cityList != null && cityList.size() > 0) {
                    cachedCities.addAll(cityList);
                }
            }
        });

        // The type string passed to this callback selects the branch in handleResults.
        searchLoader.search(keyword, new PoiSearcher.SearchCallback<Results>() {
            @Override
            public void onResult(List<? extends Results> results, String type) {
                handleResults(results, type);
            }
        });
    }

}
