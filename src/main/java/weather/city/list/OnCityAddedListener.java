/*
 * Receives the adapter position and city after a tap adds that city.
 */
package weather.city.list;

import org.brilaria.leblanc.weather.core.bean.City;

public interface OnCityAddedListener {
    void onCityAdded(int position, City city);
}
