/*
 * Contract for fetching weather and city lookups asynchronously. Each request method returns void
 * and answers through its callback, with either onSuccess or the shared CommonFail.onFailure
 * carrying a ServerException. getDataSourceRepository exposes the WeatherCache behind the source.
 */
package org.brilaria.leblanc.weather.core.interfaces;

import org.brilaria.leblanc.weather.core.bean.city.CityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;

import app.weather.cache.WeatherCache;

/** A source of weather and city data, with the callbacks its requests answer through. */
public interface IDataSource {

    void getWeather(InnerGetWeatherCallback callback, CityInfo cityInfo);

    void getCityInfo(InnerGetCityCallback callback, String cityName);

    WeatherCache getDataSourceRepository();

    interface CommonFail {
        void onFailure(ServerException e);
    }

    interface StringCallback extends CommonFail {
        void onSuccess(String data);
    }

    /** source: 1 = network, 2 = cache. */
    interface InnerGetWeatherCallback extends CommonFail {
        /**
         * cityId comes back with the result so the caller can match an answer to its request.
         */
        void onSuccess(WeatherResultBean result, String cityId, int source);
    }

    interface InnerGetCityCallback extends CommonFail {
        void onSuccess(CityInfo cityInfo);
    }
}
