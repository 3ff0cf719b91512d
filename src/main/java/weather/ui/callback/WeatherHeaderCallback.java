package weather.ui.callback;

import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

/**
 * Header layer contract. It inherits drag, progress, expand and collapse from ScrollCallback, so
 * an implementation reacts to scrolling as well as to weather data, state and mode.
 */
public interface WeatherHeaderCallback extends ScrollCallback {

    /**
     * Update header layer
     */
    void updateHeader(boolean isSettingShow, float addressAlpha);

    /**
     * Set weather data
     */
    void setWeatherData(WeatherResultBean hour24_wth, String city, int width, boolean isRefresh, String refreshTimeLabel);

    /**
     * Set City Info
     */
    void setCityInfo(WeatherCityInfo cityInfo);

    /**
     * getCurrentState
     */
    int getCurrentState();

    /**
     * setState
     */
    void setState(int state);

    /**
     * set Mode.
     */
    void setMode(int mode);

    /**
     * Gets city info.
     */
    WeatherCityInfo getCityInfo2();

    /** A city page has shown its weather. */
    default void onDataLoaded() {
    }
}
