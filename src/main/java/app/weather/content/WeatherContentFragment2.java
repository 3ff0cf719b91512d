/*
 * Shows one city's weather as a RecyclerView of cards under a collapsing app bar, and reports
 * header state, alpha and results to a WeatherHeaderCallback host. Each onResume schedules
 * initCity 300 ms later. initCity fetches by the host's city on a TaskRunner task or, lacking a
 * city, by the last location; an "MT_Located" bus message forces a location fetch for city id "0".
 * Results come back through onSuccess or onFailure, and a success runs WeatherDataSaveTask on the
 * disk IO executor, which posts back to the main thread to fill the adapter. App bar offsets drive
 * header alpha and lock list scrolling, and onDestroyView empties the view so that onCreateView
 * rebuilds it.
 */
package app.weather.content;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.ui.adapter.viewholder.impl.MyLinearLayoutManager;
import org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.view.WeatherRecycleView;

import tasks.TaskRunner;

import app.core.env.AppContext;
import app.prefs.PrefsUtil;
import app.weather.ui.forecast.CardAdapter;
import app.weather.forecast.ForecastViewHolder;
import app.weather.city.ModuleManager;
import app.location.LocationMgr;
import app.weather.bus.EventBus;
import app.weather.bus.MessageListener;
import weather.ui.callback.WeatherHeaderCallback;
import app.weather.util.AnalyticsTracker;
import app.weather.util.DensityUtil;
import app.weather.card.TodayWeatherCard;

public class WeatherContentFragment2 extends BaseFragment implements MessageListener,AppBarLayout.OnOffsetChangedListener, IDataSource.InnerGetWeatherCallback {

    /**
     * Gates every debug log here and in WeatherDataSaveTask; while it is FALSE none of those
     * branches run.
     */
    static final Boolean DEBUG = Boolean.FALSE;
    private WeatherRecycleView recyclerView;
    /**
     * Created in onCreateView only while null, and removed and nulled in onDestroyView, so each
     * rebuilt view gets a fresh decoration.
     */
    private BottomSpaceDecoration spaceDecoration;//底部留白
    private View rootView;
    /**
     * Receives header state, alpha and weather data, and is set only through setHeaderCallback.
     * Most paths skip their host work while it is null, and onDestroyView clears it.
     */
    private WeatherHeaderCallback host;
    /**
     * Set by onSuccess and cleared by onFailure, both before their visibility checks; onResume
     * passes it to host.updateHeader.
     */
    private boolean dataLoaded = false;//是否加载了数据
    /**
     * 1 near full expansion, 0 when fully collapsed, and otherwise the value computed in
     * updateTitleAlpha; it is reported to the host on pause, resume and load.
     */
    private float scrollAlpha;//滚动透明度
    /**
     * initCity sets this before each fetch, and the next visible onSuccess passes it to
     * host.setWeatherData and clears it, so later results in the same resume pass false.
     */
    private boolean shouldUpdate;//是否应该更新

    /**
     * Package-private so that WeatherDataSaveTask and the posted runnables can read it. It is
     * filled from host.getCityInfo2 in initCity, or in onMessage when still null.
     */
    WeatherCityInfo cityInfo;//城市信息

    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    /**
     * Reset in onCreateView and read only by a debug log.
     */
    private boolean preloadNativeAd = true;//是否预加载原生广告

    /**
     * Created on the first view and never nulled. WeatherDataSaveTask resolves the city code only
     * while it is non-null, and onResume and onStop call onShown and onHidden on it when a city is
     * set.
     */
    TodayWeatherCard nativeAdManager;

    private CoordinatorLayout coordinatorLayout;
    private ImageView backgroundImage;
    /**
     * Last non-null adCode from a location refresh. WeatherDataSaveTask parses it when the city's
     * code_coun is 0.
     */
    String adCode = "";
    /**
     * Cached database lookup made by WeatherDataSaveTask, which queries only while this is null;
     * onDestroyView clears it so the next success looks it up again.
     */
    City city = null;

    /**
     * Never nulled, so the same adapter and its data are reattached when the view is rebuilt.
     */
    CardAdapter contentAdapter;

