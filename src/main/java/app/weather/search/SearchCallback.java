/*
 * Callbacks for city search: selection checks, picks, query requests and teardown.
 */
package app.weather.search;

import org.brilaria.leblanc.weather.core.bean.City;

public interface SearchCallback {

    boolean isSelected(String id);

    void onCitySelected(City city);

    void search(String keyword);

    void onDestroy();
}
