/*
 * Manages the user's saved cities: their ids live as a JSON array string in preferences, their
 * details as saved CityInfo in WeatherApi, and their update times in WeatherCache. Static helpers
 * load and save the id list, convert between City and CityInfo, and build the ordered
 * WeatherCityInfo list for display, where id "0" marks the device-location city and is kept first.
 * Instance methods add and remove cities, updating WeatherApi, preferences and caches and posting
 * EventBus events, start weather requests through WeatherApi, and lazily parse a bundled asset
 * into a cached city list. init passes the configured app id and secret to WeatherApi.
 */
package app.weather.city;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.api.WeatherApi;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.city.CityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;

import app.core.env.AppContext;
import app.prefs.PrefsUtil;
import app.weather.bus.EventBus;
import app.weather.bus.Initializable;
import app.location.LocationMgr;
import app.weather.config.WeatherConfig;
import app.weather.util.WeatherCache;

public class CityManager implements Initializable {

    public List<City> cities;

    public CityManager() {
        new IDataSource.InnerGetWeatherCallback() {


            @Override
            public void onSuccess(WeatherResultBean weatherResultBean, String s, int i) {
                Log.e("dbg", "onSuccess:111 " + Thread.currentThread().getName());
                Log.e("dbg", "onSuccess:111 " + weatherResultBean);
            }

            @Override
            public void onFailure(ServerException e) {
                Log.e("WeatherMgr", "onFailure: ", e);
            }

        };
    }


