/*
 * Shows a city's air quality: a header, an hourly AQI bar chart with a draggable indicator, hour
 * labels and a daily forecast strip. The city arrives in the arguments or through the event bus.
 * Each resume loads its weather with a direct call and hands it to updateWeather, which passes it
 * to the presenter and rebuilds the hourly bars and labels. Dragging the indicator maps its
 * position to an hour and reports that hour to the presenter, while scrolling the hourly list
 * moves the label strip by the accumulated offset. findViews must run before initViews and
 * bindListeners, which use the views it finds.
 */
package app.weather.aqi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.List;

import decoration.SpacingDecoration;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.api.WeatherApi;
import org.brilaria.leblanc.weather.core.bean.AqiInfo;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.view.CwHorizontalScrollView;
import org.brilaria.leblanc.weather.core.view.WeatherAqiRecycleView;

import app.core.env.AppContext;
import app.weather.bus.EventBus;
import app.weather.bus.MessageListener;
import app.weather.content.BaseFragment;
import app.weather.util.DensityUtil;

public class WeatherAqiFragment extends BaseFragment implements AqiView, View.OnClickListener, MessageListener {

    /**
     * Taps that come before initViews has created the presenter are ignored; the back container
     * finishes the host activity.
     */
    @Override
    public void onClick(View v) {
        if (mPresenter == null)
            return;
        int id = v.getId();
        if (id == R.id.rl_weather_aqi_back_container) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public TextView mLocationTitleText;

    public RecyclerView mHeaderBarList;

    public RecyclerView mBottomBarList;

    public AqiAdapter mHeaderAdapter;

    public ForecastAdapter mBottomAdapter;

    /**
     * Created in initViews and null before that, which onClick and both hour callbacks check.
     */
    public AqiPresenter mPresenter;

    public WeatherAqiRecycleView hourAqiRecycleView;

    public TextView mUpdateTimeText;

    public TextView mAqiValueText;

    public TextView mAqiTypeText;

    public ImageView mBackgroundImage;

    /**
     * Replaced by updateWeather when hours are reloaded, because addHours only appends.
     */
    public HourlyAqiAdapter mHoulyAdapter;

    public ImageView locationIcon;

    public TextView titleText;

    public TextView aqiIndicateText;

    /**
     * Read from the arguments in onViewCreated and replaced by onMessage; onResume reloads weather
     * for whatever city it holds.
     */
    public WeatherCityInfo cityInfo;

    public View detailRootView;

    public CwHorizontalScrollView hourScrollView;

    public FrameLayout hourTimeContainer;

    public View backContainer;

    public View statusBarView;
    public TextView indicateSignText;

    /**
     * Running total of every dx the hourly list has reported since its hours were last loaded.
     * scrollTo is absolute, so the label strip needs this sum rather than the latest delta.
     */
    public int scrollOffset = 0;

    /**
     * The key used here must match the one onViewCreated reads back.
     */
    public static WeatherAqiFragment newInstance(WeatherCityInfo cityInfo) {
        WeatherAqiFragment weatherAqiFragment = new WeatherAqiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("WeatherAirFragment", cityInfo);
        weatherAqiFragment.setArguments(bundle);
        return weatherAqiFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.leblanc_weather_activity_weather_aqi_layout, container, false);
    }

