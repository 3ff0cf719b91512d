/*
 * Keeps weather results and city info in two static maps keyed by city ID, reached through a
 * lazily created singleton, and forwards everything else. fetchWeather always goes to the network
 * through a new WeatherFetcher, while saving, loading and freshness checks are passed to
 * app.weather.util.WeatherCache. The maps and cacheName are static, so every instance shares them.
 * WeatherFetcher writes a network result into the map through putWeatherBean and into storage
 * through saveWeather.
 */
package app.weather.cache;

import java.util.HashMap;
import java.util.Map;

import org.brilaria.leblanc.weather.core.bean.city.CityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;

import app.weather.network.ApiConfig;

/**
 * 天气数据缓存管理类
 * <p>管理内存缓存，并作为本地存储与网络请求的入口
 */
public class WeatherCache {

    /**
     * Public and static, so it can also be set directly; getInstance creates it only while it is
     * still null.
     */
    public static WeatherCache instance; // 单例实例
    
    // 内存缓存
    // Key: 城市ID，Value: 天气结果Bean
    public static Map<String, WeatherResultBean> weatherBeans = new HashMap<>();
    // Key: 城市ID，Value: 城市基本信息Bean
    public static Map<String, CityInfo> cityInfos = new HashMap<>();

    /**
     * 获取单例实例（懒加载）
     */
    public static WeatherCache getInstance() {
        // Created on the first call; later calls return that same object unless the field is
        // reassigned.
        if (instance == null) {
            instance = new WeatherCache();
        }
        return instance;
    }

    /**
     * 获取指定城市的内存缓存天气数据
     * @param cityId 城市ID
     * @return 内存中存储的天气数据，如果不存在返回null
     */
    public WeatherResultBean getWeatherBean(String cityId) {
        // Reads memory only. It returns null when the city was never stored or was removed by
        // removeCache, and it does not fall back to stored data, which is what loadStoredWeather
        // does.
        return weatherBeans.get(cityId);
    }

    /**
     * 保存城市基本信息到内存缓存
     */
    public void putCityInfo(String cityId, CityInfo cityInfo) {
        if (cityInfo == null) {
            cityInfos.remove(cityId);
        }
        cityInfos.put(cityId, cityInfo);
    }

    /**
     * 保存天气数据到内存缓存
     */
    public void putWeatherBean(String cityId, WeatherResultBean weatherResultBean) {
        if (weatherResultBean == null) {
            weatherBeans.remove(cityId);
        }
        weatherBeans.put(cityId, weatherResultBean);
    }

    /**
     * 天气获取入口方法，通过网络请求获取
     * <p>回调用于分发加载结果
     */
    public void fetchWeather(CityInfo cityInfo, IDataSource.InnerGetWeatherCallback callback) {
        fetchFromNetwork(callback, cityInfo);
    }

    /**
     * 清理该城市的旧存储数据并保存新的天气数据
     */
    public void saveWeather(WeatherResultBean result, CityInfo cityInfo) {
        // 清理旧缓存，然后将新天气数据持久化
        app.weather.util.WeatherCache.deleteWeather(cityInfo.getCityId());
        // The old record and its update time are cleared before the new result is written.
        // cityInfo must not be null, since getCityId is called on it before anything else.
        app.weather.util.WeatherCache.clearUpdateTime(cityInfo.getCityId());
        app.weather.util.WeatherCache.saveWeather(result, cityInfo);
    }

    /**
     * 从网络获取天气数据
     */
    public final void fetchFromNetwork(IDataSource.InnerGetWeatherCallback callback, CityInfo cityInfo) {
        WeatherFetcher dataSource = new WeatherFetcher();
        dataSource.getWeather(callback, cityInfo);
    }

    /**
     * 从本地存储加载天气数据
     */
    public boolean loadFromLocal(IDataSource.InnerGetWeatherCallback callback, String cityId, String cityName, String longitude, String latitude) {
        // Passes false as the last flag; the network fallback in WeatherFetcher calls the same
        // helper with true.
        return app.weather.util.WeatherCache.loadWeatherFromCache(callback, cityId, cityName, longitude, latitude, false);
    }

    /**
     * 获取内存中缓存的城市信息
     */
    public CityInfo getCityInfo(String cityId) {
        return cityInfos.get(cityId);
    }

    /**
     * 从本地存储获取存储的天气数据
     */
    public WeatherResultBean loadStoredWeather(String cityId) {
        return app.weather.util.WeatherCache.loadWeather(cityId);
    }


    /**
     * 按城市ID更新接口配置
     */
    public void refreshCache(String cityId) {
        // Called only to create the singleton if needed; the returned instance is discarded.
        WeatherCache.getInstance();
        ApiConfig.updateConfig(cityId);
    }

    public boolean isWeatherStored(String cityId) {
        // The answer comes from the storage helper's freshness check, not from the in-memory maps.
        return app.weather.util.WeatherCache.isFresh(cityId);
    }

    public void removeCache(String cityId) {
        // Drops only the in-memory entries for this city; stored data is untouched and can still
        // be read by loadStoredWeather and loadFromLocal.
        cityInfos.remove(cityId);
        weatherBeans.remove(cityId);
    }

    /** Name of the weather cache (WeatherConfig.getAppId()), kept for the file store. */
    public static String cacheName;

    public void initCache(String name) {
        // Stored in a static field, so the last name passed applies to all instances.
        cacheName = name;
    }
}