    /**
     * On each scroll state change, checks whether the last adapter item is laid out, has scrolled
     * above the list top and is tagged "webtag". If so, it jumps to that item and turns off
     * layout-manager scrolling; the card click listener set in onCreateView turns scrolling back
     * on.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            final MyLinearLayoutManager layoutManager = (MyLinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                // Last adapter index, or 0 for an empty adapter; for example, 7 items give
                // position 6.
                int lastPos = recyclerView.getAdapter().getItemCount() > 0 ? recyclerView.getAdapter().getItemCount() - 1 : 0;
                View lastView = layoutManager.findViewByPosition(lastPos);
                if (lastView != null && lastView.getTop() < 0 && "webtag".equals(lastView.getTag())) {
                    WeatherContentFragment2.this.recyclerView.scrollToPosition(lastPos);
                    layoutManager.setScrollEnabled(false);
                }
            }
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (layoutManager instanceof LinearLayoutManager) {
                        int lastItemIndex = layoutManager.findLastVisibleItemPosition();
                        int firstItemIndex = layoutManager.findFirstVisibleItemPosition();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING://拖动中
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING://惯性滑动中
                    break;
            }
        }
    };

    /**
     * Both reach flags are set once by recordExposure when the last visible position reaches 5 or
     * 4, and are reset in onCreateView.
     */
    private boolean reachedFiveItems = false;
    private boolean reachedFourItems = false;
    /**
     * Makes recordExposure ignore its first call after each onCreateView.
     */
    private boolean exposureSkipped = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered on every view creation but unregistered only in onDestroy, not in
        // onDestroyView.
        EventBus.getInstance().register(this);
        if (DEBUG)
            Log.d("WeatherContentFragment", " onCreateView");
        reachedFourItems = false;
        reachedFiveItems = false;
        preloadNativeAd = true;
        exposureSkipped = false;
        // Views, listeners and the adapter are wired once per view; onDestroyView drops it.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.leblanc_weather_fragment_weather_report_content, container, false);
            View appBarLayoutContainer = rootView.findViewById(R.id.cl_weather_content_rootView);
            // If the root is not a CoordinatorLayout the field stays null, and onDestroyView then
            // empties rootView directly instead.
            if (appBarLayoutContainer instanceof CoordinatorLayout) {
                coordinatorLayout = ((CoordinatorLayout) appBarLayoutContainer);
            }
            recyclerView = rootView.findViewById(R.id.weather_content_bottom_rv);
            appBarLayout = rootView.findViewById(R.id.abl_app_bar_layout);


            backgroundImage = rootView.findViewById(R.id.iv_weather_bg);
            // This exact instance is captured by the card click listener below to turn scrolling
            // back on.
            final MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setScrollEnabled(true);
            // 添加底部间距修饰器
            if (spaceDecoration == null)
                spaceDecoration = new BottomSpaceDecoration(DensityUtil.dpToPx(AppContext.getContext(), 10));
            recyclerView.addItemDecoration(spaceDecoration);
            // 注册 AppBarLayout监听器
            appBarLayout.addOnOffsetChangedListener(this);
            if (contentAdapter == null)
                contentAdapter = new CardAdapter();
            recyclerView.setAdapter(contentAdapter);

            collapsingToolbar = rootView.findViewById(R.id.ctl_appbar_inner_container);
            // Must come after collapsingToolbar is looked up, because adjustAppBarHeight reads its
            // layout params.
            adjustAppBarHeight();

