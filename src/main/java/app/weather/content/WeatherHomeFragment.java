/*
 * Hosts a weather home screen in which a ViewPager2 of cities sits under a header made of a
 * status-bar spacer, an action bar, icons and a warning badge, and that header is recoloured as
 * the content scrolls, expands or collapses. City and weather data arrive through the listener
 * callbacks this fragment overrides and through event-bus messages. Those inputs update the
 * location card holder, the pager adapter, the animation controller and the warning badge. Views
 * and presenters are bound in initViews from onViewCreated and released in onDestroy, which also
 * unregisters the page callback and the bus listener. Page selection keeps currentIndex in step
 * with the manager's selected city, and the header progress decides whether the host activity is
 * told the fragment is on its main tab.
 */
package app.weather.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity;
import org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity;
import org.brilaria.leblanc.weather.core.ui.warn.WeatherWarnActivity;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.view.CwIndicatorView;

import app.core.env.AppContext;
import app.prefs.PrefsUtil;
import app.ui.city.adapter.LegacyCityPagerAdapter;
import app.weather.animation.WeatherAnimationController;
import app.weather.bus.EventBus;
import app.weather.bus.MessageListener;
import app.weather.city.WeatherCityManager;
import app.weather.util.CityChangeNotifier;
import app.weather.util.AnalyticsTracker;
import app.weather.util.ColorUtils;
import app.weather.util.LayoutUtils;
import app.weather.util.ToastUtil;
import app.weather.util.PermissionUtil;
import app.weather.warn.CityCountProvider;
import ui.weather.locationcard.LocationCardHolder;
import weather.ui.callback.WeatherCallback;
import weather.ui.callback.WeatherHeaderCallback;