    /**
     * Runs once: on the first layout, when the hourly list's height is known, it removes itself
     * and passes that height to the adapter through setMinute to scale the bars.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            getHourAqiRecycleView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int measuredHeight = getHourAqiRecycleView().getHeight();
            getHourAdapter().setMinute(measuredHeight);
        }
    };

    // Keeps the hour labels in step with the horizontally scrolled hourly list
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // scrollTo is absolute, so it needs the running total: after dx of 40 and then 25, the
            // strip moves to 65, not 25.
            addScrollOffset(dx);
            getHourScrollView().scrollTo(getScrollOffset(), 0);
        }
    };

    /**
     * Undoes the bus registration made in findViews and the listeners added in initViews; the view
     * check covers destruction before views were found.
     */
    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(WeatherAqiFragment.this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (hourAqiRecycleView != null) {
            hourAqiRecycleView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            hourAqiRecycleView.removeOnScrollListener(scrollListener);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the screen refreshes the data; with no city,
        // nothing loads.
        if (cityInfo != null) {
            loadWeather(cityInfo);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            cityInfo = (WeatherCityInfo) arguments.getSerializable("WeatherAirFragment");
        }
        findViews(view);
        initViews();
        bindListeners();
    }

    /**
     * Only the back container gets a click listener, and onClick handles it.
     */
    public final void bindListeners() {
        backContainer.setOnClickListener(this);
    }

    public final void findViews(View view) {
        // Registered here so onMessage can replace cityInfo; onDestroy unregisters.
        EventBus.getInstance().register(WeatherAqiFragment.this);
        detailRootView = view.findViewById(R.id.cl_weather_aqi_detail_root_view);
        RelativeLayout titleContainer = view.findViewById(R.id.rl_weather_aqi_title_container);
        ConstraintLayout.LayoutParams _rlContainerLoc = (ConstraintLayout.LayoutParams) titleContainer.getLayoutParams();
        // Pushes the title row 25dp down from the top of the layout.
        _rlContainerLoc.topMargin = DensityUtil.dp(detailRootView.getContext(), 25);

        backContainer = view.findViewById(R.id.rl_weather_aqi_back_container);
        locationIcon = view.findViewById(R.id.iv_weather_aqi_header_location);
        statusBarView = view.findViewById(R.id.v_aqi_header_status_bar);
        titleText = view.findViewById(R.id.tv_weather_aqi_header_title);
        mUpdateTimeText = view.findViewById(R.id.tv_weather_aqi_detail_update_time);
        mBackgroundImage = view.findViewById(R.id.iv_weather_aqi_background);
        mLocationTitleText = view.findViewById(R.id.tv_weather_aqi_detail_location_title);
        mAqiValueText = view.findViewById(R.id.tv_weather_aqi_detail_aqi_value);
        mAqiTypeText = view.findViewById(R.id.tv_weather_aqi_detail_aqi_type);
        aqiIndicateText = view.findViewById(R.id.tv_weather_aqi_detail_aqi_indicate);

        mHeaderBarList = view.findViewById(R.id.rv_weather_aqi_header_bar_list);
        mBottomBarList = view.findViewById(R.id.rv_weather_aqi_bottom_bar_list);
        hourAqiRecycleView = view.findViewById(R.id.rv_weather_aqi_hour_in_day);

        hourScrollView = view.findViewById(R.id.hsv_weather_aqi_hour_time);
        hourTimeContainer = view.findViewById(R.id.fl_weather_aqi_hour_time);

        // The label strip is positioned from code: scrollListener and updateWeather both call
        // scrollTo on it.
        hourScrollView.setScroll(false);
        indicateSignText = view.findViewById(R.id.tv_aqi_indicate_sign);

        // Each reported dx shifts the indicator sign, and the sign's new position is then turned
        // into an hour for the presenter.
        hourAqiRecycleView.setScrollActionInterface(new WeatherAqiRecycleView.ScrollActionInterface() {
            @Override
            public void onScroll(float dx) {
                ConstraintLayout.LayoutParams losLayoutParams = (ConstraintLayout.LayoutParams) getIndicateSignText().getLayoutParams();
                if (losLayoutParams == null) {
                    // Fallback for a sign with no layout params yet, starting from a zero margin.
                    losLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                int newLeftMargin = (int) (dx + losLayoutParams.leftMargin);
                // The margin is clamped to 0..(list width - sign width) so the sign stays over the
                // list: with a 1080px list and an 80px sign, a margin of 1030 becomes 1000.
                if (newLeftMargin < 0) {
                    newLeftMargin = 0;
                }
                if (newLeftMargin + getIndicateSignText().getMeasuredWidth() >= getHourAqiRecycleView().getMeasuredWidth()) {
                    newLeftMargin = getHourAqiRecycleView().getMeasuredWidth() - getIndicateSignText().getMeasuredWidth();
                }
                losLayoutParams.leftMargin = newLeftMargin;
                getIndicateSignText().setLayoutParams(losLayoutParams);

                // Map the indicator position onto one of the 24 hours
                int targetHour = (int) (losLayoutParams.leftMargin * 100 / (getHourAqiRecycleView().getMeasuredWidth() - getIndicateSignText().getMeasuredWidth()) * 24.0f / 100);
                // The percent step truncates: a margin of 500 out of 1000 gives 50, then 50*24/100
                // = 12. Only the far right edge, at 100%, yields 24, so it is pulled back to the
                // last hour, 23.
                if (targetHour == 24) {
                    targetHour = 23;
                }
                if (getPresenter() != null)
                    getPresenter().onHourChanged(targetHour);
            }
        });
    }


    /**
     * Creates the presenter before ForecastAdapter, which takes it as an argument, and attaches
     * the hourly listeners only after the hourly adapter is set.
     */
    public final void initViews() {
        initExtras();

        mHeaderAdapter = new AqiAdapter();
        mHeaderBarList.setLayoutManager(new LinearLayoutManager(hourAqiRecycleView.getContext(), RecyclerView.HORIZONTAL, false));
        mHeaderBarList.setAdapter(mHeaderAdapter);

        // The presenter receives this fragment as its AqiView.
        mPresenter = new WeatherPresenter(hourAqiRecycleView.getContext(), this);

        mBottomAdapter = new ForecastAdapter(mPresenter);
        mBottomBarList.setLayoutManager(new LinearLayoutManager(hourAqiRecycleView.getContext(), RecyclerView.HORIZONTAL, false));
        mBottomBarList.setAdapter(mBottomAdapter);

        mHoulyAdapter = new HourlyAqiAdapter();
        hourAqiRecycleView.setLayoutManager(new LinearLayoutManager(hourAqiRecycleView.getContext(), RecyclerView.HORIZONTAL, false));
        // Puts 1dp of spacing between the hourly bars.
        hourAqiRecycleView.addItemDecoration(new SpacingDecoration(DensityUtil.dp(hourAqiRecycleView.getContext(), 1)));
        hourAqiRecycleView.setAdapter(mHoulyAdapter);

        hourAqiRecycleView.addOnScrollListener(scrollListener);
        hourAqiRecycleView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }


    public final void initExtras() {
    }

    private HourlyAqiAdapter getHourAdapter() {
        return mHoulyAdapter;
    }

    private WeatherAqiRecycleView getHourAqiRecycleView() {
        return hourAqiRecycleView;
    }

    private CwHorizontalScrollView getHourScrollView() {
        return hourScrollView;
    }

    @Override
    public void scrollToHour(final int hour) {
        // Skipped when the fragment is detached or its activity is finishing, and checked again
        // inside the posted task, since the activity can finish before the task runs.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (hourAqiRecycleView == null) {
            return;
        }
        // Posted to the list so the width is read on a later turn of the UI thread rather than
        // during this call.
        hourAqiRecycleView.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                ConstraintLayout.LayoutParams losLayoutParams = (ConstraintLayout.LayoutParams) getIndicateSignText().getLayoutParams();
                if (losLayoutParams == null) {
                    losLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The hour becomes a share of the list width: hour 6 on a 960px list gives a 240px
                // margin.
                losLayoutParams.leftMargin = hour * getHourAqiRecycleView().getMeasuredWidth() / 24;
                getIndicateSignText().setLayoutParams(losLayoutParams);
                if (getPresenter() != null)
                    getPresenter().onHourChanged(hour);
            }
        });

    }

    private AqiPresenter getPresenter() {
        return mPresenter;
    }

    private TextView getIndicateSignText() {
        return indicateSignText;
    }

    private int getScrollOffset() {
        return scrollOffset;
    }

    private int addScrollOffset(int offset) {
        // Returns the new total after adding the offset.
        return scrollOffset += offset;
    }

    @Override
    public void setHourlyAqi(List<AqiInfo> hourlyAqis) {
        // Drops results that arrive while the activity is gone or closing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mHeaderAdapter.setItems(hourlyAqis);
        }
    }

    @Override
    public void setForecast(List<ForecastBean> forecastBeans) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            mBottomAdapter.setData(forecastBeans);
        }
    }

    @Override
    public void setAqiType(String type) {
        if (mAqiTypeText != null)
            mAqiTypeText.setText(type);
    }

    @Override
    public void setAqiValue(int value) {
        if (mAqiValueText != null)
            mAqiValueText.setText(String.valueOf(value));
    }

    @Override
    public void setIndicateSign(int resId, String content) {
        // resId sets the sign's background drawable and content sets its text.
        if (indicateSignText != null) {
            indicateSignText.setBackgroundResource(resId);
            indicateSignText.setText(content);
        }
    }

    @Override
    public void setBackgroundImage(int resId) {
        // Uses the same activity guard as setHourlyAqi.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mBackgroundImage.setImageResource(resId);
        }
    }

    @Override
    public void setStatusBarHeight(int height) {
    }

    @Override
    public void onMessage(String action, Object o) {
        // Only a WeatherCityInfo sent under this action is taken; it replaces cityInfo and is
        // loaded on the next onResume.
        if ("WeatherAirFragment".equals(action) && o instanceof WeatherCityInfo) {
            WeatherCityInfo cityInfo = (WeatherCityInfo) o;
            this.cityInfo = cityInfo;
            cityInfo.getCityInfo().getId();
        }
    }


    public void updateWeather(WeatherCityInfo cityInfo, WeatherBean weatherBean) {
        // Returns early if findViews hasn't run, since the views used below come from it.
        if (titleText == null)
            return;
        String city = cityInfo.getCityInfo().getName();
        String id = cityInfo.getCityInfo().getId();

        if (!TextUtils.isEmpty(city)) {
            titleText.setText(city);
        }
        // The location icon is shown only when the city id is exactly the string "0".
        locationIcon.setVisibility("0".equals(id) ? View.VISIBLE : View.GONE);

        // The presenter receives the bean before the null check below, so it is also called with
        // null.
        mPresenter.onWeatherLoaded(weatherBean);
        if (weatherBean != null) {
            List<Hour24WthBean> weatherBeans = weatherBean.getHour24_wth();
            // Old hour labels are removed before the new ones are added.
            hourTimeContainer.removeAllViews();
            // An adapter that already has hours is replaced with a fresh one, because addHours
            // only appends. The list height is reapplied, and scrollOffset and the label strip are
            // reset so the running offset starts again from zero.
            if (mHoulyAdapter.getItemCount() > 0) {
                mHoulyAdapter = new HourlyAqiAdapter();
                mHoulyAdapter.setMinute(hourAqiRecycleView.getHeight());
                hourAqiRecycleView.setAdapter(mHoulyAdapter);
                scrollOffset = 0;
                hourScrollView.scrollTo(0, 0);
            }
            mHoulyAdapter.addHours(weatherBeans);
            // Label the first hour and then every third hour
            for (int i = 0; i < weatherBeans.size(); i++) {
                // Indices 0, 2, 5, 8, 11 and so on get labels.
                if (i == 0 || (i + 1) % 3 == 0) {
                    String hour = WeatherUtil.hourTransfer(weatherBeans.get(i).getHour());
                    TextView hourText = new TextView(hourAqiRecycleView.getContext());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (i == 0) {
                        layoutParams.leftMargin = 0;
                    } else {
                        // The label offset is 17i-1 dp: i=2 gives 33dp and i=5 gives 84dp.
                        layoutParams.leftMargin = DensityUtil.dp(hourAqiRecycleView.getContext(), i * 16 + i - 1);
                    }
                    hourText.setLayoutParams(layoutParams);
                    hourText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    hourText.setTextColor(Color.WHITE);
                    hourText.setText(hour);
                    hourTimeContainer.addView(hourText);
                }
            }
        }
    }

    /**
     * Any exception from the lookup or from updateWeather is caught, logged and shown as a short
     * failure toast; a missing result or missing weather shows the location error string instead.
     */
    public final void loadWeather(WeatherCityInfo cityInfo) {
        try {
            // cityInfo must be non-null here, and onResume checks this before calling.
            String cityId = cityInfo.getCityInfo().getId();
            WeatherResultBean weatherResultBean = WeatherApi.getInstance().getLocaleWeatherInfo(cityId);
            if (weatherResultBean == null ||
                    weatherResultBean.getWeather() == null) {
                ShadowToast.show(Toast.makeText(AppContext.getContext(), getResources().getString(R.string.leblanc_weather_weather_location_error_title), Toast.LENGTH_SHORT));
                return;
            }
            updateWeather(cityInfo, weatherResultBean.getWeather());
        } catch (Throwable e) {
            e.printStackTrace();
            ShadowToast.show(Toast.makeText(AppContext.getContext(), "获取数据失败", Toast.LENGTH_SHORT));
        }
    }
}
