/*
 * Operations a city manager screen exposes so its logic can drive the loading and empty states,
 * the city list, edit and sort modes, prompts, selection feedback and navigation.
 */
package ucc.ucb.ua2.ua3.ua3.uc3.ua4.citymanager;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

public interface CityManagerView {
    void showLoading();

    void hideLoading();

    void showCities(List<WeatherCityInfo> cities);

    void showEmptyView();

    void hideEmptyView();

    void showEditMode();

    void hideEditMode();

    void showDeleteDialog();

    void showSelectAll();

    void showLocationPermission();

    void showCityLimit();

    void showSortMode();

    void showCityAdded();

    void finishWithSelection();

    void updateSelectionUi();

    void navigateBack();

    void closePage();
}
