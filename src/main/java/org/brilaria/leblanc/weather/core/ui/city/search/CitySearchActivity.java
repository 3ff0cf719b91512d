/*
 * Hosts the city search screen: every edit of the search box, trimmed, goes to search, which drops
 * any recommendation grid and swaps the main container to either the recommendation panel (empty
 * box) or a suggestion fragment carrying the keyword. Picking a recommended city or asking for
 * more cities only sets the box's text, so the text watcher drives every switch. The place-search
 * grid sits in a second container, is placed by showRecommendResults and is removed on the next
 * edit. The two loading indicators are shown by separate calls, and both are hidden when the box
 * becomes empty.
 */
package org.brilaria.leblanc.weather.core.ui.city.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.ui.city.bean.Results;

import app.search.city2.RecommendFragment;
import app.weather.search.AssociateSearchFragment;
import weather.citysearch.recommend.CitySelectionFragment;

/**
 * City search: the recommendation panel (location row, hot cities) while the search box is empty;
 * the suggestions (local city database and place search) for what is typed; the recommended cities
 * of a place search (a grid above the suggestions); two loading indicators for the two suggestion lists.
 */
public class CitySearchActivity extends AppCompatActivity {

    public EditText searchEdit;
    public View linearIndicator;
    public View constraintIndicator;

    public static void start(Context context) {
        Intent intent = new Intent(context, CitySearchActivity.class);
        // A context that is not an activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there; an activity context starts the screen in its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leblanc_weather_activity_city_search);
        searchEdit = findViewById(R.id.et_city_search);
        linearIndicator = findViewById(R.id.pb_city_search_linear);
        constraintIndicator = findViewById(R.id.pb_city_search_constraint);
        findViewById(R.id.iv_city_search_back).setOnClickListener(v -> finish());
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a box holding only spaces counts as empty and brings back the
                // recommendation panel.
                search(s.toString().trim());
            }
        });
        // On recreation the fragment manager restores the previous fragment, so the panel is
        // installed only on the first creation.
        if (savedInstanceState == null) {
            show(new RecommendFragment());
        }
    }

    public void show(Fragment fragment) {
        // commitAllowingStateLoss lets the switch happen even after the state was saved, at the
        // price of the transaction being lost if the activity is then restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_city_search_container, fragment).commitAllowingStateLoss();
    }

    /** Suggestions for the keyword, or the recommendation panel for an empty box. */
    public void search(String keyword) {
        // The grid belongs to the previous keyword, so it is removed on every edit before the new
        // content comes in.
        Fragment grid = getSupportFragmentManager().findFragmentById(R.id.fl_city_search_recommend);
        if (grid != null) {
            getSupportFragmentManager().beginTransaction().remove(grid).commitAllowingStateLoss();
        }
        if (TextUtils.isEmpty(keyword)) {
            hideIndicators();
            show(new RecommendFragment());
            return;
        }
        AssociateSearchFragment fragment = new AssociateSearchFragment();
        Bundle args = new Bundle();
        args.putString("type_search_key", keyword);
        fragment.setArguments(args);
        show(fragment);
    }

    /** A recommended city was picked: search for it. */
    public void onCitySelected(String name) {
        // setText fires afterTextChanged, which runs search with the name; the cursor then goes to
        // the end of the name.
        searchEdit.setText(name);
        searchEdit.setSelection(name.length());
    }

    /** "More cities": the search box takes the focus with its placeholder text. */
    public void showPlaceholder() {
        // Clearing the box fires the text watcher with an empty keyword, which restores the
        // recommendation panel and hides both indicators.
        searchEdit.setText("");
        searchEdit.requestFocus();
    }

    /** The place search answered with cities: they are offered as a grid above the suggestions. */
    public void showRecommendResults(List<? extends Results> results) {
        CitySelectionFragment fragment = new CitySelectionFragment();
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the list is copied into one.
        args.putParcelableArrayList("type_data_key", new ArrayList<>(results));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_city_search_recommend, fragment).commitAllowingStateLoss();
    }

    public void hideIndicators() {
        linearIndicator.setVisibility(View.GONE);
        constraintIndicator.setVisibility(View.GONE);
    }

    public void showLinearIndicator() {
        linearIndicator.setVisibility(View.VISIBLE);
    }

    public void showConstraintIndicator() {
        constraintIndicator.setVisibility(View.VISIBLE);
    }
}
