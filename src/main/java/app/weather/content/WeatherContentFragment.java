/*
 * Shows one city's weather as a collapsing app bar above a list of weather cards, and keeps a
 * header controller (contentController) in step with it. onCreateView builds and wires the view
 * tree, and onDestroyView takes it apart again. onResume schedules loadWeather, which fetches
 * weather through ModuleManager's city manager either for the controller's city or for the device
 * location, with this fragment as the callback. onSuccess and onFailure pass the result to the
 * controller; on success, updateCityCodeAsync looks up the city on the disk IO thread and then
 * binds the card presenter and the adapter on the main thread. App bar offsets become expand,
 * collapse and progress calls on the controller, and the scroll listeners latch flags once the
 * list has shown positions 4 and 5.
 */
package app.weather.content;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import org.brilaria.leblanc.weather.core.app.location.db.CloudWeatherDataBase;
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

import app.weather.util.AnalyticsTracker;
import app.weather.bus.EventBus;
import app.weather.bus.MessageListener;
import app.weather.card.TodayWeatherCard;
import app.weather.ui.forecast.CardAdapter;
import app.weather.forecast.ForecastViewHolder;
import app.weather.city.ModuleManager;
import app.location.LocationMgr;
import app.prefs.PrefsUtil;
import weather.ui.callback.WeatherHeaderCallback;
import app.weather.util.DensityUtil;
import app.core.env.AppContext;

/**
 * Receives three kinds of callbacks: EventBus messages (onMessage), app bar offsets
 * (onOffsetChanged) and fetch results (onSuccess/onFailure). They all share cityInfo, dataLoaded
 * and appBarOffset.
 */
public class WeatherContentFragment extends BaseFragment implements MessageListener, AppBarLayout.OnOffsetChangedListener, IDataSource.InnerGetWeatherCallback {
    public static final Boolean DEBUG = false;
    /**
     * Set to 1.0 when the app bar is expanded and to 0.0 when it is collapsed; in between it holds
     * the value from updateAppBarOffset. onPause and onResume pass it to updateHeader.
     */
    public float appBarOffset;
    /**
     * May be null, so every use is guarded except inside updateAppBarOffset and onAppBarScrolled,
     * which onOffsetChanged calls only after its own null check. onDestroyView casts it to
     * WeatherMainFragment.
     */
    public WeatherHeaderCallback contentController;
    public CoordinatorLayout coordinatorLayout;
    public CardAdapter weatherAdapter;
    public WeatherCityInfo cityInfo;
    /**
     * loadWeather sets this to true, and onSuccess passes it to setWeatherData and then clears it,
     * so only the first result after a load counts as a refresh.
     */
    public boolean needsRefresh;
    /**
     * Reset to true in each onCreateView; the shown code reads it only in a debug log.
     */
    public boolean preloadNativeAd = true;
    /**
     * Holds the last non-null adCode seen by refreshByLocation. updateCityCodeAsync parses it when
     * the city's code_coun is 0.
     */
    public String adCode = "";
    /**
     * Looked up from the database at most once per view in updateCityCodeAsync, then reused until
     * onDestroyView clears it.
     */
    public City currentCity = null;
    /**
     * Built once from the first rootView and not cleared in onDestroyView. It is shown and hidden
     * in onResume/onStop only while cityInfo is set.
     */
    public TodayWeatherCard adPresenter;
    public AppBarLayout appBarLayout;
    public ImageView backgroundImage;
    public CollapsingToolbarLayout collapsingToolbar;
    public SpacingItemDecoration spacingItem;
    public View rootView;

