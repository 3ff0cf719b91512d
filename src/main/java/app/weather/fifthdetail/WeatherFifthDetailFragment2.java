/*
 * Shows a multi-day forecast for one city as a horizontal date strip above a pager of per-day
 * pages. The city arrives in the fragment arguments and can later be replaced by an EventBus
 * message. onViewCreated builds the views and a WeatherPresenter, and each onResume passes the
 * city id to loadWeather. The presenter calls back onForecastLoaded, which feeds one list to both
 * adapters, and onStatusChanged, which moves the pager. Pager swiping is disabled, so pages change
 * only through setCurrentItem, and each selected page is mirrored into the date strip's selection
 * and scroll position.
 */
package app.weather.fifthdetail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;

import app.core.env.AppContext;
import app.weather.bus.EventBus;
import app.weather.bus.MessageListener;
import app.weather.content.BaseFragment;
import app.weather.util.LayoutUtils;

public class WeatherFifthDetailFragment2 extends BaseFragment implements ForecastCallback, View.OnClickListener, MessageListener {

    public View rootView;
    public View backContainer;

    public ImageView locationIcon;

    public View statusBarView;
    public TextView titleView;

    public RecyclerView recyclerView;
    public DateSelectorAdapter forecastAdapter;

    public ViewPager2 viewPager;
    public ForecastPagerAdapter pagerAdapter;

    /**
     * Declared as the interface but always assigned a WeatherPresenter in initViews, and the
     * DateSelectorAdapter constructor cast relies on that.
     */
    public DaySelectListener presenter;

    /**
     * Read from the arguments in onViewCreated and replaced by onMessage; each onResume reloads
     * the forecast for whatever it holds at that moment.
     */
    public WeatherCityInfo cityInfo;

    /**
     * Static accessors used by the anonymous page callback in initViews to reach this fragment's
     * fields.
     */
    public static RecyclerView getRecyclerView(WeatherFifthDetailFragment2 fragment){
        return fragment.recyclerView;
    }

    public static DateSelectorAdapter getForecastAdapter(WeatherFifthDetailFragment2 fragment){
        return fragment.forecastAdapter;
    }

    /**
     * The city is stored under the same key that onViewCreated reads back and that onMessage
     * accepts as its event name.
     */
    public static WeatherFifthDetailFragment2 newInstance(WeatherCityInfo info) {
        WeatherFifthDetailFragment2 fragment = new WeatherFifthDetailFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("WeatherFifthFragment", info);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onForecastLoaded(final List<ForecastBean> forecastBeans, int selectPos) {
        // Results come from the presenter's continuation and can arrive after the user has left;
        // they are dropped when the activity is gone or finishing, so adapters of a closing screen
        // are not touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Both adapters get the same list, so date index n and page index n are the same day;
        // selectPos is the container given to loadWeather, 0 from updateCityInfo, so the first
        // entry starts selected.
        forecastAdapter.setForecasts(forecastBeans, selectPos);
        pagerAdapter.setForecasts(forecastBeans);
    }

    @Override
    public void onBackgroundColorChanged(int bgColor) {
    }

    @Override
    public void onStatusChanged(int position) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Swiping is off, so this smooth scroll is how the shown page changes; the page callback
        // registered in initViews then syncs the date strip.
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_weather_fifth_detail_back_container:
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.leblanc_weather_activity_weather_fifth_detail_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up a city that onMessage delivered while the fragment
        // was paused.
        if (cityInfo != null) {
            updateCityInfo(cityInfo);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // this line throws.
        cityInfo = (WeatherCityInfo) getArguments().getSerializable("WeatherFifthFragment");
        initViews(view);
        bindClickListener();
    }

    @Override
    public void onDestroy() {
        // Mirrors the register in initViews; presenter.onDestroy clears its view reference, so a
        // load that finishes later no longer calls back into this fragment.
        EventBus.getInstance().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public final void initViews(View view) {
        // Registered only once the view exists, so onMessage can run only after initViews;
        // onDestroy unregisters.
        EventBus.getInstance().register(this);

        rootView = view.findViewById(R.id.cl_weather_fifth_detail_root_view);

        backContainer = view.findViewById(R.id.rl_weather_fifth_detail_back_container);
        locationIcon = (ImageView) view.findViewById(R.id.iv_weather_fifth_detail_header_location);

        statusBarView = view.findViewById(R.id.v_weather_fifth_detail_header_status_bar);
        titleView = (TextView) view.findViewById(R.id.tv_weather_fifth_detail_header_title);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_weather_fifth_detail_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        int statusBarHeight = LayoutUtils.getStatusBarHeight(recyclerView.getContext());
        // The spacer view is sized to the system status bar height, so the header content sits
        // below the status bar.
        statusBarView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));

        viewPager = (ViewPager2) view.findViewById(R.id.vp_weather_fifth_detail_content_container);

        // Users cannot swipe pages; only setCurrentItem in onStatusChanged changes them.
        viewPager.setUserInputEnabled(false);

        presenter = new WeatherPresenter(recyclerView.getContext(), this);

        forecastAdapter = new DateSelectorAdapter((WeatherPresenter) presenter);
        recyclerView.setAdapter(forecastAdapter);

        // The cast requires the view's context to be a FragmentActivity; any other context throws
        // ClassCastException here.
        pagerAdapter = new ForecastPagerAdapter((FragmentActivity) recyclerView.getContext());
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page positions past the date strip's item count are ignored, e.g. with 6 dates,
                // page position 6 leaves the selection unchanged.
                if (position < getRecyclerView(WeatherFifthDetailFragment2.this).getAdapter().getItemCount()) {

                    getForecastAdapter(WeatherFifthDetailFragment2.this).setSelectedPosition(position);
                    getRecyclerView(WeatherFifthDetailFragment2.this).scrollToPosition(position);
                }
            }
        });
    }

    public final void bindClickListener() {
        backContainer.setOnClickListener(this);
    }

    public final void updateCityInfo(WeatherCityInfo cityInfo) {
        try {
            // Returns quietly when the views are not yet bound, before onViewCreated has run.
            if (titleView == null) {
                return;
            }
            final String cityId = cityInfo.getCityInfo().getId();
            String cityName = cityInfo.getCityInfo().getName();
            if (!TextUtils.isEmpty(cityName)) {
                titleView.setText(cityName);
            }
            // A city id of "0" shows the location icon; any other id hides it.
            locationIcon.setVisibility(("0").equals(cityId) ? View.VISIBLE : View.GONE);

            // Container 0 comes back as selectPos in onForecastLoaded.
            presenter.loadWeather(cityId, 0);

        } catch (Throwable throwable) {
            // Any failure, such as a null inner city info, prints its stack trace and shows a
            // short toast instead of crashing the resume.
            throwable.printStackTrace();
            ShadowToast.show(Toast.makeText(AppContext.getContext(), "获取数据失败", Toast.LENGTH_SHORT));
        }
    }

    @Override
    public void onMessage(String event, Object msgObject) {
        // Only the stored city is replaced here; the title and forecast update on the next
        // onResume.
        if ("WeatherFifthFragment".equals(event)) {
            if (msgObject instanceof WeatherCityInfo) {
                cityInfo = (WeatherCityInfo) msgObject;
                if (BaseFragment.DEBUG) 
                    Log.i("BaseFragment", "WeatherFifthDetailFragment onMessage");
                
            }
        }
    }
}
