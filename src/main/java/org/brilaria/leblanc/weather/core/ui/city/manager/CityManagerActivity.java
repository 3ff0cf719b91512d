/*
 * Shows the saved cities in a list and forwards every user action to CityManagePresenter, which
 * answers by calling back the CityManagerView methods implemented here. The callbacks work in
 * opposite pairs on three controls. showSelectAll and showDeleteDialog turn the adapter's edit
 * mode on and off. showLocationPermission and updateSelectionUi show and hide the delete button.
 * showCityLimit and showCityAdded hide and show the add button. showEditMode and showSortMode
 * disable and enable delete.
 */
package org.brilaria.leblanc.weather.core.ui.city.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity;

import ucc.ucb.ua2.ua3.ua3.uc3.ua4.citymanager.CityManagePresenter;
import ucc.ucb.ua2.ua3.ua3.uc3.ua4.citymanager.CityManagerAdapter;
import ucc.ucb.ua2.ua3.ua3.uc3.ua4.citymanager.CityManagerView;
import ucc.ucb.ua2.ua3.ua3.uc3.ua4.decor.DividerDecoration;
import ucc.ucb.ua2.ua3.ua3.uc3.ua4.loading.LocationLoadingHelper;

/**
 * The saved cities with their weather: pick one, edit (check and delete), add a city, relocate.
 * CityManagePresenter drives it through CityManagerView.
 */
public class CityManagerActivity extends AppCompatActivity implements CityManagerView {

    /**
     * Views and helpers are assigned in onCreate, so presenter callbacks must not arrive before it
     * has run.
     */
    public CityManagePresenter presenter;
    public CityManagerAdapter adapter;
    public TextView editButton;
    public TextView deleteButton;
    public View emptyView;
    public View addButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leblanc_weather_activity_city_manager);
        // The presenter is created first because the adapter is built around it.
        presenter = new CityManagePresenter(this, this);
        adapter = new CityManagerAdapter(presenter);
        RecyclerView list = findViewById(R.id.rv_city_manager_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerDecoration(this));
        list.setAdapter(adapter);
        editButton = findViewById(R.id.tv_city_manager_edit);
        deleteButton = findViewById(R.id.tv_city_manager_delete);
        emptyView = findViewById(R.id.tv_city_manager_empty);
        findViewById(R.id.iv_city_manager_back).setOnClickListener(v -> presenter.onBackClick());
        addButton = findViewById(R.id.iv_city_manager_add);
        addButton.setOnClickListener(v -> openSearch());
        editButton.setOnClickListener(v -> presenter.onCancelEdit());
        deleteButton.setOnClickListener(v -> presenter.onDelete());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the search page.
        presenter.onSelectionChanged();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the page by itself; the presenter
        // decides what happens.
        presenter.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // The helper is given this activity to show over, while dismiss takes no activity.
        LocationLoadingHelper.show(this);
    }

    @Override
    public void hideLoading() {
        LocationLoadingHelper.dismiss();
    }

    @Override
    public void showCities(List<WeatherCityInfo> cities) {
        // Only the list contents change here; the empty view is toggled by separate calls.
        adapter.updateCities(cities);
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    /** Nothing is checked: delete is off. */
    @Override
    public void showEditMode() {
        deleteButton.setEnabled(false);
    }

    /** The list is shown again as it is now. */
    @Override
    public void hideEditMode() {
        adapter.notifyDataSetChanged();
    }

    /** Leaves edit mode in the list. */
    @Override
    public void showDeleteDialog() {
        adapter.setEditMode(false);
    }

    /** Enters edit mode in the list: check boxes instead of picking. */
    @Override
    public void showSelectAll() {
        adapter.setEditMode(true);
    }

    /** The delete button shows in edit mode. */
    @Override
    public void showLocationPermission() {
        deleteButton.setVisibility(View.VISIBLE);
    }

    /** Adding a city is off in edit mode. */
    @Override
    public void showCityLimit() {
        addButton.setVisibility(View.GONE);
    }

    /** Something is checked: delete is on. */
    @Override
    public void showSortMode() {
        deleteButton.setEnabled(true);
    }

    /** Adding a city is on again. */
    @Override
    public void showCityAdded() {
        addButton.setVisibility(View.VISIBLE);
    }

    public void finishWithSelection() {
        // Sets RESULT_OK with no data Intent before closing.
        setResult(RESULT_OK);
        finish();
    }

    public void updateSelectionUi() {
        deleteButton.setVisibility(View.GONE);
    }

    public void navigateBack() {
        // Leaves the result as set earlier, or the default canceled result if none was set;
        // closePage behaves the same.
        finish();
    }

    public void closePage() {
        finish();
    }

    public void openSearch() {
        CitySearchActivity.start(this);
    }
}
