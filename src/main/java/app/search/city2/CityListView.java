/*
 * Display operations for a city list: loading, showing the cities, an empty state, a toast message
 * and collapsing.
 */
package app.search.city2;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.City;

public interface CityListView {
    /**
     * 显示加载中
     */
    void onCityChanged();

    /**
     * 显示城市列表
     */
    void showCities(List<? extends City> cities);

    void showToast(String msg);

    void showEmpty();

    void onCollapse();
}
