/*
 * Shows recommended places as a three-column grid of names; tapping one hands the name to the
 * hosting CitySearchActivity. The first list comes from the parcelable "type_data_key" argument,
 * and updateResults replaces it later.
 */
package weather.citysearch.recommend;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.ui.city.bean.Results;
import org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity;

import app.weather.util.DensityUtil;

public final class CitySelectionFragment extends Fragment {

    public RecommendAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.leblanc_weather_fragment_city_selection_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter exists before any data arrives, so with no arguments or no list the grid
        // stays empty until updateResults is called.
        adapter = new RecommendAdapter(this);

        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rvCitySelection))).setLayoutManager(new GridLayoutManager(getContext(), 3));
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rvCitySelection))).setAdapter(adapter);
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rvCitySelection))).addItemDecoration(new SpacingItemDecoration(DensityUtil.dpToPx(getContext(), 10f)));
        Bundle bundle = getArguments();
        // The parcelable list is read as a raw List and passed to the adapter, which copies it.
        List dataList = bundle == null ? null : bundle.getParcelableArrayList("type_data_key");
        if (dataList != null) {
            if (adapter != null) {
                adapter.setResults(dataList);
            }
        }
    }

    /**
     * The host must be a CitySearchActivity, or this cast fails.
     */
    public final void selectCity(String name) {
        CitySearchActivity activity = (CitySearchActivity) getActivity();
        activity.onCitySelected(name);
    }

    /**
     * Before onViewCreated the adapter is null, and the call does nothing.
     */
    public final void updateResults(List<? extends Results> mResults) {
        if (adapter != null) {
            adapter.setResults((List) mResults);
        }
    }

    public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the left and bottom offsets are set, to the spacing passed in (10dp converted
            // to pixels above); top and right keep the values the rect already holds.
            outRect.left = outRect.bottom = spacing;
        }
    }
}
