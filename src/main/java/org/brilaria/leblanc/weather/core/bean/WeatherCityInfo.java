/*
 * Pairs a City with an update time and, once set, its WeatherResultBean. All three are
 * Serializable, so the whole object can travel as an intent extra; the air-quality and detail
 * activities read it that way.
 */
package org.brilaria.leblanc.weather.core.bean;

import java.io.Serializable;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

/** A city with the time its weather was last updated, handed to the detail pages. */
public class WeatherCityInfo implements Serializable {

    public City cityInfo;
    public long updateTime;

    public WeatherCityInfo(City cityInfo, long updateTime) {
        this.cityInfo = cityInfo;
        this.updateTime = updateTime;
    }

    public City getCityInfo() {
        return cityInfo;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /** The city's weather, when the list shows it. */
    public WeatherResultBean weatherInfo;

    /**
     * Returns null until setWeatherInfo has run.
     */
    public WeatherResultBean getWeatherInfo() {
        return weatherInfo;
    }

    public void setWeatherInfo(WeatherResultBean weatherInfo) {
        this.weatherInfo = weatherInfo;
    }
}