    public WeatherRecycleView recyclerView;
    /**
     * On every scroll state change, checks whether the last adapter item is laid out, has scrolled
     * above the list top and is tagged "webtag". If so, it snaps to that item and disables
     * scrolling on the layout manager; only the card click listener set in onCreateView turns
     * scrolling back on.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            MyLinearLayoutManager layoutManager = (MyLinearLayoutManager) recyclerView.getLayoutManager();
            boolean mIsLinearLayoutManager = layoutManager instanceof LinearLayoutManager;
            if (mIsLinearLayoutManager) {
                // 获取最后一个item的位置
                int lastItem = 0;
                // With an empty adapter, lastItem stays 0, so position 0 is checked instead.
                if (recyclerView.getAdapter().getItemCount() > 0) {
                    lastItem = recyclerView.getAdapter().getItemCount() - 1;
                }
                View lastVisibleItemView = layoutManager.findViewByPosition(lastItem);
                //最后一个item为网页时，不能完全滑动到顶部
                if (lastVisibleItemView != null && lastVisibleItemView.getTop() < 0 && "webtag".equals(lastVisibleItemView.getTag())) {
                    getRecyclerView().scrollToPosition(lastItem);
                    layoutManager.setScrollEnabled(false);
                }
            }

            // 判断滑动停止
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            // 最后一个可见view的位置
            int lastItemPosition = 0;
            // 第一个可见view的位置
            int firstItemPosition = 0;
            if (mIsLinearLayoutManager) {
                lastItemPosition = layoutManager.findLastVisibleItemPosition();
                firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            }
        }
    };

    /**
     * Lets only the first onScrolled call reach trackVisibleViews. Nothing in this class sets it
     * back to true, so a recreated view does not get another first-scroll record.
     */
    public boolean mScrollRegisterEnable = true;
    /**
     * Latched by trackVisibleViews once the last visible position reaches 5, and reset in
     * onCreateView.
     */
    public boolean reachedFiveItems = false;
    /**
     * Latched once the last visible position reaches 4, and reset in onCreateView.
     */
    public boolean reachedFourItems = false;
    /**
     * The first trackVisibleViews call only sets this flag and returns without recording.
     */
    public boolean skipFirstRecord = false;

