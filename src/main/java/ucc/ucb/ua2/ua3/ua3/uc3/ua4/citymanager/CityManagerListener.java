/*
 * Callbacks the city manager reports to: selection, edit-mode toggling, location and permission
 * requests, deletion and lifecycle events. isCityChecked is queried for each row's check sign.
 */
package ucc.ucb.ua2.ua3.ua3.uc3.ua4.citymanager;

import org.brilaria.leblanc.weather.core.bean.City;

public interface CityManagerListener {
    void onCitySelected(City city);

    void onCityToggled(City city);

    void onBackClick();

    void onDelete();

    boolean isCityChecked(String id);

    void onSelectionChanged();

    void onSelectAll();

    void onDeleteSelected();

    void onCancelEdit();

    void onLocationRequest();

    void onLocationPermissionRequest();

    void onBackPressed();

    void onDestroy();
}