public class WeatherHomeFragment extends BaseFragment implements MessageListener, View.OnClickListener,
        WeatherHeaderCallback, WeatherCityManager.WeatherListener {

    /**
     * Holds the activity from onAttach until onDetach, and is null while the fragment is detached.
     */
    public static Activity sActivity;

    /**
     * Created once in initViews and reused if the view is rebuilt; onCitiesUpdated hands it the
     * city list.
     */
    public LegacyCityPagerAdapter pagerAdapter;

    public LocationCardHolder cardPresenter;
    /**
     * Created in initViews with this fragment as its listener, and onDestroy clears that listener
     * before dropping it. Callers check it for null because it is gone after onDestroy.
     */
    public WeatherCityManager dataPresenter;
    public WeatherCallback detailPresenter;

    public ViewPager2 contentPager;
    public View statusBarSpace;
    public View actionBarView;
    public View titleShadow;
    public ImageView thunderIcon;
    public TextView thunderTitle;
    public ImageView backgroundImage;
    public TextView coinText;
    public ImageView coinIcon;
    public ImageView settingIcon;
    public ImageView searchIcon;
    public ImageView locationIcon;
    public TextView locationText;
    public RelativeLayout warnContainer;
    public CwIndicatorView indicatorView;

    /**
     * Index of the selected city page, written by page selection and onCitiesUpdated and read by
     * getCityInfo2 and the location-failed message.
     */
    public int currentIndex = 0;
    public View rootView;
    public Activity activity;
    /**
     * City and region of the last weather applied in setWeatherData, which onClick passes to the
     * warning screen; before any data arrives that screen gets "-1" and null.
     */
    public String cityId = "-1";
    public String regionCode;
    public int whiteColor;
    public int blackColor;
    public int accentColor;
    public WeatherSubFragment subFragment;
    /**
     * Set by updateHeader(boolean, float), and the warning badge is shown only while it is true.
     */
    public boolean isCurrentPage;
    public boolean isMainTab;
    /**
     * True when the last weather given to showWarning carried at least one warning; onScroll and
     * onExpand read it.
     */
    public boolean hasWarning = false;

    /**
     * Keeps currentIndex, the manager's selected city and the card holder's current city in step
     * with the page the user lands on.
     */
    public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentIndex = position;
            if (dataPresenter != null) {
                dataPresenter.selectCity(position);
            }
            if (cardPresenter != null) {
                cardPresenter.updateCurrentCity(position);
            }
        }
    };

    /**
     * Opens the system details screen for this app so the user can grant a permission by hand. On
     * API 23 and up an empty permission array makes it return without acting, and below that level
     * the array is not consulted. Any exception from building or starting the intent, such as no
     * activity handling it, is swallowed.
     */
    public static void openAppSettings(Context context, @NonNull String[] permissions) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length == 0) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Registers a new CityCountProvider with AppContext each time it runs, and onViewCreated calls
     * it on every fresh view setup.
     */
    public static void initDependencies() {
        AppContext.register(new CityCountProvider());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        sActivity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the warning badge logs the click and opens the warning screen for the city
        // stored by setWeatherData.
        if (id == R.id.rv_weather_content_thunder_warn_container) {
            AnalyticsTracker.trackClick("weather_warning_icon");
            WeatherWarnActivity.launch(v.getContext(), cityId, regionCode);
        } else if (id == R.id.iv_home_setting) {
            AnalyticsTracker.trackClick("setting");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached, so a later onCreateView returns the same tree and the bound
        // fields stay valid.
        if (rootView == null) {
            rootView = inflateView(R.layout.leblanc_weather_cw_weather_report_main_frg);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The manager's listener is detached first so that no callback reaches this fragment while
        // the card holder and animation controller are being released.
        super.onDestroy();
        if (dataPresenter != null) {
            dataPresenter.setListener(null);
            dataPresenter = null;
        }
        if (cardPresenter != null) {
            cardPresenter.release();
            cardPresenter = null;
        }
        if (contentPager != null) {
            contentPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        if (detailPresenter != null) {
            detailPresenter.stop();
            detailPresenter = null;
        }
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        sActivity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (detailPresenter != null) {
            detailPresenter.pause();
        }
        // Tells the host activity the fragment is off its main tab while paused.
        updateMainTab(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Context context = getContext();
        // Request code 1 is the location request, and the location city is re-initialised whatever
        // the result.
        if (requestCode == 1) {
            if (dataPresenter != null) {
                dataPresenter.initLocationCity();
            }
            // Settings open only when three things hold: the first result is not granted (0 is
            // PERMISSION_GRANTED), the stored "should request" flag is false (it defaults to
            // true), and the system would show no rationale. A denial the dialog can no longer
            // reverse therefore sends the user to settings.
            if ((grantResults.length <= 0 || grantResults[0] != 0) &&
                    !PrefsUtil.getBoolean(getContext(), "sharepre_weather", "sp_key_should_location_request_permission_value", true) &&
                    !shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                openAppSettings(getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"});
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dataPresenter != null) {
            // Lets the manager do its launch-time work on every resume, then reports the stored
            // main-tab flag to the host activity.
            dataPresenter.initOnLaunch();
        }
        onVisibleChanged();
        updateMainTab(isMainTab);
    }

    /**
     * Empty hook called from onResume that subclasses may override.
     */
    public void onVisibleChanged() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On restore, initViews and initDependencies are skipped only when this instance has
        // already bound its views; otherwise listeners, bus registration and presenters are set up.
        if (savedInstanceState != null && contentPager != null) {
            return;
        }
        clearRootClickListener(view);
        initViews(view);
        initDependencies();
    }

    @Override
    public void onScroll(float alpha) {
        // Only the current page's badge follows the scroll alpha. It becomes visible when alpha
        // exceeds 0.1 and a warning is held, so 0.5 with a warning shows it and 0.05 hides it;
        // every other case, non-current pages included, ends in GONE.
        if (isCurrentPage) {
            warnContainer.setAlpha(alpha);
            if (alpha > 0.1 && hasWarning) {
                warnContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
        warnContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBackgroundSet(int i) {
        // Performs only lifecycle guards and does no further work.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity().isDestroyed()) {
            return;
        }
    }

    @Override
    public void onBackgroundChanged(int i, int i2) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity().isDestroyed()) {
            return;
        }
    }

    @Override
    public void onCitiesUpdated(int position, List<WeatherCityInfo> cities) {
        // The card holder gets the list even when the fragment is not attached, while the pager
        // adapter and page position change only while the activity is alive.
        currentIndex = position;
        if (cities != null && cities.size() > position) {
            cities.get(position);
        }
        if (cardPresenter != null) {
            cardPresenter.bindCityList(position, cities);
        }
        if (!isAdded() || getActivity().isFinishing()) {
            return;
        }
        if (getActivity().isDestroyed()) {
            return;
        }
        if (pagerAdapter != null) {
            pagerAdapter.setCities(cities);
        }
        if (contentPager != null) {
            // Passing false jumps straight to the page without a smooth-scroll animation.
            contentPager.setCurrentItem(position, false);
        }
    }

    /**
     * Binds views, colours and presenters for a fresh view and registers this fragment on the
     * event bus, a registration onDestroy undoes. The adapter and presenters are created only if
     * null, so a second run rebinds the views but keeps the existing instances.
     */
    public final void initViews(View rootView) {
        this.activity = (Activity) getContext();
        EventBus.getInstance().register(this);

        this.whiteColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_white);
        this.blackColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_black);
        this.accentColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_color_5366FF);

        statusBarSpace = rootView.findViewById(R.id.v_weather_main_view_status_height_space);
        actionBarView = rootView.findViewById(R.id.weather_header_action_bar);
        titleShadow = rootView.findViewById(R.id.v_title_shadow);
        thunderIcon = (ImageView) rootView.findViewById(R.id.iv_item_weather_content_thunder_icon);
        thunderTitle = (TextView) rootView.findViewById(R.id.iv_item_weather_content_thunder_title);
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_weather_background_container);
        indicatorView = (CwIndicatorView) rootView.findViewById(R.id.cw_indicator_view);

        contentPager = (ViewPager2) rootView.findViewById(R.id.vp_weather_content_container);

        coinText = (TextView) rootView.findViewById(R.id.tv_home_coin);
        coinIcon = (ImageView) rootView.findViewById(R.id.iv_home_coin);

        settingIcon = (ImageView) rootView.findViewById(R.id.iv_home_setting);
        searchIcon = (ImageView) rootView.findViewById(R.id.cw_serach_imv);
        locationIcon = (ImageView) rootView.findViewById(R.id.cw_location_imv);
        locationText = (TextView) rootView.findViewById(R.id.cw_location_txv);
        warnContainer = (RelativeLayout) rootView.findViewById(R.id.rv_weather_content_thunder_warn_container);
        // The badge starts hidden until showWarning finds a warning.
        warnContainer.setVisibility(View.GONE);

        // Here getBackgroundRes returns -1, which means no background image; subclasses can return
        // a drawable id.
        if (getBackgroundRes() != -1) {
            backgroundImage.setImageResource(getBackgroundRes());
        }
        if (pagerAdapter == null) {
            pagerAdapter = new LegacyCityPagerAdapter(this);
        }
        contentPager.setAdapter(pagerAdapter);
        contentPager.registerOnPageChangeCallback(pageChangeListener);

        if (cardPresenter == null) {
            cardPresenter = new LocationCardHolder(this, (ViewGroup) getRootContainer());
        }
        if (dataPresenter == null) {
            dataPresenter = new WeatherCityManager(getContext());
            dataPresenter.setListener(this);
        }
        if (detailPresenter == null) {
            detailPresenter = new WeatherAnimationController(getRootContainer());
        }
        // The spacer takes the height of the status bar
        int statusHeight = LayoutUtils.getStatusBarHeight(getContext());
        // A width of -1 is MATCH_PARENT.
        statusBarSpace.setLayoutParams(new ConstraintLayout.LayoutParams(-1, statusHeight));
        // Listeners are attached last, once warnContainer and settingIcon have been looked up.
        setClickListeners();
    }

    @Override
    public void onMessage(String action, Object obj) {
        // Maps the bus action string to a code, and only codes 3 (located) and 4 (location failed)
        // lead to work.
        int actionType;
        switch (action) {
            case "MT_System" -> actionType = 0;
            case "MT_AddCity" -> actionType = 1;
            case "MT_RemoveCity" -> actionType = 2;
            case "MT_Located" -> actionType = 3;
            case "MT_Location_Failed" -> actionType = 4;
            case "WeatherFifthFragment" -> actionType = 5;
            case "WeatherAirFragment" -> actionType = 6;
            default -> actionType = -1;
        }
        // After a successful location fix the manager makes sure a location city exists, but only
        // while the fragment is attached.
        if (actionType == 3) {
            if (!isAdded()) {
                return;
            }
            if (dataPresenter != null) {
                dataPresenter.ensureLocationCity();
                return;
            }
            return;
        }
        // A location failure is handled only while the first page is shown, since
        // refreshLocatedCity inspects only the first city.
        if (actionType == 4) {
            if (currentIndex == 0) {
                refreshLocatedCity();
                return;
            }
            return;
        }
        if (actionType == 5 || actionType == 6) {
            if (obj instanceof WeatherCityInfo) {
                WeatherCityInfo cityInfo = (WeatherCityInfo) obj;
            }
        }
    }

    @Override
    public void setCityInfo(WeatherCityInfo city) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity().isDestroyed()) {
            return;
        }
        // A new city stops the running weather animation before the card holder shows that city.
        if (detailPresenter != null) {
            detailPresenter.stop();
        }
        if (cardPresenter != null) {
            cardPresenter.updateCityInfo(city);
        }
    }

    /**
     * Shows or hides the warning badge for the given weather. Only the first warning is shown, and
     * its code must start with at least four digits because both two-digit slices are parsed as
     * integers.
     */
    public void showWarning(WeatherBean weather) {
        if (weather != null && weather.getWarn() != null && weather.getWarn().size() > 0) {
            hasWarning = true;
            // The first two digits of the code give the warning type, the next two its level
            String code = weather.getWarn().get(0).getCode();
            // For example, the code "0302" gives 3 here and 2 on the next line. Each value is used
            // minus one, so the icon and title use index 2 and the tint uses background index 1.
            int warningLevel = Integer.valueOf(code.substring(0, 2)).intValue();
            int bgIndex = Integer.valueOf(code.substring(2, 4)).intValue();

            thunderIcon.setColorFilter(ContextCompat.getColor(AppContext.getContext(), WeatherUtil.getWeatherWarnBg(bgIndex - 1)),
                    PorterDuff.Mode.SRC_ATOP);
            thunderIcon.setImageResource(WeatherUtil.getWeatherWarningIcon(warningLevel - 1));
            thunderTitle.setText(WeatherUtil.getWeatherWarn(AppContext.getContext(), warningLevel - 1));
            AnalyticsTracker.trackShow("weather_warning");
            // The badge is shown only for the current page; other pages keep it hidden, though
            // hasWarning stays true for later onScroll calls.
            if (isCurrentPage) {
                warnContainer.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            hasWarning = false;
        }
        warnContainer.setVisibility(View.GONE);
    }

    @Override
    public void onWeatherUpdated(WeatherResultBean result) {
        if (detailPresenter != null) {
            detailPresenter.update(result);
        }
    }

    /**
     * Applies fresh weather to the card holder and the manager, then stores cityId and regionCode
     * and refreshes the badge. Those last steps are skipped when the manager is gone, so the
     * warning click target keeps its older values.
     */
    @Override
    public void setWeatherData(WeatherResultBean weather, String cityId, int position, boolean isLocated, String regionCode) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity().isDestroyed()) {
            return;
        }
        weather.getWeather();
        if (cardPresenter != null) {
            cardPresenter.onLocationSuccess(weather, position);
        }
        if (dataPresenter != null) {
            dataPresenter.applyWeather(weather);
            dataPresenter.updateWeather(cityId, weather);
            WeatherBean weatherBean = weather.getWeather();
            this.cityId = cityId;
            this.regionCode = regionCode;
            showWarning(weatherBean);
        }
    }

    /**
     * Records the flag and forwards it to the host only when that host is a WeatherMainActivity.
     */
    public final void updateMainTab(boolean mainTab) {
        this.isMainTab = mainTab;
        if (getActivity() != null && (getActivity() instanceof WeatherMainActivity)) {
            ((WeatherMainActivity) getActivity()).onFragmentVisibilityChanged(mainTab);
        }
    }

    /**
     * Receives whether this page is current and the header alpha; the flag must be stored before
     * onScroll, which reads it.
     */
    @Override
    public void updateHeader(boolean isCurrentPage, float alpha) {
        this.isCurrentPage = isCurrentPage;
        onScroll(alpha);
    }

    @Override
    public int getCurrentState() {
        return 0;
    }

    /**
     * Returns -1 for no background image, and can be overridden to supply one.
     */
    public int getBackgroundRes() {
        return -1;
    }

    @Override
    public void onScrollProgress(float progress) {
        if (contentPager != null) {
            // Swiping between cities is allowed only when progress is exactly 0.
            contentPager.setUserInputEnabled(progress == 0.0f);
        }
        // Pushes progress away from the 0.3 threshold and clamps it to the range 0 to 1. So 0.5
        // becomes 0.8, 0.8 becomes 1.1 and is clamped to 1.0, 0.2 becomes -0.1 and is clamped to
        // 0.0, and 0 stays 0.
        float threshold = 0.3f;
        float progress2 = progress > 0.3 ? progress + threshold : progress - threshold;
        if (progress2 > 1.0f) {
            progress2 = 1.0f;
        } else if (progress2 < 0.0f) {
            progress2 = 0.0f;
        }
        updateHeader(progress2);
    }

    /**
     * Removes any click listener from the content root container.
     */
    public final void clearRootClickListener(View rootView) {
        rootView.findViewById(R.id.cl_weather_content_root_view_container).setOnClickListener(null);
    }

    /**
     * Drives the header from a progress between 0 and 1. The shadow shows only at exactly 0, the
     * bar and spacer get white with factor 1 - progress (0.25 gives 0.75), and only progress 0
     * reports the main tab. An exception while updating the views is swallowed and skips the
     * remaining steps in the block.
     */
    public final void updateHeader(float progress) {
        if (progress == 0.0f) {
            titleShadow.setVisibility(View.VISIBLE);
        } else {
            titleShadow.setVisibility(View.GONE);
        }
        // The header background fades out as the progress grows
        int color = ContextCompat.getColor(AppContext.getContext(), R.color.leblanc_weather_white);
        int alpha = ColorUtils.applyAlpha(color, 1.0f - progress);
        try {
            if (actionBarView != null) {
                actionBarView.setBackgroundColor(alpha);
            }
            if (statusBarSpace != null) {
                statusBarSpace.setBackgroundColor(alpha);
            }
            // Any non-zero progress, 1 included, reports the fragment as off its main tab.
            if (progress == 1.0f || progress != 0.0f) {
                updateMainTab(false);
            } else {
                updateMainTab(true);
            }
            indicatorView.setImage(progress);
            updateTextColors(progress);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackgroundColorChanged(int errorCode) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity().isDestroyed()) {
            return;
        }
    }

    /**
     * One fraction drives both blends, so the search icon, setting icon and location text move
     * between black and white together, while the location icon moves between the accent colour
     * and white. The setting icon is tinted only while it is visible.
     */
    public final void updateTextColors(float alpha) {
        int blended = ColorUtils.blendColors(alpha, this.blackColor, this.whiteColor);
        searchIcon.setColorFilter(blended, PorterDuff.Mode.SRC_ATOP);
        if (settingIcon.getVisibility() == View.VISIBLE) {
            settingIcon.setColorFilter(blended, PorterDuff.Mode.SRC_ATOP);
        }
        locationText.setTextColor(blended);
        int locationBlended = ColorUtils.blendColors(alpha, this.accentColor, this.whiteColor);
        locationIcon.setColorFilter(locationBlended, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onLoadingStarted() {
        // A sub-fragment is created only when none exists or the existing one is not attached.
        Fragment fragment = subFragment;
        if (fragment == null || !fragment.isAdded()) {
            subFragment = CityChangeNotifier.createSubFragment(getActivity());
        }
    }

    @Override
    public void setState(int errorCode) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity().isDestroyed()) {
            return;
        }
        // A failed refresh clears the manager's weather unless the code is 1012. The card holder
        // and the animation are told in every case that passes the lifecycle guard.
        if (dataPresenter != null && errorCode != 1012) {
            dataPresenter.applyWeather(null);
        }
        if (cardPresenter != null) {
            cardPresenter.onRefreshFailed();
        }
        if (detailPresenter != null) {
            detailPresenter.stop();
        }
    }

    @Override
    public void onExpand() {
        // In the expanded state swiping and the animation resume, and the header is driven at full
        // progress 1.0.
        if (contentPager != null) {
            contentPager.setUserInputEnabled(true);
        }
        if (detailPresenter != null) {
            detailPresenter.resume();
        }
        // onScroll(1.0f) below sets the same visibility again for the current page.
        warnContainer.setVisibility((this.isCurrentPage && this.hasWarning) ? View.VISIBLE : View.GONE);
        onScroll(1.0f);
        indicatorView.setImage(1.0f);
        updateTextColors(1.0f);
        updateHeader(1.0f);
    }

    @Override
    public void setMode(int mode) {
    }

    /**
     * Mirrors onExpand for the collapsed state: the animation pauses, swiping turns off and the
     * badge is hidden. The header is driven to 0, which shows the shadow and reports the main tab.
     */
    @Override
    public void onCollapse() {
        if (detailPresenter != null) {
            detailPresenter.pause();
        }
        if (contentPager != null) {
            contentPager.setUserInputEnabled(false);
        }
        warnContainer.setVisibility(View.GONE);
        indicatorView.setImage(0.0f);
        onScroll(0.0f);
        updateTextColors(0.0f);
        updateHeader(0.0f);
    }

    @Override
    public void onCitiesReady() {
        // Opens the city search screen.
        CitySearchActivity.start(getContext());
    }

    @Override
    public void onLoadingFinished() {
        // Asks the user to turn on location and opens the system location settings.
        ToastUtil.show(R.string.leblanc_weather_cw_enable_location_settings);
        PermissionUtil.openLocationSettings(getActivity());
    }

    /**
     * Returns the city to show. While the static locationRequested flag is set, it returns the
     * manager's selected city and clears the flag; if that city is null the flag stays set and
     * null is returned, and with no manager the flag is cleared. Otherwise it returns the city at
     * currentIndex when the list is long enough, or null.
     */
    @Override
    public WeatherCityInfo getCityInfo2() {
        if (WeatherCityManager.locationRequested) {
            if (dataPresenter == null) {
                WeatherCityManager.locationRequested = false;
                return null;
            }
            WeatherCityInfo cityInfo = dataPresenter.getSelectedCity();
            if (cityInfo != null) {
                WeatherCityManager.locationRequested = false;
                return cityInfo;
            }
        } else if (dataPresenter != null && dataPresenter.getCityInfos() != null && dataPresenter.getCityInfos().size() > currentIndex) {
            return dataPresenter.getCityInfos().get(currentIndex);
        }
        return null;
    }

    public final void setClickListeners() {
        warnContainer.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
    }

    /**
     * Handles a location failure while the activity is alive. If the first city's inner info has
     * id "0", the card holder shows the failure. The manager's weather is cleared whenever the
     * manager exists.
     */
    public final void refreshLocatedCity() {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity().isDestroyed()) {
                return;
            }
            if (cardPresenter != null && dataPresenter != null && dataPresenter.getCityInfos() != null && dataPresenter.getCityInfos().size() > 0) {
                WeatherCityInfo city = dataPresenter.getCityInfos().get(0);
                if (city.getCityInfo() != null && "0".equals(city.getCityInfo().getId())) {
                    cardPresenter.onLocationFailed();
                }
            }
            if (dataPresenter != null) {
                dataPresenter.applyWeather(null);
            }
        }
    }
}
