/*
 * Shows a city search as two lists: matches from the local city database and matches from a
 * network place search. The presenter is created in onAttach. onViewCreated then binds both
 * adapters to it and starts the first search with the keyword from the arguments. The presenter
 * answers through the WeatherView methods, which show or hide each section and switch loading
 * indicators on the hosting CitySearchActivity. setKeyword starts a new search, and onDestroy
 * detaches the presenter.
 */
package app.weather.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.ui.city.bean.Results;
import org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity;

import app.core.env.AppContext;
import app.weather.util.CityChangeNotifier;

public class AssociateSearchFragment extends Fragment implements WeatherView {

    public RecyclerView localRecyclerView;
    public RecyclerView netRecyclerView;

    public TextView netCityTitle;

    public View localContainer;
    public View netContainer;
    public SearchAdapter localAdapter;
    public NetSearchAdapter netAdapter;

    public SearchCallback presenter;

    public String keyword;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The presenter is created here, before onViewCreated runs, so it already exists when the
        // adapters are built and receive it. Its constructor also reads the saved cities.
        presenter = new AssociateSearchPresenter(context, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.leblanc_weather_fragment_search_associate_layout, container, false);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter drops its view and context references and cancels the place search, so
            // any later result callback sees a null view and returns without touching this
            // fragment.
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        localRecyclerView = view.findViewById(R.id.rv_serach_item_list);
        netRecyclerView = view.findViewById(R.id.rv_net_serach_item_list);
        netCityTitle = view.findViewById(R.id.tvNetCityTitle);

        localContainer = view.findViewById(R.id.cl_serach_item_list);
        netContainer = view.findViewById(R.id.cl_net_serach_item_list);


        localRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        netRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Both adapters share the presenter as their callback, so selection and isSelected checks
        // go through one object.
        localAdapter = new SearchAdapter(presenter);
        netAdapter = new NetSearchAdapter(presenter);

        localRecyclerView.setAdapter(localAdapter);
        netRecyclerView.setAdapter(netAdapter);

        // The first search runs only after both adapters are attached. That ordering lets the
        // result callbacks fill them. The keyword comes from the "type_search_key" argument.
        Bundle args = getArguments();
        if (presenter != null) {
            keyword = args.getString("type_search_key");
            presenter.search(keyword);
        }
    }

    @Override
    public void onCityAdded() {
        CityChangeNotifier.notifyCityChanged(getContext());
    }

    @Override
    public void showToast(String msg) {
        // Like the other view callbacks, this runs only while the fragment is added and its
        // activity is neither finishing nor destroyed. The toast is built with the context from
        // AppContext, not the activity.
        if (isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing()&& !getActivity().isDestroyed()) {
            ShadowToast.show(Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT));
        }
    }

    /**
     * Forwards the recommendations to the host, which must be a CitySearchActivity for the cast to
     * work.
     */
    @Override
    public void showRecommendResults(List<? extends Results> results) {
        ((CitySearchActivity)getActivity()).showRecommendResults(results);
    }

    /**
     * Stores the keyword first, so the result callbacks of this search pass it to the adapters,
     * then reruns the search.
     */
    public void setKeyword(String key) {
        this.keyword = key;
        if (presenter != null) {
            presenter.search(keyword);
        }
    }

    @Override
    public void showLocalResults(List<City> cityList) {
        if (isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            // An empty list hides the whole local section; the presenter passes an empty list when
            // the database query found nothing. In either branch the host's indicators are hidden
            // afterwards.
            if (localAdapter == null || cityList.isEmpty()) {
                localContainer.setVisibility(View.GONE);
            } else {
                localContainer.setVisibility(View.VISIBLE);
                // The adapter receives the keyword of the latest search together with the matching
                // cities.
                localAdapter.setKeyword(keyword);
                localAdapter.setCities(cityList);
            }

            ((CitySearchActivity)getActivity()).hideIndicators();
        }
    }

    @Override
    public void showNetResults(List<? extends Results> results) {
        if (isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (netAdapter == null || results.isEmpty()) {
                netContainer.setVisibility(View.GONE);
            } else {
                netContainer.setVisibility(View.VISIBLE);
                netAdapter.setKeyword(keyword);
                netAdapter.setResults(results);

                // The section title comes from the first result only. It uses the result's city,
                // and falls back to its name when the city is null or empty: a first result with
                // city "" and name "X" gives the title "X".
                Results firstResult = results.get(0);
                String cityName = firstResult.getCity();
                if (TextUtils.isEmpty(cityName)) {
                    netCityTitle.setText(firstResult.getName());
                } else {
                    netCityTitle.setText(cityName);
                }
            }

            ((CitySearchActivity)getActivity()).hideIndicators();
        }
    }

    /**
     * The presenter calls this at the start of every search. It shows the host's linear indicator,
     * which showLocalResults and showNetResults hide again.
     */
    @Override
    public void hideAqi() {
        if (isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            ((CitySearchActivity)getActivity()).showLinearIndicator();
        }
    }

    /**
     * The presenter calls this when a list came back empty. It shows the host's constraint
     * indicator.
     */
    @Override
    public void showError() {
        if (isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            ((CitySearchActivity)getActivity()).showConstraintIndicator();
        }
    }
}