    public static Boolean isDebug() {
        return DEBUG;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration happens on every view creation, but unregistration only in onDestroy.
        EventBus.getInstance().register(this);
        if (DEBUG) {
            Log.d("WeatherContentFragment", " onCreateView");
        }
        // Tracking flags restart for each new view.
        skipFirstRecord = false;
        reachedFourItems = false;
        preloadNativeAd = true;
        reachedFiveItems = false;
        // The view tree is built and wired once per view; onDestroyView drops it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.leblanc_weather_fragment_weather_content, container, false);
            // If the root is not a CoordinatorLayout, coordinatorLayout stays null and
            // onDestroyView empties rootView instead.
            View result = rootView.findViewById(R.id.cl_weather_content_rootView);
            if (result instanceof CoordinatorLayout) {
                coordinatorLayout = (CoordinatorLayout) result;
            }
            recyclerView = rootView.findViewById(R.id.weather_content_bottom_rv);
            appBarLayout = rootView.findViewById(R.id.abl_app_bar_layout);
            backgroundImage = rootView.findViewById(R.id.iv_weather_bg);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setScrollable(true);
            if (spacingItem == null) {
                // Every card gets a bottom gap of 10 dp, converted to pixels.
                spacingItem = new SpacingItemDecoration(DensityUtil.dpToPx(AppContext.getContext(), 10));
            }
            recyclerView.addItemDecoration(spacingItem);
            appBarLayout.addOnOffsetChangedListener(this);
            if (weatherAdapter == null) {
                weatherAdapter = new CardAdapter();
            }
            recyclerView.setAdapter(weatherAdapter);
            collapsingToolbar = rootView.findViewById(R.id.ctl_appbar_inner_container);
            // Must run after collapsingToolbar is found, because updateAppBarHeight writes into
            // its layout params.
            updateAppBarHeight();
            if (adPresenter == null) {
                adPresenter = new TodayWeatherCard(rootView);
            }
            recyclerView.setOnClickListener(null);
            recyclerView.addOnScrollListener(scrollListener);
            // Adds a second scroll listener, for visibility tracking, next to scrollListener.
            attachRecyclerListeners(recyclerView);
            // The click undoes the scroll lock set by scrollListener and brings the list back to
            // the first card.
            weatherAdapter.setOnCardClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    linearLayoutManager.setScrollEnabled(true);
                    getRecyclerView().smoothScrollToPosition(0);
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Sizes the collapsing toolbar in two passes. First it uses the static
     * WeatherUtil.contentHeight cached by an earlier run or, if that is 0, the screen height minus
     * 195 dp. For example, on a 2000 px screen where 195 dp converts to 585 px, the height is
     * 1415. After layout, it recomputes the height from the real root height minus 172 dp and
     * caches it for later fragments.
     */
    public final void updateAppBarHeight() {
        if (rootView != null) {
            int heightPx;
            AppBarLayout.LayoutParams params = null;
            if (WeatherUtil.contentHeight != 0) {
                heightPx = WeatherUtil.contentHeight;
                params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            } else {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                heightPx = (int) (dm.heightPixels - DensityUtil.dpToPx(AppContext.getContext(), 195));
                params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            }
            // Only the height is changed here; the posted runnable overwrites it once the real
            // root height is known.
            params.height = heightPx;

            // post defers the work until after layout, so getRootView().getHeight() returns the
            // measured height instead of 0.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (isDebug()) {
                        Log.d("WeatherContentFragment", "changeAppLayoutHeight: view heightDp " + getRootView().getHeight());
                    }
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) getCollapsingToolbar().getLayoutParams();
                    // The value is stored in a static, so the next fragment takes the first branch
                    // above and starts from this measured height.
                    WeatherUtil.contentHeight = getRootView().getHeight() - DensityUtil.dpToPx(AppContext.getContext(), 172);
                    params.height = WeatherUtil.contentHeight;
                    if (getContentController() != null) {
                        //内容高度与背景图高度之差
                        getContentController().setMode(WeatherUtil.contentHeight - getBackgroundImage().getHeight());
                    }
                }
            });
        }
    }

    /**
     * Releases ForecastViewHolders that are on screen or pooled, detaches every listener this
     * class added, empties the view tree and removes this fragment from the controller's child
     * fragment manager. rootView is nulled last, so the next onCreateView builds a fresh tree.
     */
    @Override
    public void onDestroyView() {
        //获取第一条可见的位置
        if (this.recyclerView != null) {
            RecyclerView.LayoutManager manager = this.recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                int fTmp = layoutManager.findFirstVisibleItemPosition();
                int lTmp = layoutManager.findLastVisibleItemPosition();
                // With nothing laid out, both positions are RecyclerView.NO_POSITION. The loop
                // then checks only -1, which finds no holder.
                for (int i = fTmp; i <= lTmp; i++) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
                    if (viewHolder instanceof ForecastViewHolder) {
                        ((ForecastViewHolder) viewHolder).release();
                    }
                }
                // Shrinking the view cache to 0 moves cached holders into the recycled pool, so
                // the pool reads below can reach them.
                this.recyclerView.setItemViewCacheSize(0);
                RecyclerView.RecycledViewPool viewPool = this.recyclerView.getRecycledViewPool();
                //仅对两种类型的缓存view进行回收操作
                RecyclerView.ViewHolder expressAdViewHolder = viewPool.getRecycledView(13);
                if (expressAdViewHolder instanceof ForecastViewHolder) {
                    ((ForecastViewHolder) expressAdViewHolder).release();
                }

                RecyclerView.ViewHolder uiTemplate1ChannelViewHolder = viewPool.getRecycledView(15);
                if (uiTemplate1ChannelViewHolder instanceof ForecastViewHolder) {
                    ((ForecastViewHolder) uiTemplate1ChannelViewHolder).release();
                }
            }
        }

        if (this.appBarLayout != null) {
            this.appBarLayout.removeOnOffsetChangedListener(this);
            this.appBarLayout = null;
        }
        if (this.recyclerView != null) {

            if (this.spacingItem != null) {
                this.recyclerView.removeItemDecoration(this.spacingItem);
                this.spacingItem = null;
            }
            this.recyclerView.removeOnScrollListener(scrollListener);
            // Empties the list's whole parent, removing its sibling views as well as the list.
            ViewGroup rootView = (ViewGroup) this.recyclerView.getParent();
            if (rootView != null) {
                rootView.removeAllViews();
            }
            this.recyclerView = null;
        }

        if (coordinatorLayout != null) {
            // Calls the detach hook directly before removing the layout from its container.
            coordinatorLayout.onDetachedFromWindow();
            ViewGroup rootContainer = (ViewGroup) coordinatorLayout.getParent();
            if (rootContainer != null) {
                rootContainer.removeView(coordinatorLayout);
            }
            coordinatorLayout = null;
        } else {
            ((ViewGroup) rootView).removeAllViews();
        }

        // contentController must be a WeatherMainFragment here; otherwise the cast throws.
        if (contentController != null) {
            ((WeatherMainFragment) contentController).getChildFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
            contentController = null;
        }
        if (weatherAdapter != null) {
            weatherAdapter.setOnCardClickListener(null);
        }

        // Clearing the cached City makes the next updateCityCodeAsync query the database again.
        if (currentCity != null) {
            currentCity = null;
        }

        // The emptied view tree is dropped, so a new view is built and wired again.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (contentController != null) {
            // While paused, the header is always told that data is not loaded.
            contentController.updateHeader(false, appBarOffset);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors the cityInfo condition in onResume, so onHidden only follows a possible onShown.
        if (adPresenter != null && cityInfo != null) {
            adPresenter.onHidden();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // recyclerView must already exist, so this relies on onCreateView running before onResume.
        // loadWeather runs 300 ms later on the main thread.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadWeather();
            }
        }, 300);
        if (DEBUG) {
            Log.d("WeatherContentFragment", " onResume isPreloadNativeAd= " + preloadNativeAd);
        }

        //将城市信息发送给其他页面
        if (cityInfo != null) {
            // Sends the current city to the listeners keyed by these two names.
            EventBus.getInstance().post("WeatherAirFragment", cityInfo);
            EventBus.getInstance().post("WeatherFifthFragment", cityInfo);
        }
        if (adPresenter != null && cityInfo != null) {
            adPresenter.onShown();
        }
        if (contentController != null) {
            // Unlike onPause, this reports the real dataLoaded from the last onSuccess or
            // onFailure.
            contentController.updateHeader(dataLoaded, appBarOffset);
        }
    }

    public void setContentController(WeatherHeaderCallback controller) {
        contentController = controller;
    }

    /**
     * The controller receives the city synchronously, while the fetch runs on TaskRunner. The
     * callback is this fragment, so the result arrives in onSuccess or onFailure.
     */
    public final void updateWeather() {
        if (contentController != null) {
            contentController.setCityInfo(cityInfo);
        }
        long startTime = System.currentTimeMillis();
        TaskRunner.execute(new Callable<Object>() {
            @Override
            public Object call() {
                // cityInfo is read again when the task runs, so a city cleared in the meantime
                // skips the fetch.
                if (getCityInfo() != null) {
                    ModuleManager.getCityManager().fetchWeather(getCityInfo().getCityInfo(),
                            WeatherContentFragment.this);
                }
                return null;
            }
        });
    }

    public final void updateWeatherByLocation() {
        // false means the fetch is not marked as following a fresh location fix.
        refreshByLocation(false);
    }

    /**
     * Clears the controller's city, then validates the last known location. With no location, or
     * with latitude and longitude both 0, it sets state -1 and returns without fetching; in the
     * zero case it also restarts location. Otherwise it fetches by coordinates, with isLocate
     * passed through as the force flag.
     */
    public final void refreshByLocation(boolean isLocate) {
        if (contentController != null) {
            contentController.setCityInfo(null);
        }
        LocationMgr.LocationInfo point = LocationMgr.getInstance().getLocationInfo();
        if (DEBUG) {
            Log.d("WeatherContentFragment", "refreshByLocation point.latitude =" + point.latitude + "point.longitude = " + point.longitude + " forceUpdate =" + isLocate + " point.adCode = " + point.adCode);
        }
        if (point == null) {
            if (contentController != null) {
                contentController.setState(-1);
            }
            return;
        }
        if (point.latitude == 0f && point.longitude == 0f) {
            if (contentController != null) {
                contentController.setState(-1);
            }
            LocationMgr.getInstance().restartLocate();
            return;
        }
        // A null adCode keeps the value from the previous location.
        if (point.adCode != null) {
            adCode = point.adCode;
        }
        long startTime = System.currentTimeMillis();

        // An empty or non-numeric adCode is sent as 0.
        long code = 0;
        try {
            code = TextUtils.isEmpty(point.adCode) ? 0 : Long.parseLong(point.adCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ModuleManager.getCityManager().fetchWeatherByLocation(point.longitude, point.latitude, this,
                isLocate, code, point.city);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (DEBUG) {
            Log.d("WeatherContentFragment", " onViewCreated");
        }
    }

    /**
     * appbar 偏移的缩放比例
     */
    public final void updateAppBarOffset(int verticalOffset, AppBarLayout appBarLayout) {
        // Scales the offset five times faster than the linear progress. With a total scroll range
        // of 1000 and an offset of -150, the value is 1 - 0.75 = 0.25; at an offset of -200 it
        // reaches 0.
        appBarOffset = (5 * Math.abs(verticalOffset) * 1.0f / (appBarLayout.getTotalScrollRange() * 1.0f));
        appBarOffset = 1 - appBarOffset;
        contentController.onScroll(appBarOffset);
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and goes down to -totalScrollRange when
     * it is collapsed. An offset from -100 to 0 counts as expanded and re-enables list scrolling.
     * A full collapse disables list scrolling. Offsets in between only update appBarOffset and the
     * progress, leaving scrollability as it was.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (contentController == null) {
            return;
        }
        if (verticalOffset >= -100 && verticalOffset <= 0) {
            contentController.onExpand();
            appBarOffset = 1.0f;
            recyclerView.setScrollable(true);
        } else {
            if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                //在appBar滑动区域和不处于收起状态的时候才去获取缩放比例
                updateAppBarOffset(verticalOffset, appBarLayout);
                onAppBarScrolled(verticalOffset, appBarLayout);
            } else {
                // 如果已经完成收起，调用相关方法
                contentController.onCollapse();
                appBarOffset = 0.0f;
                recyclerView.setScrollable(false);
            }
        }
    }


    @Override
    public void onMessage(String type, Object data) {
        switch (type) {
            // Refreshes by location only for the city whose id is "0".
            case "MT_Located": {
                if (DEBUG) {
                    Log.d("WeatherContentFragment", " onMessage MsgType.MT_Located=");
                }
                // The controller's city is used only when this fragment has none yet.
                if (cityInfo == null && contentController != null) {
                    cityInfo = contentController.getCityInfo2();
                }
                if (cityInfo != null && cityInfo.getCityInfo() != null && "0".equals(cityInfo.getCityInfo().getId())) {
                    refreshByLocation(true);
                }
            }
        }
    }

    //传递scroll进度
    public final void onAppBarScrolled(int i, AppBarLayout appBarLayout) {
        // With a range of 1000 and an offset of -250, percent is 0.25 and the controller gets a
        // progress of 0.75.
        float percent = Math.abs(i) * 1.0f / (appBarLayout.getTotalScrollRange() * 1.0f);
        if (DEBUG) {
            Log.d("WeatherContentFragment", appBarLayout.getTotalScrollRange() + "onOffsetChanged: " + i + "   onAppBarLayoutScrollPercent" + percent);
        }
        float progress = 1 - percent;
        contentController.onScrollProgress(progress);
    }

    /**
     * dataLoaded and the controller's onDataLoaded are updated before the lifecycle checks, so a
     * later onResume still reports the load. The header, the card presenter and the adapter are
     * only updated while the fragment is added, its activity is alive and it is visible.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onSuccess(WeatherResultBean result, String json, int type) {
        dataLoaded = true;
        long startTime = System.currentTimeMillis();
        if (cityInfo != null && cityInfo.getCityInfo() != null) {
            String cityName = cityInfo.getCityInfo().getName();
        }
        if (result != null && result.getWeather() != null && result.getWeather().getCurrent() != null) {
            String code = result.getWeather().getCurrent().getCode();
        }
        if (DEBUG) {
            long cityId =cityInfo.getCityInfo().getCode_coun();
            Log.d("WeatherContentFragment", "cityId = " + json + " call back");
            Log.d("WeatherContentFragment", "citycode_counId = " + cityId);
        }
        if (contentController != null) {
            contentController.onDataLoaded();
        } else {
            // Without a controller, the stored count under "key_red_packet_num" is reset to 0.
            PrefsUtil.putInt(AppContext.getContext(), "sharepre_weather", "key_red_packet_num", 0);
        }
        if (cityInfo != null && result != null && result.getWeather() != null && result.getWeather().getWarn() != null) {
            // 命中了预警
            int warnCount = result.getWeather().getWarn().size();
        }

        // isAdded is checked first, so getActivity() is non-null by the time isFinishing and
        // isDestroyed are called.
        if (!isAdded() || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (!isVisible()) {
            return;
        }
        if (contentController != null) {
            // An empty name is passed when no city is set.
            contentController.setWeatherData(result, json, type, needsRefresh, cityInfo == null ? "" : cityInfo.getCityInfo().getName());
            contentController.updateHeader(dataLoaded, appBarOffset);
            needsRefresh = false;
        }
        // The card presenter, the adapter and the analytics below are reached only when the result
        // carries weather data.
        if (result == null || result.getWeather() == null) {
            return;
        }
        WeatherBean bean = result.getWeather();
        if (bean == null && bean.getCurrent() != null) {
            return;
        }
        if (bean.getMinutely() != null && bean.getMinutely().getProb() != null) {
            for (float p : bean.getMinutely().getProb()) {
            }
        }
        updateCityCodeAsync(result, json);

        // The pending flag is cleared before the start time is checked, so a load is tracked at
        // most once per flag even without a start time.
        if (AnalyticsTracker.pendingLoadTrack) {
            AnalyticsTracker.pendingLoadTrack = false;
            if (AnalyticsTracker.loadStartTime > 0) {
                long duration = System.currentTimeMillis() - AnalyticsTracker.loadStartTime;
                AnalyticsTracker.trackLoadTime(String.valueOf(AnalyticsTracker.cityTrackId), duration);
            }
        }
        // Passes "1" here, where onFailure passes "0" with the error message.
        if (AnalyticsTracker.pendingLocateTrack) {
            AnalyticsTracker.pendingLocateTrack = false;
            if (WeatherMainActivity.startTime > 0) {
                long locateTime = System.currentTimeMillis() - WeatherMainActivity.startTime;
                AnalyticsTracker.trackFailure(String.valueOf(AnalyticsTracker.cityTrackId), "1", "", locateTime);
            }
        }


    }

    /**
     * On the disk IO thread, it takes the city's code_coun or, when that is 0, the parsed adCode.
     * It then looks up a City by that code once per view, writes the City's code_city (or 0) into
     * the result and binds the presenter on the main thread. The adapter update is posted
     * separately and runs even when there is no presenter. For example, code_coun 0 with adCode
     * "310000" looks up 310000.
     */
    @SuppressLint("RestrictedApi")
    public final void updateCityCodeAsync(WeatherResultBean result, final String json) {
        ArchTaskExecutor.getInstance().executeOnDiskIO(new Runnable() {
            @Override
            public void run() {
                if (adPresenter != null && getCityInfo() != null) {
                    long adcode = getCityInfo().getCityInfo().getCode_coun();

                    if (adcode == 0 && !TextUtils.isEmpty(adCode)) {
                        try {
                            adcode = Long.parseLong(adCode);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    long aCode = 0;
                    if (getCurrentCity() == null) {
                        try {
                            setCurrentCity(CloudWeatherDataBase.getInstance().getSearchCityDao().getCityByAdCode(adcode));
                        } catch (Exception e) {
                            // Database errors are swallowed, leaving currentCity null, so the city
                            // code written below is 0.
                            e.printStackTrace();
                        }
                    }
                    if (getCurrentCity() != null) {
                        aCode = getCurrentCity().getCode_city();
                    }
                    // This write happens before either main-thread post, so both the presenter and
                    // the adapter see the city code.
                    result.getWeather().setCityCode(aCode);
                    if (isDebug())
                        Log.d("WeatherContentFragment", "onSuccess: cityCode : " + aCode);
                    if (isDebug())
                        Log.d("WeatherContentFragment", "onSuccess: code_coun : " + adcode);
                    ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // getCityInfo() is read again when this runs on the main thread, not
                            // when it was posted.
                            adPresenter.bind(result, json, getCityInfo().getCityInfo().getName());
                        }
                    });
                }

                ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // This post is queued after the presenter's, so on the main thread the
                        // adapter is updated after the presenter is bound.
                        if (weatherAdapter != null && getCityInfo() != null) {
                            weatherAdapter.setWeatherData(result, json, getCityInfo().getCityInfo().getName());
                        }
                    }
                });
            }
        });
    }

    /**
     * Marks data as not loaded, then applies the same lifecycle and visibility guard as onSuccess.
     * The controller gets the error code as its state, and the header is shown as not loaded.
     */
    @Override
    public void onFailure(ServerException e) {
        dataLoaded = false;
        long startTime = System.currentTimeMillis();
        if (cityInfo != null && cityInfo.getCityInfo() != null) {
            String cityName = cityInfo.getCityInfo().getName();
        }
        if (!isAdded() || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (!isVisible()) {
            return;
        }
        if (contentController != null) {
            contentController.setState(e.getCode());
            contentController.updateHeader(false, appBarOffset);
        }
        // Code 1012 stops after the header update, leaving the adapter data and the locate
        // tracking untouched.
        if (e.getCode() == 1012) {
            return;
        }
        if (weatherAdapter != null && cityInfo != null) {
            // A null result clears the cards; the city id is passed in the json argument.
            weatherAdapter.setWeatherData(null, cityInfo.getCityInfo().getId(), cityInfo.getCityInfo().getName());
        }
        if (AnalyticsTracker.pendingLocateTrack) {
            AnalyticsTracker.pendingLocateTrack = false;
            if (WeatherMainActivity.startTime > 0) {
                long locateTime = System.currentTimeMillis() - WeatherMainActivity.startTime;
                // An empty error message is reported as "server no error".
                AnalyticsTracker.trackFailure(String.valueOf(AnalyticsTracker.cityTrackId), "0", TextUtils.isEmpty(e.getMessage()) ? "server no error" : e.getMessage(), locateTime);
            }
        }


    }

    /**
     * With a controller, cityInfo is replaced by the controller's city each time; without one, the
     * previous cityInfo is kept. A null city falls back to a location fetch, and needsRefresh
     * marks the coming result as a refresh.
     */
    public final void loadWeather() {
        if (contentController == null) {
            final Bundle bundle = getArguments();
            if (bundle != null) {
                int id = bundle.getInt("position");
            }
        } else {
            cityInfo = contentController.getCityInfo2();
        }
        needsRefresh = true;

        if (cityInfo != null) {
            updateWeather();
        } else {
            updateWeatherByLocation();
        }
    }

    private WeatherCityInfo getCityInfo() {
        return cityInfo;
    }

    public City getCurrentCity() {
        return currentCity;
    }

    private void setCurrentCity(City currentCity) {
        this.currentCity = currentCity;
    }

    public ImageView getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * true after onSuccess and false after onFailure; onResume reads it to tell the header whether
     * data is loaded.
     */
    public boolean dataLoaded = false;

    public WeatherRecycleView getRecyclerView() {
        return recyclerView;
    }

    public View getRootView() {
        return rootView;
    }

    public WeatherHeaderCallback getContentController() {
        return contentController;
    }

    public CollapsingToolbarLayout getCollapsingToolbar() {
        return collapsingToolbar;
    }

    /**
     * Gives each card a bottom gap of spacing pixels, leaving the other sides at 0. The last
     * adapter item keeps the gap unless the adapter's hidden types include 18, in which case it
     * gets none. With 5 items, index 4 is the last. The adapter must be a CardAdapter, or the cast
     * throws.
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = spacing;
            int pos = parent.getChildPosition(view);
            int index = parent.getChildAdapterPosition(view);
            int count = parent.getAdapter().getItemCount() - 1;
            List<Integer> noShowList = ((CardAdapter) parent.getAdapter()).getHiddenItemTypes();
            if (index == count) {
                if (noShowList == null || !noShowList.contains(18)) {
                    outRect.set(0, 0, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Records how far down the list has been seen. It skips the first call, and then counts only
     * when the list is visible, shown and at least partly on screen. The last visible position
     * from the layout manager latches the reachedFourItems and reachedFiveItems flags.
     */
    public final void trackVisibleViews(RecyclerView rv) {
        // 首次调用时跳过
        if (!skipFirstRecord) {
            skipFirstRecord = true;
            return;
        }
        if (rv !=null && rv.getVisibility() == View.VISIBLE && rv.isShown() && rv.getGlobalVisibleRect(new Rect())) {
            try {
                // A layout manager of none of the three kinds keeps {0, 0}, which latches no flag.
                int[] visibleRange = new int[2];
                RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    visibleRange = getVisibleRange((LinearLayoutManager) layoutManager);
                } else if (layoutManager instanceof GridLayoutManager) {
                    visibleRange = getVisibleRange((GridLayoutManager) layoutManager);
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    visibleRange = getVisibleRange((StaggeredGridLayoutManager) layoutManager);
                }

                if (visibleRange == null || visibleRange.length < 2) {
                    return;
                }
                if (DEBUG) {
                    Log.i("WeatherContentFragment", "getVisibleViews range[1] = " + visibleRange[1]);

                }
                // A last visible position of 5 or more sets both flags; a position of exactly 4
                // sets only reachedFourItems.
                if (!reachedFiveItems && visibleRange[1] >= 5) {
                    reachedFiveItems = true;
                }

                if (!reachedFourItems && visibleRange[1] >= 4) {
                    reachedFourItems = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取网格布局显示的item区间 [firstVisibleItemPosition, lastVisibleItemPosition]
     */
    public final int[] getVisibleRange(GridLayoutManager layoutManager) {
        // Returns {first, last} as reported by the layout manager; both are NO_POSITION when
        // nothing is laid out.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        return new int[]{firstVisibleItemPosition, lastVisibleItemPosition};
    }

    /**
     * 获取线性布局显示的item区间 [firstVisibleItemPosition, lastVisibleItemPosition]
     */
    public final int[] getVisibleRange(LinearLayoutManager layoutManager) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        return new int[]{firstVisibleItemPosition, lastVisibleItemPosition};
    }

    /**
     * 获取瀑布流显示的item区间
     */
    public final int[] getVisibleRange(StaggeredGridLayoutManager layoutManager) {
        // A staggered grid reports one first and one last position per span, so both arrays are
        // sized to the span count before they are merged.
        int[] firstVisibleItemPositions = new int[layoutManager.getSpanCount()];
        int[] lastVisibleItemPositions = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
        layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
        return mergeRanges(firstVisibleItemPositions, lastVisibleItemPositions);
    }

    /**
     * 合并多个区间，获取整体的最小值和最大值区间
     */
    public final int[] mergeRanges(int[] firstVisibleItemPositions, int[] lastVisibleItemPositions) {
        // Both arrays must have at least one element, because index 0 is the starting value.
        int firstVisibleItemPosition = firstVisibleItemPositions[0];
        int lastVisibleItemPosition = lastVisibleItemPositions[0];

        for (int i = 1; i < firstVisibleItemPositions.length; i++) {
            if (firstVisibleItemPosition > firstVisibleItemPositions[i]) {
                firstVisibleItemPosition = firstVisibleItemPositions[i];
            }
        }
        for (int i = 1; i < lastVisibleItemPositions.length; i++) {
            if (lastVisibleItemPosition < lastVisibleItemPositions[i]) {
                lastVisibleItemPosition = lastVisibleItemPositions[i];
            }
        }
        // For firsts {3, 2} and lasts {7, 9}, the merged range is {2, 9}.
        return new int[]{firstVisibleItemPosition, lastVisibleItemPosition};
    }

    /**
     * The listeners are added only if the list is visible when this runs. An idle scroll state
     * triggers a record, and the first onScrolled triggers one more through mScrollRegisterEnable.
     */
    public final void attachRecyclerListeners(RecyclerView rv) {
        if (rv != null && rv.getVisibility() == View.VISIBLE) {

            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int index) {
                    if (isDebug()) {
                        Log.i("WeatherContentFragment", "onScrollStateChanged：--> recordViewShowCount = " + index);
                    }
                    if (index == RecyclerView.SCROLL_STATE_IDLE) {
                        trackVisibleViews(rv);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (mScrollRegisterEnable) {
                        trackVisibleViews(rv);
                        mScrollRegisterEnable = false;
                    }
                }
            });
            // The recycler listener set here does nothing when a view is recycled.
            rv.setRecyclerListener(new RecyclerView.RecyclerListener() {
                @Override
                public void onViewRecycled(RecyclerView.ViewHolder holder) {
                }
            });
        }
    }
}
