package org.brilaria.leblanc.weather.core.bean;

import java.io.Serializable;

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
}
