/*
 * Drives the header area of a weather card. It finds its views under a given root and shows the
 * selected city's name with a location marker and a page indicator. While weather is located or
 * refreshed, it shows short-lived status text and a spinning loading icon. Callers pass the city
 * list through bindCityList and the selected page through updateCurrentCity, then report progress
 * through updateCityInfo, onLocationSuccess, onLocationFailed and onRefreshFailed. Those paths
 * share cityList, currentIndex and firstRequest, which needsRefresh reads to decide whether status
 * text is shown. Clicks on the name, search icon or status text open city management, while coin
 * clicks only send an analytics event.
 */
package ui.weather.locationcard;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.api.WeatherApi;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.ui.city.manager.CityManagerActivity;
import org.brilaria.leblanc.weather.core.view.CwIndicatorView;

import app.weather.util.AnimUtil;
import app.weather.util.AnalyticsTracker;

/**
 * 天气卡片顶部区域组件（多城市切换、定位状态提示）
 */
public class LocationCardHolder implements View.OnClickListener {

    public TextView locationTextView, locatingTextView, coinTextView;
    public ImageView locationIconView, loadingImageView, searchImageView, coinImageView;
    public ValueAnimator rotateAnimator;
    public ViewGroup rootView;
    public Fragment fragment;
    /**
     * Index into cityList of the selected city; only updateCurrentCity changes it, while
     * needsRefresh and onLocationSuccess read it.
     */
    public int currentIndex = 0;
    /**
     * Set to 1 by onLocationSuccess and to 0 by onRefreshFailed, and sent as text with the address
     * and add-city click events.
     */
    public int locationState = 0;

    public CwIndicatorView indicatorView;
    public List<WeatherCityInfo> cityList;

    /**
     * Stays true until needsRefresh(true) runs for a city whose id is not "0"; while true, every
     * saved city counts as needing a refresh.
     */
    public boolean firstRequest = true;
    /**
     * initViews must run first, because showLoadingState and bindClickListeners dereference the
     * view fields it fills.
     */
    public LocationCardHolder(Fragment fragment, ViewGroup viewGroup) {
        this.rootView = viewGroup;
        this.fragment = fragment;
        new HashMap<>();
        initViews();
        showLoadingState();
        bindClickListeners();
    }
    @Override
    public void onClick(View viewOwner) {
        int viewId = viewOwner.getId();
        // Three views lead to the city manager screen; a click on the status text opens it without
        // sending an analytics event.
        if (viewId == R.id.cw_location_txv || viewId == R.id.cw_serach_imv
                || viewId == R.id.locationing) {
            Intent cityIntent;

            String addressText;
            if (viewId == R.id.cw_location_txv) {
                addressText = locationTextView.getText().toString();
                String locationState2 = String.valueOf(this.locationState);
                AnalyticsTracker.track("cl_address", null, null, addressText, null, locationState2);

            } else if (viewId == R.id.cw_serach_imv) {
                addressText = locationTextView.getText().toString();
                String locationState2 = String.valueOf(this.locationState);
                AnalyticsTracker.track("cl_weather_add", null, null, addressText, null, locationState2);
            }

            cityIntent = new Intent(rootView.getContext(), CityManagerActivity.class);
            rootView.getContext().startActivity(cityIntent);

        } else if (viewId == R.id.tv_home_coin || viewId == R.id.iv_home_coin) {
            //金币入口
            AnalyticsTracker.track("cl_corner_gold");

        }




    }


    /**
     * 注册所有需要的点击监听事件
     */

    public final void bindClickListeners() {
        locationTextView.setOnClickListener(this);
        locatingTextView.setOnClickListener(this);
        searchImageView.setOnClickListener(this);
        coinTextView.setOnClickListener(this);
        coinImageView.setOnClickListener(this);
    }


    /**
     * index must be valid for cityList, because get is called without a range check. A city whose
     * id is "0" gets the location marker, and an empty name or one equal to the location title
     * string is shown as the fixed default address text.
     */
    public void updateCurrentCity(int index) {
        if (cityList == null) return;

        currentIndex = index;
        WeatherCityInfo cityInfo = cityList.get(index);

        locationIconView.setVisibility("0".equals(cityInfo.getCityInfo().getId()) ? View.VISIBLE : View.INVISIBLE);

        String nameText = cityInfo.getCityInfo().getName();
        indicatorView.setIndicatorSelected(index);

        locationTextView.setText(TextUtils.isEmpty(nameText) ||
                        TextUtils.equals(rootView.getContext().getResources().getString(R.string.leblanc_weather_city_manager_location_title),
                                nameText) ? "默认定位地址" : nameText);


    }

