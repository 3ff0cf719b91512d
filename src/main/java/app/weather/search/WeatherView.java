/*
 * Display operations for a search screen: recommended, local and network results, a toast naming a
 * city, an added-city notice, hiding AQI, and errors.
 */
package app.weather.search;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.ui.city.bean.Results;

public interface WeatherView {

    void showRecommendResults(List<? extends Results> results);

    void showLocalResults(List<City> results);

    void showNetResults(List<? extends Results> results);

    void showToast(String city);

    void onCityAdded();

    void hideAqi();

    void showError();
}