    /**
     * A missing or unparsable JSON string gives an empty list; an element that fails to read stops
     * the loop, keeping the ids read before it.
     */
    public static List<String> getSavedCityIds(Context context) {
        List<String> cities = new ArrayList<>();
        JSONArray jsonArray = getCityIdsJson(context);
        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    cities.add(jsonArray.getString(i));
                }
            } catch (Exception ignored) {
            }
        }
        return cities;
    }


    /**
     * Coordinates are copied as decimal strings; null input returns null, which getCity passes on
     * so callers can skip unknown ids.
     */
    public static City toCity(CityInfo cityInfo) {
        if (cityInfo != null) {
            City city = new City();
            city.setId(cityInfo.getCityId());
            city.setName(cityInfo.getName());
            city.setLng(Double.toString(cityInfo.getLon()));
            city.setLat(Double.toString(cityInfo.getLat()));
            city.setCode_coun(cityInfo.getCtcode());
            return city;
        }
        return null;
    }

    /**
     * An id already present is not added again, though the list is still rewritten.
     */
    public static void saveCityId(Context context, String cityId) {
        List<String> ids = loadCityIdList(context);
        if (!ids.contains(cityId)) {
            ids.add(cityId);
        }
        saveCityIds(context, ids);
    }

    public static void saveCityIds(Context context, List<String> cities) {
        // The set drops duplicates while keeping first-seen order, so ["5","0","5"] is stored as
        // ["5","0"].
        CopyOnWriteArraySet<String> set = new CopyOnWriteArraySet<>(cities);
        JSONArray jsonArray = new JSONArray(set);
        saveCityIdsJson(context, jsonArray.toString());
    }


    public static void fillLocationCity(Context context, City city) {
        // With no location held by LocationMgr, only the name is set, to the localized location
        // title, and coordinates are left as they were.
        LocationMgr.LocationInfo locationInfo = LocationMgr.getInstance().getLocationInfo();
        if (locationInfo != null) {
            city.setLng(String.valueOf(locationInfo.longitude));
            city.setLat(String.valueOf(locationInfo.latitude));
            city.setName(locationInfo.addr);

            String province = "";
            String qu = "";

            // qu takes the most specific non-empty of district, city and province; the next block
            // takes street, then town.
            if (!TextUtils.isEmpty(locationInfo.district)) {
                qu = locationInfo.district;
            } else if (!TextUtils.isEmpty(locationInfo.city)) {
                qu = locationInfo.city;
            } else if (!TextUtils.isEmpty(locationInfo.province)) {
                qu = locationInfo.province;
            }

            if (!TextUtils.isEmpty(locationInfo.street)) {
                province = locationInfo.street;
            } else if (!TextUtils.isEmpty(locationInfo.town)) {
                province = locationInfo.town;
            }

            // With both parts empty the name stays as the address; otherwise, e.g. district "A"
            // and town "B" with no street gives "A B", and district "A" alone gives "A " with a
            // trailing space.
            if (!TextUtils.isEmpty(qu) || !TextUtils.isEmpty(province)) {
                city.setName(qu + " " + province);
            }

            try {
                // adCode must parse as a long to become the county code; a non-numeric value is
                // logged and the earlier code kept.
                if (!TextUtils.isEmpty(locationInfo.adCode)) {
                    city.setCode_coun(Long.valueOf(locationInfo.adCode));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            city.setName(context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
        }
    }


    /**
     * Returns null, not an empty array, when nothing is stored or the text is not valid JSON, so
     * callers null-check.
     */
    public static JSONArray getCityIdsJson(Context context) {
        JSONArray jsonArray = null;
        try {
            String jsonStr = loadCityIdsRaw(context);
            if (!TextUtils.isEmpty(jsonStr)) {
                jsonArray = new JSONArray(jsonStr);
            }
        } catch (Exception ignored) {
        }
        return jsonArray;
    }


    public static City getCity(String id) {
        // Null when WeatherApi has no saved info for the id.
        CityInfo cityInfo = WeatherApi.getInstance().getSaveInfo(id);
        return toCity(cityInfo);
    }

    public static void saveCityIdsJson(Context context, String json) {
        PrefsUtil.setPref(context, "key_weather_city_ids", "weather_city", json);

    }

    public static String loadCityIdsRaw(Context context) {
        // Reads the same key and file saveCityIdsJson writes, giving null when nothing was saved.
        return PrefsUtil.getPref(context, "key_weather_city_ids", "weather_city", null);
    }


    public static CityInfo toCityInfo(City city) {
        CityInfo cityInfo = new CityInfo();
        cityInfo.setCityId(city.getId());
        cityInfo.setName(city.getName());
        // Empty coordinate strings become 0.0; non-empty ones must parse as doubles or
        // Double.valueOf throws to the caller.
        if (TextUtils.isEmpty(city.getLng())) {
            cityInfo.setLon(0.0);
        } else {
            cityInfo.setLon(Double.valueOf(city.getLng()));
        }
        if (TextUtils.isEmpty(city.getLat())) {
            cityInfo.setLat(0.0);
        } else {
            cityInfo.setLat(Double.valueOf(city.getLat()));
        }
        cityInfo.setCtcode(city.getCode_coun());
        return cityInfo;
    }

    public static List<String> loadCityIdList(Context context) {
        List<String> cities = new ArrayList<>();
        JSONArray jsonArray = getCityIdsJson(context);
        if (jsonArray != null) {
            // Unlike getSavedCityIds, an element that fails to read is skipped and the loop
            // continues.
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    cities.add(jsonArray.getString(i));
                } catch (Exception ignored) {
                }
            }
        }
        return cities;
    }


    public static List<WeatherCityInfo> getWeatherCityInfos(Context context) {
        List<WeatherCityInfo> cityInfos = new ArrayList<>();
        List<String> cityIdList = getSavedCityIds(context);
        if (cityIdList != null) {
            int locIndex = -1;
            // Moves the first "0" id, the location city, to the front.
            for (int i = 0; i < cityIdList.size(); i++) {
                if (cityIdList.get(i).equals("0")) {
                    locIndex = i;
                    break;
                }
            }
            if (locIndex != -1) {
                String locCityId = cityIdList.get(locIndex);
                cityIdList.remove(locIndex);
                cityIdList.add(0, locCityId);
            }
        }

        String primaryCityId = "";
        if (cityIdList != null && cityIdList.size() > 0) {
            primaryCityId = cityIdList.get(0);
        }

        // Without a location city the whole list is reversed, putting the most recently appended
        // id first; with one, it stays at index 0 and only the rest is reversed. Example: stored
        // ["a","0","b","c"] becomes ["0","a","b","c"], then ["0","c","b","a"]; stored ["a","b"]
        // becomes ["b","a"].
        if (TextUtils.isEmpty(primaryCityId) || !TextUtils.equals("0", primaryCityId)) {
            Collections.reverse(cityIdList);
        } else if (cityIdList != null && cityIdList.size() > 2) {
            List<String> subList = new ArrayList<>();
            subList.addAll(cityIdList.subList(1, cityIdList.size()));
            Collections.reverse(subList);
            subList.add(0, cityIdList.get(0));
            cityIdList.clear();
            cityIdList.addAll(subList);
        }

        for (String id : cityIdList) {
            // Ids without saved CityInfo are skipped, so the result can be shorter than the id
            // list.
            City city = CityManager.getCity(id);
            if (city != null) {
                long uodateTime = WeatherCache.getUpdateTime(id);
                WeatherCityInfo weatherCityInfo = new WeatherCityInfo(city, uodateTime);
                cityInfos.add(weatherCityInfo);
            }
        }

        return cityInfos;
    }

    public static List<WeatherCityInfo> getWeatherCityInfosWithLocation(Context context) {

        List<WeatherCityInfo> cityInfos = getWeatherCityInfos(context);
        // The list is returned unchanged when its first entry is the "0" city; otherwise a
        // placeholder location city with update time 0 is prepended.
        if (cityInfos != null && cityInfos.size() > 0) {
            WeatherCityInfo weatherCityInfo = cityInfos.get(0);
            if (weatherCityInfo != null && weatherCityInfo.getCityInfo() != null && "0".equals(weatherCityInfo.getCityInfo().getId())) {
                return cityInfos;
            }
        }

        City city = new City();
        city.setId("0");
        city.setName(context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
        // Overwrites the title set above when a location exists, and sets the same title
        // otherwise.
        fillLocationCity(context, city);
        WeatherCityInfo cityInfo = new WeatherCityInfo(city, 0L);
        cityInfos.add(0, cityInfo);
        return cityInfos;
    }

    @Override
    public void init() {
        WeatherApi.getInstance().init(WeatherConfig.getAppId(), WeatherConfig.getAppSecret());
    }


    public List<City> getCities() {
        // The asset is read only while the list is empty, so later calls return the cached list;
        // 10 is just the starting capacity.
        if (cities == null) {
            cities = new ArrayList<>(10);
        }
        if (cities.size() == 0) {
            try {
                InputStreamReader inputReader = new InputStreamReader(AppContext.getContext().getResources().getAssets().open("yd_ht_cy.prop"));
                //按行读取 assets 中的城市数据，字段以 ", " 分隔
                BufferedReader bufReader = new BufferedReader(inputReader);
                String line;
                while ((line = bufReader.readLine()) != null) {
                    City city = new City();
                    // Each line needs at least 19 fields separated by ", ", and fields 1, 5, 12,
                    // 13, 15 and 17 must parse as numbers.
                    String[] c = line.split(", ");

                    city.setId(c[0]);
                    city.setPid(Integer.valueOf(c[1]));
                    city.setShortname(c[2]);
                    city.setName(c[3]);
                    city.setMerger_name(c[4]);
                    city.setLevel(Integer.valueOf(c[5]));
                    city.setPinyin(c[6]);
                    city.setCode(c[7]);
                    city.setZip_code(c[8]);
                    city.setFirst(c[9]);
                    city.setLng(c[10]);
                    city.setLat(c[11]);
                    city.setMapinfo_id(Long.valueOf(c[12]));
                    city.setCode_prov(Long.valueOf(c[13]));
                    city.setName_prov(c[14]);
                    city.setCode_city(Long.valueOf(c[15]));
                    city.setName_city(c[16]);
                    city.setCode_coun(Long.valueOf(c[17]));
                    city.setName_coun(c[18]);

                    cities.add(city);
                }
            } catch (Exception e) {
                // A malformed line ends reading here, keeping cities parsed so far; if none were
                // parsed the next call tries the asset again.
                e.printStackTrace();
            }
        }
        return cities;
    }


    public WeatherResultBean queryWeatherByKeyword(String id) {
        // Synchronous lookup; the result is logged and returned as is.
        WeatherResultBean tempTemperature = WeatherApi.getInstance().getTempTemperature(id);
        Log.d("WeatherMgr", "byKeyWord: " + tempTemperature);
        return tempTemperature;
    }


    public void fetchWeatherByLocation(double lng, double lat, IDataSource.InnerGetWeatherCallback callback, boolean isLocation, long adCode, String cityName) {
        // The city id is fixed at "0", so the request is made for the location city slot.
        WeatherApi.getInstance().getWeatherByAuto(callback, lng, lat, "0", isLocation, adCode, cityName);
    }


    public void addCity(City city) {
        CityInfo cityInfo = toCityInfo(city);
        // The CityInfo is saved before the id is stored so getCity can resolve every stored id;
        // for id "0" a preference flag records that the location city was added, and "MT_AddCity"
        // notifies listeners.
        WeatherApi.getInstance().saveCityInfo(cityInfo);

        String id = String.valueOf(city.getId());
        saveCityId(AppContext.getContext(), id);
        if ("0".equals(city.getId())) {
            PrefsUtil.setBooleanPref(AppContext.getContext(), "sharepre_weather", "key_has_add_location_city", true);
        }
        EventBus.getInstance().post("MT_AddCity", true);
    }


    public void fetchWeather(City city, IDataSource.InnerGetWeatherCallback callback) {
        fetchWeather(city, false, callback);
    }

    public void fetchWeather(City city, boolean loc, IDataSource.InnerGetWeatherCallback callback) {
        // Both coordinates must parse as doubles, or this throws before any request is made.
        double lng = Double.valueOf(city.getLng());
        double lat = Double.valueOf(city.getLat());
        WeatherApi.getInstance().getWeatherByAuto(callback, lng, lat, String.valueOf(city.getId()), loc, city.getCode_coun(), city.getName());
    }


    public void removeCity(City city) {
        // Clears the city from WeatherApi, the stored id list and both caches, then posts
        // "MT_RemoveCity"; List.remove(Object) drops only the first matching id.
        WeatherApi.getInstance().removeCityInfo(city.getId());
        List<String> ids = loadCityIdList(AppContext.getContext());
        ids.remove(String.valueOf(city.getId()));
        JSONArray jsonArray = new JSONArray(ids);
        saveCityIdsJson(AppContext.getContext(), jsonArray.toString());
        WeatherCache.clearUpdateTime(city.getId());
        app.weather.cache.WeatherCache.getInstance().removeCache(city.getId());
        EventBus.getInstance().post("MT_RemoveCity", true);
    }


}