    /**
     * 更新城市列表
     */
    public void bindCityList(int currentCityIndex, List<WeatherCityInfo> cityList) {
        // The list is stored even when null or empty, so later calls see it; currentIndex is not
        // changed here, so callers keep it in step through updateCurrentCity.
        this.cityList = cityList;
        if (cityList != null && cityList.size() != 0) {
            indicatorView.setCount(cityList.size());
            indicatorView.setIndicatorSelected(currentCityIndex);

            {//刷新cw_location_txv文本
                indicatorView.setIndicatorSelected(currentCityIndex);
                // A null entry, like an empty name, falls back to the default address string
                // resource.
                String nameText = cityList.get(currentCityIndex) == null ? null
                        : cityList.get(currentCityIndex).getCityInfo().getName();
                if (TextUtils.isEmpty(nameText)) {
                    locationTextView.setText(R.string.leblanc_weather_cw_default_location_address);
                } else {
                    locationTextView.setText(nameText);
                }

            }
        }

        if (indicatorView != null) {
            // For example, a list of one city gives INVISIBLE and two or more give VISIBLE; a null
            // list also hides the indicator.
            indicatorView.setVisibility(cityList == null || cityList.size() < 2 ? View.INVISIBLE : View.VISIBLE);
        }

        // Guards the get calls below, because the block above was skipped for a null or empty
        // list.
        if (cityList == null || cityList.isEmpty()) {
            return;
        }

        // A null entry is treated like the location city and shows the marker.
        if (cityList.get(currentCityIndex) == null || (cityList.get(currentCityIndex).getCityInfo() != null &&
                "0".equals(cityList.get(currentCityIndex).getCityInfo().getId()))) {
            locationIconView.setVisibility(View.VISIBLE);
        } else {
            locationIconView.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * 更新城市信息
     */
    public void updateCityInfo(WeatherCityInfo cityInfo) {
        // 1. 设置城市名称
        if (cityInfo != null && cityInfo.getCityInfo() != null) {
            // A null cityInfo or city leaves the current name text as it was.
            String cityName = cityInfo.getCityInfo().getName();
            if (TextUtils.isEmpty(cityName) ||
                    TextUtils.equals(rootView.getContext().getResources()
                                    .getString(R.string.leblanc_weather_city_manager_location_title),
                            cityName)) {
                locationTextView.setText("默认定位地址");
            } else {
                locationTextView.setText(cityName);
            }
        }

        // 2. 设置定位图标显示状态
        if (cityInfo == null || (cityInfo.getCityInfo() != null
                && "0".equals(cityInfo.getCityInfo().getId()))) {
            // A null cityInfo still shows the location marker.
            locationIconView.setVisibility(View.VISIBLE);
        } else {
            locationIconView.setVisibility(View.INVISIBLE);
        }

        // 3. 显示刷新状态
        if (!needsRefresh(false)) {
            // Passing false keeps firstRequest set, so a refresh started here does not use up the
            // first-request case.
            return;
        }

        if (loadingImageView != null) {
            loadingImageView.setVisibility(View.VISIBLE);
            loadingImageView.setImageResource(R.mipmap.leblanc_weather_cw_locating_prg_bar);
        }

        if (locatingTextView != null) {
            locatingTextView.setVisibility(View.VISIBLE);
            locatingTextView.setTextColor(rootView.getContext().getResources()
                    .getColor(R.color.leblanc_weather_text_comm_color));
            locatingTextView.setText(rootView.getContext().getResources()
                    .getString(R.string.leblanc_weather_weather_main_indicate_update_now));
        }

        // The spinner keeps turning until one of the success or failure callbacks calls
        // stopRotation.
        startRotation();
    }


    /*定位成功*/
    public void onLocationSuccess(WeatherResultBean data, int locationState) {
        // The field is always set to 1 here; the locationState parameter only feeds the check
        // against 2 below.
        this.locationState = 1;
        stopRotation();
        // 确定提示文本
        String displayText = rootView.getContext().getResources()
                .getString(R.string.leblanc_weather_cw_location_success_tip);
        if (data != null) {
            long currentTime = System.currentTimeMillis() / 1000;
            long serverTime = data.getServer_time();
            if (currentTime - serverTime > 600 * 1000) {
                displayText = rootView.getContext().getResources()
                        .getString(R.string.leblanc_weather_cw_location_success_now_tip);
            }
        }
        // 更新UI组件
        if (loadingImageView != null) {
            loadingImageView.setVisibility(View.INVISIBLE);
            // Restores the spinner image that onLocationFailed may have left in place.
            loadingImageView.setImageResource(R.mipmap.leblanc_weather_cw_locating_prg_bar);
        }
        // 获取当前城市ID
        String cityId = "0";
        // If the list is null, currentIndex is out of range or its entry is empty, cityId stays
        // "0", and the current city is treated as the location city.
        if (cityList != null && cityList.size() > currentIndex
                && cityList.get(currentIndex) != null && cityList.get(currentIndex).getCityInfo() != null) {
            cityId = cityList.get(currentIndex).getCityInfo().getId();
        }
        // 类型为2、当前非定位城市且非首次请求时，不展示提示
        if (locationState == 2 && !"0".equals(cityId) && !this.firstRequest) {
            // This return comes before needsRefresh, so firstRequest is not cleared in this case.
            return;
        }
        // 检查是否需要刷新
        if (!needsRefresh(true)) {
            // Reached when no refresh was needed, so the status text is hidden at once instead of
            // after a delay.
            locatingTextView.setVisibility(View.GONE);
            return;
        }
        // 更新定位文本
        if (locatingTextView != null) {
            locatingTextView.setText(displayText);
            locatingTextView.setVisibility(View.VISIBLE);
            // After 1500 ms the tip hides itself; the runnable returns early once release has
            // cleared fragment, the fragment is detached, or its activity is finishing or
            // destroyed.
            locatingTextView.postDelayed(new Runnable() {
                public void run() {
                    if (fragment == null || !fragment.isAdded()
                            || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()) {
                        return;
                    }
                    getLocatingTextView(LocationCardHolder.this).setVisibility(View.GONE);
                }
            }, 1500);
        }

    }


    /**
     * The location city (id "0", also assumed when the list or entry is missing) always qualifies,
     * then any city during the first request, then any city whose cached weather WeatherApi
     * reports as unusable. Example: with a saved city selected, onRefreshFailed calls this with
     * false and gets true while firstRequest stays true. A later onLocationSuccess calls it with
     * true, gets true and clears firstRequest, so the next call asks the cache.
     */
    public final boolean needsRefresh(boolean isSuccess) {
        String cityId = "0";
        if (cityList != null && cityList.size() > currentIndex) {
            City city = cityList.get(currentIndex) == null ? null : cityList.get(currentIndex).getCityInfo();
            if (city != null) {
                cityId = city.getId();
            }
        }
        if (cityId.equals("0")) {
            // 默认定位地址，可以强制刷新
            return true;
        } else if (firstRequest) {
            // 进程内第一次请求数据
            if (isSuccess) {
                firstRequest = false;
            }
            return true;
        } else {
            // 根据缓存策略判断是否需要刷新
            return !WeatherApi.getInstance().isCacheCanUse(cityId);
        }
    }

    /**
     * Runs from the constructor, so the header starts with the status text visible and the loading
     * icon hidden.
     */
    public final void showLoadingState() {
        loadingImageView.setVisibility(View.INVISIBLE);
        locatingTextView.setVisibility(View.VISIBLE);
    }

    public final void initViews() {
        locationTextView = rootView.findViewById(R.id.cw_location_txv);
        locatingTextView = rootView.findViewById(R.id.locationing);
        locationIconView = rootView.findViewById(R.id.cw_location_imv);
        loadingImageView = rootView.findViewById(R.id.cw_weather_loading);
        indicatorView = rootView.findViewById(R.id.cw_indicator_view);
        searchImageView = rootView.findViewById(R.id.cw_serach_imv);
        coinTextView = rootView.findViewById(R.id.tv_home_coin);
        coinImageView = rootView.findViewById(R.id.iv_home_coin);
    }


    /**
     * Clearing fragment makes pending delayed hide runnables return early, and removing the update
     * listeners stops the animator from writing to loadingImageView.
     */
    public void release() {
        rootView = null;
        fragment = null;
        stopRotation(); // 停止正在进行的动画

        if (rotateAnimator != null) {
            rotateAnimator.removeAllUpdateListeners();
        }
    }



/*定位失败*/
    public void onLocationFailed() {
        // The spinner is ended first because the failure icon replaces its image below.
        stopRotation();
        if (loadingImageView != null) {
            loadingImageView.setVisibility(View.VISIBLE);
            loadingImageView.setImageResource(
                    R.mipmap.leblanc_weather_ic_weather_content_location_failed);
        }
        if (locatingTextView != null) {
            locatingTextView.setVisibility(View.VISIBLE);
            locatingTextView.setText(rootView.getContext().getResources()
                    .getString(R.string.leblanc_weather_weather_content_location_failed_title));
            locatingTextView.setTextColor(rootView.getContext().getResources()
                    .getColor(R.color.leblanc_weather_weather_content_location_failed_color));
            locatingTextView.postDelayed(new Runnable() {
                public void run() {
                    if (fragment == null || !fragment.isAdded()
                            || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()) {
                        return;
                    }
                    if (getLocatingTextView(LocationCardHolder.this) != null) {
                        getLocatingTextView(LocationCardHolder.this).setVisibility(View.GONE);
                    }
                    // Restores the spinner image, so the next updateCityInfo shows the progress
                    // image again rather than the failure icon.
                    getLoadingImageView(LocationCardHolder.this)
                            .setVisibility(View.GONE);
                    getLoadingImageView(LocationCardHolder.this)
                            .setImageResource(R.mipmap.leblanc_weather_cw_locating_prg_bar);
                }
            }, 1500);
        }
    }

    /*刷新失败*/
    public void onRefreshFailed() {
        this.locationState = 0;
        stopRotation();
        loadingImageView.setImageResource(R.mipmap.leblanc_weather_cw_locating_prg_bar);
        loadingImageView.setVisibility(View.INVISIBLE);
        locatingTextView.setTextColor(rootView.getContext().getResources()
                .getColor(R.color.leblanc_weather_text_comm_color));
        locatingTextView.setText(rootView.getContext().getResources()
                .getString(R.string.leblanc_weather_weather_main_indicate_update_failed));
        // Called with false, so a failed refresh never clears firstRequest. When no refresh was
        // needed the failure text is hidden at once; otherwise it is hidden after 1500 ms.
        if (!needsRefresh(false)) {
            locatingTextView.setVisibility(View.GONE);
        } else {
            locatingTextView.postDelayed(new Runnable() {
                public void run() {
                    if (fragment == null || !fragment.isAdded()
                            || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()) {
                        return;
                    }
                    if (getLocatingTextView(LocationCardHolder.this) != null) {
                        getLocatingTextView(LocationCardHolder.this).setVisibility(View.GONE);
                    }
                }
            }, 1500);
        }
    }

    public final void startRotation() {
        // The animator is built once, on first use, and reused by later calls; with no loading
        // image there is nothing to rotate, so nothing is built.
        if (this.rotateAnimator == null) {
            if (this.loadingImageView == null) {
                return;
            }
            this.rotateAnimator = AnimUtil.createAnimator(this.loadingImageView, 0.0f, 360.0f);
            this.rotateAnimator.setInterpolator(new LinearInterpolator());
            // One full turn every 800 ms, repeated without end (-1 is ValueAnimator.INFINITE)
            // until stopRotation ends it.
            this.rotateAnimator.setDuration(800);
            this.rotateAnimator.setRepeatCount(-1);
            this.rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            this.rotateAnimator.addUpdateListener((values) -> {
                this.onRotationUpdate(values);
            });
        }
        // Skips start while the animator is already running, so repeated calls do not reset the
        // spin.
        if (!this.rotateAnimator.isRunning() && this.rotateAnimator != null) {
            this.rotateAnimator.start();
        }
    }

    public final void stopRotation() {
        if (this.rotateAnimator != null) {
            // Does nothing until startRotation has created the animator.
            this.rotateAnimator.end();
        }
    }

    private void onRotationUpdate(ValueAnimator valueAnimator) {
        // The animated value is in degrees, within the 0 to 360 range passed when the animator was
        // built.
        float f = (Float) valueAnimator.getAnimatedValue();
        this.loadingImageView.setRotation(f);
    }

    /**
     * Static accessors that the anonymous runnables use to reach the holder's views.
     */
    public static ImageView getLoadingImageView(LocationCardHolder locationCardHolder) {
        return locationCardHolder.loadingImageView;
    }

    public static TextView getLocatingTextView(LocationCardHolder locationCardHolder) {
        return locationCardHolder.locatingTextView;
    }




    public static Fragment getFragment(LocationCardHolder locationCardHolder) {
        return locationCardHolder.fragment;
    }



}
