/*
 * Operations a city picker exposes to its parts: the current city and hint, selecting a city,
 * checking an id, loading cities, history, location and collapsing.
 */
package app.search.city2;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

public interface CityPanel {

    /**
     * 已选择的城市
     */
    City getCurrentCity();

    CharSequence getHint();

    void selectCity(City city);

    boolean isCurrentLocated();

    void showHistory();

    void loadCities();

    List<WeatherCityInfo> getWeatherCityInfos();

    String getCurrentCityName();

    boolean isSelected(String id);

    void requestLocation();

    void collapse();
}
