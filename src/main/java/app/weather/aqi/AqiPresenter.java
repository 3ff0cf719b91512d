/*
 * Callbacks the AQI screen sends its presenter: loaded weather, hour selection, teardown.
 */
package app.weather.aqi;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

public interface AqiPresenter {
    void onWeatherLoaded(WeatherBean values);

    void onHourChanged(int hour);

    void onDestroy();
}