            if (nativeAdManager == null) {
                nativeAdManager = new TodayWeatherCard(rootView);
            }
            recyclerView.setOnClickListener(null);
            recyclerView.addOnScrollListener(scrollListener);
            // Adds the exposure listener only if the list is VISIBLE at this point.
            addScrollListener(recyclerView);
            // Undoes the scroll lock that scrollListener applies at the "webtag" item and returns
            // the list to the top.
            contentAdapter.setOnCardClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutManager.setScrollEnabled(true);
                    recyclerView.smoothScrollToPosition(0);
                }
            });

        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView; after this the fragment gets no more bus
        // messages.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 对应生命周期 onCreateView
     */
    @Override
    public void onDestroyView() {
        // 释放可见及回收池中的holder资源
        if (null != recyclerView) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = ((LinearLayoutManager) layoutManager);
                // LinearLayoutManager returns -1 for both when nothing is visible, so the loop
                // then checks only position -1, which finds no holder.
                int first = llm.findFirstVisibleItemPosition();
                int last = llm.findLastVisibleItemPosition();
                for (int i = first; i <= last; i++) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
                    if (viewHolder instanceof ForecastViewHolder) {
                        ((ForecastViewHolder) viewHolder).release();
                    }
                }
                // Shrinking the view cache to zero moves cached holders into the recycled pool, so
                // the pool lookups below can reach them.
                recyclerView.setItemViewCacheSize(0);
                RecyclerView.RecycledViewPool recycledPool = recyclerView.getRecycledViewPool();
                // getRecycledView takes a holder out of the pool, so only one pooled holder of
                // view type 13 and one of type 15 are released here.
                RecyclerView.ViewHolder viewHolder13 = recycledPool.getRecycledView(13);
                if (viewHolder13 instanceof ForecastViewHolder) {
                    ((ForecastViewHolder) viewHolder13).release();
                }
                RecyclerView.ViewHolder viewHolder15 = recycledPool.getRecycledView(15);
                if (viewHolder15 instanceof ForecastViewHolder) {
                    ((ForecastViewHolder) viewHolder15).release();
                }
            }
        }
        if (appBarLayout != null) {
            // Removed before recyclerView is nulled below, since onOffsetChanged calls
            // recyclerView.setScrollEnabled.
            appBarLayout.removeOnOffsetChangedListener(this);
            appBarLayout = null;
        }
        if (recyclerView != null) {
            if (null != spaceDecoration) {
                recyclerView.removeItemDecoration(spaceDecoration);
                spaceDecoration = null;
            }
            recyclerView.removeOnScrollListener(scrollListener);
            ViewGroup parent = (ViewGroup) recyclerView.getParent();
            if (null != parent) {
                // Clears every child of the list's parent, not only the list.
                parent.removeAllViews();
            }
            recyclerView = null;
        }
        if (coordinatorLayout != null) {
            // Runs the layout's detach handling directly before it is taken out of its parent.
            coordinatorLayout.onDetachedFromWindow();
            ViewGroup parent = (ViewGroup) coordinatorLayout.getParent();
            if (null != parent) {
                parent.removeView(coordinatorLayout);
            }
            coordinatorLayout = null;
        } else {
            ((ViewGroup) rootView).removeAllViews();
        }
        if (host != null) {

            ((WeatherHomeFragment) host).getChildFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            host = null;
        }
        if (null != contentAdapter) {
            // Drops the click listener, which holds the old layout manager.
            contentAdapter.setOnCardClickListener(null);
        }
        if (city != null) {
            city = null;
        }
        // The emptied view tree is dropped, so a new view is built and wired again.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onFailure(ServerException e) {
        // The flag is cleared even when the fragment is not visible, so the next onResume reports
        // no data to the header.
        dataLoaded = false;
        final long l = System.currentTimeMillis();
        final String signature = cityInfo != null && cityInfo.getCityInfo() != null ? cityInfo.getCityInfo().getName() : "";
        if (!isAdded() || getActivity().isFinishing() || getActivity().isDestroyed() || !isVisible()) {
            return;
        }
        if (host != null) {
            host.setState(e.getCode());
            host.updateHeader(false, scrollAlpha);
        }
        // Code 1012 stops after the host update, leaving the adapter's data and any pending result
        // report as they are.
        if (e.getCode() == 1012) {
            return;
        }
        if (contentAdapter != null && cityInfo != null) {
            // A null bean gives the adapter the city id and name with no weather.
            contentAdapter.setWeatherData(null, cityInfo.getCityInfo().getId(), cityInfo.getCityInfo().getName());
        }
        // Reports the first result after start once: status "0", the error message or "server no
        // error", and the milliseconds since WeatherMainActivity.startTime.
        if (AnalyticsTracker.resultPending) {
            AnalyticsTracker.resultPending = false;
            if (WeatherMainActivity.startTime > 0) {
                AnalyticsTracker.report(String.valueOf(AnalyticsTracker.sceneId), "0", TextUtils.isEmpty(e.getMessage()) ? "server no error" : e.getMessage(), System.currentTimeMillis() - WeatherMainActivity.startTime);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (host != null) {
            host.updateHeader(false, scrollAlpha);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 延时初始化城市数据
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                initCity();
            }
        }, 300);
        if (DEBUG) {
            Log.d("WeatherContentFragment", " onResume isPreloadNativeAd= " + preloadNativeAd);
        }
        // Uses the cityInfo from before this resume, because initCity has not run yet; nothing is
        // posted until a city has been set.
        if (cityInfo != null) {
            EventBus.getInstance().post("WeatherAirFragment", cityInfo);
            EventBus.getInstance().post("WeatherFifthFragment", cityInfo);
        }

        if (null != nativeAdManager && cityInfo != null) {
            nativeAdManager.onShown();
        }

        // Restores the header with the last load state and scroll alpha that onPause reported.
        if (null != host)
            host.updateHeader(dataLoaded, scrollAlpha);
    }


    @Override
    public void onStop() {
        super.onStop();
        if (null != nativeAdManager && cityInfo != null) {
            // Pairs with onShown in onResume under the same condition.
            nativeAdManager.onHidden();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (DEBUG)
            Log.d("WeatherContentFragment", " onViewCreated");
    }

    /**
     * Fades the title five times faster than the app bar collapses. For example, offset -150 with
     * a range of 1000 gives 1 - 750/1000 = 0.25, and the value reaches 0 at a fifth of the range.
     */
    private void updateTitleAlpha(int verticalOffset, AppBarLayout appBarLayout) {
        //处理标题栏的Alpha
        scrollAlpha = 1 - Math.abs(verticalOffset) * 5 * 1f / (appBarLayout.getTotalScrollRange() * 1f);
        host.onScroll(scrollAlpha);
    }

    /**
     * After the skipped first call, it works only while the list is visible, shown and has an
     * on-screen rect. It takes the last visible position from the layout manager and sets the
     * reach flags, and an exception from any of this is caught and printed.
     */
    private void recordExposure(RecyclerView rv) {
        if (!exposureSkipped) {
            exposureSkipped = true;
            return;
        }
        if (rv != null) {
            if (rv.getVisibility() == View.VISIBLE && rv.isShown() && rv.getGlobalVisibleRect(new Rect())) {
                try {
                    int[] positions = new int[2];
                    RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                    // GridLayoutManager extends LinearLayoutManager, so grid managers take this
                    // first branch.
                    if (layoutManager instanceof LinearLayoutManager) {
                        positions = getVisiblePositions((LinearLayoutManager) layoutManager);
                    } else if (layoutManager instanceof GridLayoutManager) {
                        positions = getVisiblePositions((GridLayoutManager) layoutManager);
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        positions = getVisiblePositions((StaggeredGridLayoutManager) layoutManager);
                    }
                    // Other layout managers leave positions at {0, 0}, which sets no flag.
                    if (positions == null || positions.length < 2) {
                        return;
                    }
                    if (DEBUG) {
                        Log.i("WeatherContentFragment", "getVisibleViews range[1] = " + positions[1]);
                    }
                    // For example, a last visible position of 4 sets only reachedFourItems, and 5
                    // or more sets both.
                    if (!reachedFiveItems && positions[1] >= 5) {
                        reachedFiveItems = true;
                    }
                    if (!reachedFourItems && positions[1] >= 4) {
                        reachedFourItems = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lets onScrolled call recordExposure once. Nothing resets it, so it stays false for the rest
     * of the fragment's life.
     */
    private boolean scrollEnabled = true;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (host == null) {
            return;
        }
        if (verticalOffset >= -100 && verticalOffset <= 0) {
            host.onExpand();
            scrollAlpha = 1.0f;
            // List scrolling is on only near expansion, and is turned off in the fully collapsed
            // band.
            recyclerView.setScrollEnabled(true);
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            //完全折叠
            host.onCollapse();
            scrollAlpha = 0.0f;
            recyclerView.setScrollEnabled(false);
        } else {
            // 处理标题栏的Alpha
            updateTitleAlpha(verticalOffset, appBarLayout);
            // 处理icon的Alpha
            updateIconAlpha(verticalOffset, appBarLayout);
        }
    }


    @Override
    public void onMessage(String tag, Object data) {
        switch (tag) {
            case "MT_Located":
                if (DEBUG)
                    Log.d("WeatherContentFragment", " onMessage MsgType.MT_Located=");
                if (cityInfo == null && host != null) {
                    cityInfo = host.getCityInfo2();
                }
                if (cityInfo != null && cityInfo.getCityInfo() != null) {
                    if ("0".equals(cityInfo.getCityInfo().getId())) {
                        refreshByLocation(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onSuccess(WeatherResultBean bean, final String cityId, final int index) {
        // The flag is set before the visibility check, so a success while hidden still marks data
        // as loaded.
        dataLoaded = true;
        final long l = System.currentTimeMillis();
        final String signature;
        signature = cityInfo != null && cityInfo.getCityInfo() != null ? cityInfo.getCityInfo().getName() : "";
        final String code_today;
        if (bean != null && bean.getWeather() != null && bean.getWeather().getCurrent() != null) {
            code_today = bean.getWeather().getCurrent().getCode();
        } else {
            code_today = "-1";
        }
        if (DEBUG) {
            long code_coun = cityInfo.getCityInfo().getCode_coun();
            Log.d("WeatherContentFragment", "cityId = " + cityId + " call back");
            Log.d("WeatherContentFragment", "citycode_counId = " + code_coun);
        }
        // Without a host, the stored int under "key_red_packet_num" is reset to 0 instead.
        if (null != host) {
            host.onDataLoaded();
        } else {
            PrefsUtil.putInt(AppContext.getContext(), "sharepre_weather", "key_red_packet_num", 0);
        }
        if (cityInfo != null && bean != null && bean.getWeather() != null && bean.getWeather().getWarn() != null) {
            bean.getWeather().getWarn().size();
        }
        // Nothing below runs unless the fragment is attached, visible and its activity is alive.
        if (!isAdded() || getActivity().isFinishing() || getActivity().isDestroyed() || !isVisible()) {
            return;
        }
        if (host != null) {
            // An empty name is used when no city is set; shouldUpdate is consumed here.
            host.setWeatherData(bean, cityId, index, shouldUpdate, cityInfo == null ? "" : cityInfo.getCityInfo().getName());
            host.updateHeader(true, scrollAlpha);
            shouldUpdate = false;
        }
        // Without weather data nothing is saved or reported as a load.
        if (bean == null || bean.getWeather() == null) {
            return;
        }
        WeatherBean weatherBean = bean.getWeather();
        if (null == weatherBean && weatherBean.getCurrent() != null) return;
        if (weatherBean.getMinutely() != null && weatherBean.getMinutely().getProb() != null) {
            for (float prob : weatherBean.getMinutely().getProb()) {

            }
        }

        // Hands the bean to WeatherDataSaveTask on the disk IO thread; it reaches the adapter only
        // after the task posts back to the main thread.
        saveWeather(bean, cityId);

        // Reports the first load once, with the milliseconds since AnalyticsTracker.loadStartTime.
        if (AnalyticsTracker.loadPending) {
            AnalyticsTracker.loadPending = false;
            if (AnalyticsTracker.loadStartTime > 0) {
                AnalyticsTracker.report(String.valueOf(AnalyticsTracker.sceneId), System.currentTimeMillis() - AnalyticsTracker.loadStartTime);
            }
        }
        if (AnalyticsTracker.resultPending) {
            AnalyticsTracker.resultPending = false;
            if (WeatherMainActivity.startTime > 0) {
                // Same one-time result report as in onFailure, but with status "1" and an empty
                // message.
                AnalyticsTracker.report(String.valueOf(AnalyticsTracker.sceneId), "1", "", System.currentTimeMillis() - WeatherMainActivity.startTime);
            }
        }
    }



    @SuppressLint("RestrictedApi")
    private void saveWeather(final WeatherResultBean bean, final String cityId) {
        // The task reads fragment fields off the main thread and later posts its UI updates back
        // to the main thread.
        ArchTaskExecutor.getInstance().executeOnDiskIO(new WeatherDataSaveTask(this, bean, cityId));

    }

    /**
     * The host gets no header updates until this is called, and onDestroyView clears it again.
     */
    public void setHeaderCallback(WeatherHeaderCallback callback) {
        host = callback;
    }

    /**
     * 根据定位情况更新天气数据
     *
     * @param forceUpdate 是否强制更新
     */
    private void refreshByLocation(boolean forceUpdate) {
        if (host != null) {
            host.setCityInfo(null);
        }
        final LocationMgr.LocationInfo last = LocationMgr.getInstance().getLocationInfo();
        LocationMgr.LocationInfo point = last;
        if (DEBUG)
            Log.d("WeatherContentFragment", "refreshByLocation point.latitude =" + point.latitude + "point.longitude = " + point.longitude + " forceUpdate =" + forceUpdate + " point.adCode = " + point.adCode);
        if (point == null) {
            if (host != null) {
                host.setState(-1);
            }
            return;
        }
        if ((double) 0 == point.latitude && (double) 0 == point.longitude) {
            //坐标错误,显示加载失败
            if (host != null) {
                host.setState(-1);
            }
            LocationMgr.getInstance().restartLocate();
            return;
        }

        // 保存定位城市的code_coun
        if (point.adCode != null) {
            // Saved for WeatherDataSaveTask, which falls back to it when the city's code_coun is
            // 0.
            adCode = point.adCode;
        }

        System.currentTimeMillis();
        // A null, empty or non-numeric adCode is passed as 0.
        long code = 0;
        try {
            code = !TextUtils.isEmpty(point.adCode) ? Long.parseLong(point.adCode) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Longitude is passed before latitude; the parsed code and the location's city name go
        // with them.
        ModuleManager.getCityManager().fetchWeatherByLocation(point.longitude, point.latitude, this, forceUpdate, code, point.city);
    }

    /**
     * 请求天气数据
     */
    private void requestLocation() {
        // Non-forced variant used by initCity when no city is known.
        refreshByLocation(false);
    }

    /**
     * Fades icons linearly with collapse; for example, offset -300 with a range of 600 gives 1 -
     * 0.5 = 0.5.
     */
    private void updateIconAlpha(int verticalOffset, AppBarLayout appBarLayout) {
        /*
         * 注意使用 Math.abs 取绝对值，否则渐变范围会是负的
         * 1.0f 表示完全显示
         * 0.0f 表示看不见
         */

        float onAppBarLayoutScrollPercent = Math.abs(verticalOffset) * 1f / (appBarLayout.getTotalScrollRange() * 1f);
        if (DEBUG) {
            Log.d("WeatherContentFragment", appBarLayout.getTotalScrollRange() + "onOffsetChanged: " + verticalOffset + "   onAppBarLayoutScrollPercent" + onAppBarLayoutScrollPercent);
        }
        float iconAlpha = ((1f - onAppBarLayoutScrollPercent));
        host.onScrollProgress(iconAlpha);
    }

    /**
     * Calls recordExposure when scrolling stops, and once on the first scroll event. Because
     * recordExposure skips its first call, that first trigger only arms it. Nothing is added if
     * the list is not VISIBLE.
     */
    private void addScrollListener(RecyclerView rv) {
        if (rv != null && rv.getVisibility() == View.VISIBLE) {
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int currentState) {
                    if (DEBUG) {
                        Log.i("WeatherContentFragment", "onScrollStateChanged：--> recordViewShowCount = " + currentState);
                    }
                    //RecyclerView的滑动状态改变时
                    switch (currentState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // 滚动停止
                            recordExposure(recyclerView);
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            // 手指滑动，未离开屏幕
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            // 手指离开后，屏幕还在翻滚状态
                            break;
                    }
                }

                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);
                    if (scrollEnabled) {
                        recordExposure(rv);
                        scrollEnabled = false;
                    }
                }
            });

            // Replaces any previous recycler listener with one that does nothing.
            rv.setRecyclerListener(new RecyclerView.RecyclerListener() {
                @Override
                public void onViewRecycled(RecyclerView.ViewHolder holder) {
                }
            });
        }
    }

    /**
     * Returns {first, last} visible adapter positions, both -1 when nothing is visible.
     */
    private int[] getVisiblePositions(GridLayoutManager layoutManager) {
        int[] result = new int[2];
        result[0] = layoutManager.findFirstVisibleItemPosition();
        result[1] = layoutManager.findLastVisibleItemPosition();
        return result;
    }

    private int[] getVisiblePositions(LinearLayoutManager layoutManager) {
        int[] result = new int[2];
        result[0] = layoutManager.findFirstVisibleItemPosition();
        result[1] = layoutManager.findLastVisibleItemPosition();
        return result;
    }

    private int[] getVisiblePositions(StaggeredGridLayoutManager layoutManager) {
        // Staggered grids report one first and one last position per span; mergeRanges reduces
        // them to a single range.
        int[] firstResult = new int[layoutManager.getSpanCount()];
        int[] lastResult = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firstResult);
        layoutManager.findLastVisibleItemPositions(lastResult);
        return mergeRanges(firstResult, lastResult);
    }

    /**
     * Takes the smallest first and the largest last position; for example, firsts {3, 1} and lasts
     * {6, 8} give {1, 8}. Both arrays must hold at least one element.
     */
    private int[] mergeRanges(int[] firstResult, int[] lastResult) {
        int[] result = new int[2];
        int top = firstResult[0];
        int bottom = lastResult[0];
        for (int value : firstResult) {
            if (top > value) {
                top = value;
            }
        }
        for (int value : lastResult) {
            if (bottom < value) {
                bottom = value;
            }
        }
        result[0] = top;
        result[1] = bottom;
        return result;
    }

    /**
     * With a host, the city comes from host.getCityInfo2; without one, cityInfo keeps its previous
     * value. The method then fetches that city, or the location when there is no city.
     */
    private void initCity() {
        if (host == null) {
            Bundle args = getArguments();
            int position = 0;
            if (args != null)
                position = args.getInt("position");
        } else {
            cityInfo = host.getCityInfo2();
        }
        shouldUpdate = true;
        if (cityInfo != null) {
            queryCityWeather();
        } else {
            requestLocation();
        }
    }

    /**
     * Sets the header height before layout, from the cached WeatherUtil.headerHeight or from
     * screen height minus 195 dp. After layout it recomputes the height as root height minus 172
     * dp, caches that for later views and gives the host its difference from the background image
     * height. For example, a 1900 px root at density 3 gives 1900 - 516 = 1384.
     */
    private void adjustAppBarHeight() {
            if (rootView != null){
                int headerHeight;
                LinearLayout.LayoutParams p;
                if (WeatherUtil.headerHeight != 0) {
                    headerHeight = WeatherUtil.headerHeight;
                    p = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
                } else {
                    headerHeight = (int) (getResources().getDisplayMetrics().heightPixels -  DensityUtil.dpToPx(AppContext.getContext(), 195));
                    p = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
                }
                p.height = headerHeight;
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (DEBUG) Log.d("WeatherContentFragment", "changeAppLayoutHeight: view heightDp " + rootView.getHeight());
                        AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
                        WeatherUtil.headerHeight = rootView.getHeight() - DensityUtil.dpToPx(AppContext.getContext(), 172);
                        p.height = WeatherUtil.headerHeight;
                        if (null != host)
                        host.setMode(WeatherUtil.headerHeight - backgroundImage.getHeight());
                    }
                });
            }


    }

    /**
     * Adds spaceHeight below every item. The last adapter item gets no bottom space when the
     * adapter's hidden types include 18. The adapter must be a CardAdapter, because of the cast.
     */
    private static class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

        private int spaceHeight;

        public BottomSpaceDecoration(int spaceHeight) {
            this.spaceHeight = spaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, final View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = spaceHeight;
            int position = parent.getChildPosition(view);
            int pos = parent.getChildAdapterPosition(view);
            // This is the last adapter index, not the item count; for example, 5 items give 4.
            int itemCount = parent.getAdapter().getItemCount() - 1;
            List<Integer> hiddenCards = ((CardAdapter) parent.getAdapter()).getHiddenItemTypes();
            // 最后一个元素的底部间距
            if (pos == itemCount) {
                if (hiddenCards != null && hiddenCards.contains(18)) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, spaceHeight);
                }
            }
        }
    }

    /**
     * Gives the host the city and then fetches on a TaskRunner thread. cityInfo is checked again
     * inside the task because it can change before the task runs.
     */
    private void queryCityWeather() {
        if (host != null) {
            host.setCityInfo(cityInfo);
        }
        System.currentTimeMillis();
        TaskRunner.execute(new Callable<Object>() {
            @Override
            public Object call() {
                if (cityInfo != null) {
                    ModuleManager.getCityManager().fetchWeather(cityInfo.getCityInfo(), WeatherContentFragment2.this);
                }
                return null;
            }
        });
    }

}
