/*
 * Runs the main weather screen: a ViewPager2 of saved cities, a header with today's temperature,
 * range, date and 24-hour forecast, and a muted video preview that plays alongside spoken weather.
 * onViewCreated binds views and creates the pager adapter, location card holder and
 * WeatherCityManager. onResume asks the manager to start up, and its onCitiesUpdated callback
 * fills the pager and calls updateCurrentCity. That either fetches the selected city's weather on
 * TaskRunner or requests weather by location. Results arrive in onSuccess and setWeatherData,
 * which fill the header and build a fresh VoicePlayer. Shared state is currentPage,
 * currentCityInfo, the media and voice players, and the static hostActivity.
 */
package app.weather.content;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.ui.air.WeatherAirActivity;
import org.brilaria.leblanc.weather.core.ui.city.fifth.WeatherFifthDetailActivity;
import org.brilaria.leblanc.weather.core.ui.city.manager.CityManagerActivity;
import org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity;
import org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.view.CwIndicatorView;
import org.brilaria.leblanc.weather.core.view.WeatherForecastLayout;

import tasks.TaskRunner;

import com.bumptech.glide.Glide;
import app.prefs.PrefsUtil;
import app.core.env.AppContext;
import app.weather.bus.EventBus;
import app.weather.bus.MessageListener;
import app.weather.city.ModuleManager;
import app.weather.city.WeatherCityManager;
import app.location.LocationMgr.LocationInfo;
import app.location.LocationMgr;
import weather.ui.callback.WeatherHeaderCallback;
import app.weather.util.AnalyticsTracker;
import app.weather.util.ColorUtil;
import app.weather.util.DateUtil;
import app.weather.util.ToastUtil;
import app.weather.util.PermissionUtil;
import app.weather.warn.CityCountProvider;
import app.ui.city.adapter.CityPagerAdapter;
import ui.weather.locationcard.LocationCardHolder;
import app.weather.util.CityChangeNotifier;
import voice.control.util.VoiceDownloader;
import app.weather.voice.VoicePlayer;

public class WeatherMainFragment extends BaseFragment implements MessageListener, View.OnClickListener, WeatherHeaderCallback, WeatherCityManager.WeatherListener, IDataSource.InnerGetWeatherCallback, VoicePlayer.Listener {
    /**
     * Message types matched in onMessage; the fragment receives them only after bindViews
     * registers it with EventBus.
     */
    private static final String MT_Located = "MT_Located";
    private static final String MT_Location_Failed = "MT_Location_Failed";
    /**
     * Index into weatherManager.getCityInfos(). getCityInfo2 reads it, and it is updated by swipes
     * and by onCityListChanged.
     */
    public int currentPage = 0;
    public TextView weatherStatusText;
    public TextView temperatureText;
    public TextView titleText;
    public TextView descText;
    public ViewPager2 viewPager;
    public TextView cityNameText;

    /**
     * Receives the hourly list from each onSuccess result.
     */
    public WeatherForecastLayout forecastLayout;
    /**
     * Created once in bindViews with this fragment as listener, and detached and nulled in
     * onDestroy so no callbacks reach a destroyed fragment.
     */
    public WeatherCityManager weatherManager;
    /**
     * Built over the content view in bindViews and released in onDestroy; most calls into it are
     * skipped while it is null.
     */
    public LocationCardHolder weatherPresenter;
    public CityPagerAdapter pagerAdapter;
    public ImageView dayWeatherIcon;

    /**
     * Replaced on every onSuccess, enabled in onResume, and disabled in onPause, onStop and
     * onDestroy.
     */
    public VoicePlayer voicePlayer;
    public View rootView;
    public ImageView settingButton;
    public View featureView;
    public View qualityView;
    public View calendarView;
    /**
     * Taken from getCityInfo2 in updateCurrentCity and onSuccess. While it is null, the detail and
     * air-quality taps do nothing and updateCurrentCity falls back to a location-based request.
     */
    public WeatherCityInfo currentCityInfo;
    /**
     * The dark and light colours are the two ends that updateTextColor blends between as the
     * header collapses.
     */
    public int textColorLight;
    public int textColorDark;
    /**
     * Last value given to setFragmentVisible; onResume sends it to the host again.
     */
    public boolean isFragmentVisible;
    /**
     * Set to this fragment in bindViews. A non-null value also tells onViewCreated that views were
     * already bound on this instance, and lets updateCurrentCity resolve the city.
     */
    public WeatherHeaderCallback cityProvider;
    public CwIndicatorView indicatorView;
    /**
     * Rebuilt by each setupVideo call, which releases the previous player first.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Opened once from the assets in initVideoPreview and passed again to setupVideo on each voice
     * tap that re-prepares the video.
     */
    public AssetFileDescriptor videoFd;
    /**
     * Stays null until the SurfaceView reports its surface in surfaceCreated.
     */
    public SurfaceHolder surfaceHolder;
    public ImageView previewImage;
    /**
     * Set true when the player finishes preparing and false in pauseVideo. onClick uses it to
     * choose between re-preparing the video and toggling voice loading.
     */
    public boolean isVoicePlaying;
    /**
     * Set only by a voice tap, so onPrepared starts voice loading for tap-triggered prepares and
     * not for the initial one from initVideoPreview.
     */
    public boolean playWhenReady;
    public WeatherSubFragment fragment;
    public MainActionListener mainListener;
    public Activity contextActivity;

    /**
     * Static reference set in onAttach and cleared in onDetach, so it holds only while some
     * instance is attached.
     */
    public static Activity hostActivity;

    /**
     * Adds a new CityCountProvider each time it runs; onViewCreated calls it on every non-restored
     * view creation.
     */
    public static void initDataSource() {
        AppContext.register(new CityCountProvider());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so this fragment must be hosted by an Activity.
        hostActivity = (Activity) context;
        // The downloader is given the application context rather than the activity.
        VoiceDownloader.getInstance(context.getApplicationContext()).start();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_home_setting) {
            AnalyticsTracker.trackEvent("setting");
        } else if (view.getId() == R.id.view_voice_weather) {
            // Before the video has prepared, or after pauseVideo, a tap re-prepares the video and
            // leaves playWhenReady set so onPrepared starts the voice. Otherwise the tap stops a
            // running voice download, or starts one.
            if (!isVoicePlaying) {
                try {
                    playWhenReady = true;
                    // Reuses the descriptor of the shipped asset opened in initVideoPreview.
                    setupVideo(videoFd);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                if (voicePlayer != null) {
                    if (voicePlayer.isDownloading()) {
                        voicePlayer.stop();
                    } else {
                        voicePlayer.loadVoices();
                    }
                }
            }
        } else if (view.getId() == R.id.view_feature_weather) {
            // The detail screens need a selected city, so the tap is ignored until currentCityInfo
            // is set.
            if (currentCityInfo == null) {
                return;
            }
            Intent intent = new Intent(getContext(), WeatherFifthDetailActivity.class);
            // The extra key is the same string that onMessage matches for these screens.
            intent.putExtra("WeatherFifthFragment", currentCityInfo);
            startActivity(intent);
        } else if (view.getId() == R.id.view_weather_quality) {
            if (currentCityInfo == null) {
                return;
            }
            Intent intent = new Intent(getContext(), WeatherAirActivity.class);
            intent.putExtra("WeatherAirFragment", currentCityInfo);
            startActivity(intent);
        } else if (view.getId() == R.id.view_weather_calendar) {
            if (mainListener != null) {
                mainListener.onCalendarClick();
            }
        } else if (view.getId() == R.id.iv_main_setting) {
            if (mainListener != null) {
                mainListener.onSettingClick();
            }
        } else if (view.getId() == R.id.iv_city_search) {
            Intent intent = new Intent(this.getContext(), CityManagerActivity.class);
            startActivity(intent);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The view hierarchy is inflated once and cached, so a later onCreateView returns the same
        // root with its bound views.
        if (rootView == null) {
            rootView = inflateLayout(R.layout.leblanc_weather_cw_weather_main_frg);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (weatherManager != null) {
            weatherManager.setListener(null);
            weatherManager = null;
        }
        if (weatherPresenter != null) {
            weatherPresenter.release();
            weatherPresenter = null;
        }
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.setEnabled(false);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    @Override
    public void onFailure(ServerException serverException) {

    }

    @Override
    public void onPause() {
        super.onPause();
        setFragmentVisible(false);

        if (voicePlayer != null) {
            voicePlayer.setEnabled(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        getContext();
        // Request code 1 is the location request. The location city is initialised again whatever
        // the result, and a grant needs nothing more.
        switch (requestCode) {
            case 1: {
                if (weatherManager != null) {
                    weatherManager.initLocationCity();
                }
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    // On denial, the app settings page opens only when the stored preference is
                    // false and the system will no longer show a rationale. That is the case where
                    // the dialog cannot be shown again.
                    boolean shouldRequest = PrefsUtil.getBoolean(getContext(), "sharepre_weather",
                            "sp_key_should_location_request_permission_value",
                            true);
                    if (!shouldRequest && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        String[] permissionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                        openAppSettings(getActivity(), permissionList);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (weatherManager != null) {
            weatherManager.initOnLaunch();
        }
        setFragmentVisible(isFragmentVisible);
        if (voicePlayer != null) {
            voicePlayer.setEnabled(true);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (voicePlayer != null) {
            voicePlayer.setEnabled(false);
            voicePlayer.stop();
        }
        if (mediaPlayer != null) {
            pauseVideo();
        }
    }

    @Override
    public void onSuccess(WeatherResultBean weatherResultBean, String cityName, int code) {
        float weatherTempMax = weatherResultBean.getWeather().getCurrent().getMax();
        float weatherTempMin = weatherResultBean.getWeather().getCurrent().getMin();
        String weatherStatus = weatherResultBean.getWeather().getCurrent().getDailyDesc();
        int currentTemp = (int) weatherResultBean.getWeather().getCurrent().getTemp();
        String weatherWithRange = weatherStatus + "  |  " + (int) weatherTempMin + "°~" + (int) weatherTempMax + "°";
        temperatureText.setText(currentTemp + "°");
        weatherStatusText.setText(weatherWithRange);
        // Each result builds a new VoicePlayer with the latest weather, replacing the field's
        // previous player, which is stopped first.
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.setEnabled(false);
        }
        voicePlayer = new VoicePlayer(getActivity(), weatherResultBean.getWeather());
        voicePlayer.setListener(this);

        dayWeatherIcon.setImageResource(WeatherUtil.getWhiteWeatherIcon(weatherResultBean.getWeather().getCurrent().getCode()));
        // getCityInfo2 may clear WeatherCityManager.locationRequested here, so later calls fall
        // back to the page-indexed city.
        currentCityInfo = cityProvider.getCityInfo2();
        if (currentCityInfo != null) {
            String localCity = currentCityInfo.getCityInfo().getName();
            cityNameText.setText(localCity);
        }
        forecastLayout.setHour24WthBean(weatherResultBean.getWeather().getHour24_wth());

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // With no saved state the full setup runs. Status bar spacing comes first, and bindViews
        // sets cityProvider before initVideoPreview uses rootView and the click handler.
        super.onViewCreated(view, savedInstanceState);
        // On restore from saved state with views already bound on this instance, status bar
        // sizing, view binding, data source registration and video setup are all skipped.
        if (savedInstanceState != null && cityProvider != null) {
            return;
        }
        setupStatusBarSpace(view);
        bindViews(view);
        initDataSource();
        initVideoPreview();
    }

    @Override
    public void onScroll(float v) {

    }

    @Override
    public void onBackgroundSet(int i) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
    }

    @Override
    public void onBackgroundChanged(int i, int i2) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
    }

    @Override
    public void onCitiesUpdated(int position, List<WeatherCityInfo> cities) {
        currentPage = position;
        if (cities != null && cities.size() > position) {
            WeatherCityInfo selected = cities.get(position);
        }
        if (weatherPresenter != null) {
            weatherPresenter.bindCityList(position, cities);
        }
        if (isAdded() && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (pagerAdapter != null) {
                pagerAdapter.setCities(cities);
            }
            if (viewPager != null) {
                // The jump has no animation, and updateCurrentCity then reads the city at the new
                // currentPage.
                viewPager.setCurrentItem(position, false);
            }
            updateCurrentCity();
        }
    }

    /**
     * Builds a fresh muted player over the asset's byte range and prepares it asynchronously.
     * Playback does not start here; onPlaybackStart starts it once voice begins. setDataSource can
     * throw IOException to the caller.
     */
    public final void setupVideo(AssetFileDescriptor assetFileDescriptor) throws IOException {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
        // Both channels are silenced; the audible part is the VoicePlayer.
        mediaPlayer.setVolume(0, 0);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Returning false lets MediaPlayer go on to its completion listener, and none is
                // set on this player.
                return false;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Marks the pair as active as soon as preparation ends, before any frame is shown.
                isVoicePlaying = true;
                if (playWhenReady) {
                    playWhenReady = false;
                    if (voicePlayer != null) {
                        if (voicePlayer.isDownloading()) {
                            voicePlayer.stop();
                        } else {
                            voicePlayer.loadVoices();
                        }
                    }
                }
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Hide the still preview once the first video frame is drawn
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    previewImage.setVisibility(View.GONE);
                }

                // Returning true reports every info event as handled.
                return true;
            }
        });
        // On the first call from initVideoPreview the surface does not exist yet, so surfaceHolder
        // is null and surfaceCreated attaches it. A later call from a voice tap attaches the stored one.
        mediaPlayer.setDisplay(surfaceHolder);
        mediaPlayer.prepareAsync();
    }

    /**
     * Registers with EventBus, reads colours, sets cityProvider, finds views, then wires the
     * pager, presenter and manager, and finally fills the date header and click listeners.
     */
    public final void bindViews(View rootView) {
        contextActivity = (Activity) getContext();
        EventBus.getDefault().register(this);
        textColorLight = ContextCompat.getColor(getContext(), R.color.leblanc_weather_white);
        textColorDark = ContextCompat.getColor(getContext(), R.color.leblanc_weather_black);
        ContextCompat.getColor(getContext(), R.color.leblanc_weather_color_5366FF);
        cityProvider = this;

        viewPager = rootView.findViewById(R.id.vp_weather_content_container);
        weatherStatusText = rootView.findViewById(R.id.tv_days_weather_status);
        temperatureText = rootView.findViewById(R.id.tv_today_temperature);
        titleText = rootView.findViewById(R.id.tv_days_weather_title);
        descText = rootView.findViewById(R.id.tv_days_weather_desc);
        cityNameText = rootView.findViewById(R.id.tv_city_name);
        forecastLayout = rootView.findViewById(R.id.forecast_layout);
        featureView = rootView.findViewById(R.id.view_feature_weather);
        qualityView = rootView.findViewById(R.id.view_weather_quality);
        calendarView = rootView.findViewById(R.id.view_weather_calendar);
        settingButton = rootView.findViewById(R.id.iv_main_setting);
        dayWeatherIcon = rootView.findViewById(R.id.iv_day_weather);
        indicatorView = rootView.findViewById(R.id.cw_indicator_view);


        // The adapter survives view recreation on the same instance but is attached to each new
        // pager. The presenter and manager below are likewise created only once.
        if (pagerAdapter == null) {
            pagerAdapter = new CityPagerAdapter(this);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        if (weatherPresenter == null) {
            weatherPresenter = new LocationCardHolder(this, (ViewGroup) getContentView());
        }
        if (weatherManager == null) {
            weatherManager = new WeatherCityManager(getContext());
            weatherManager.setListener(this);
        }

        String currentDate = DateUtil.HELPER.getTodayString();
        String currentDesc = DateUtil.HELPER.getWeekday(new Date());
        titleText.setText(currentDate);
        descText.setText(currentDesc);

        bindClickListeners();
    }

    @Override
    public void onMessage(String str, Object o) {
        switch (str) {
            case MT_Located: {
                if (!isAdded()) {
                    return;
                }
                if (weatherManager != null) {
                    weatherManager.ensureLocationCity();
                }
                break;
            }
            case MT_Location_Failed:
                if (currentPage == 0) {
                    checkLocationCity();
                }
                break;
            case "WeatherFifthFragment":
            case "WeatherAirFragment": {
                if (o instanceof WeatherCityInfo) {
                    WeatherCityInfo cityInfo = (WeatherCityInfo) o;
                }
                break;
            }
        }
    }

    @Override
    public void setCityInfo(WeatherCityInfo weatherCityInfo) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (weatherPresenter != null) {
                weatherPresenter.updateCityInfo(weatherCityInfo);
            }
        }
    }

    /**
     * Records the warning event through trackOnce when the result carries at least one warning.
     */
    public void trackWarning(WeatherBean weatherBean) {
        if (weatherBean != null) {
            if (weatherBean.getWarn() != null && weatherBean.getWarn().size() > 0) {
                AnalyticsTracker.trackOnce("weather_warning");
            }
        }
    }

    @Override
    public void onWeatherUpdated(WeatherResultBean weatherResultBean) {

    }

    @Override
    public void setWeatherData(WeatherResultBean weatherResultBean, String cityName, int cityId, boolean isLocated, String adCode) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            weatherResultBean.getWeather();
            if (weatherPresenter != null) {
                weatherPresenter.onLocationSuccess(weatherResultBean, cityId);
            }
            if (weatherManager != null) {
                weatherManager.applyWeather(weatherResultBean);
                weatherManager.updateWeather(cityName, weatherResultBean);
                trackWarning(weatherResultBean.getWeather());
            }
        }
    }

    /**
     * When the first saved city's id is the string "0", the presenter shows a location failure.
     * Whenever the activity is alive, the manager is also given a null weather result.
     */
    public final void checkLocationCity() {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (weatherPresenter != null && weatherManager != null && weatherManager.getCityInfos() != null && weatherManager.getCityInfos().size() > 0) {
                if (weatherManager.getCityInfos().get(0).getCityInfo() != null) {
                    if ("0".equals(weatherManager.getCityInfos().get(0).getCityInfo().getId())) {
                        weatherPresenter.onLocationFailed();
                    }
                }
            }
            if (weatherManager != null) {
                weatherManager.applyWeather(null);
            }
        }
    }

    /**
     * Only a WeatherMainActivity host is told of the change; the flag is stored for any host.
     */
    public final void setFragmentVisible(boolean visible) {
        this.isFragmentVisible = visible;
        if (getActivity() != null) {
            if (getActivity() instanceof WeatherMainActivity) {
                ((WeatherMainActivity) getActivity()).onFragmentVisibilityChanged(visible);
            }
        }
    }

    /**
     * A swipe updates currentPage, then the manager's selection and the presenter. It does not
     * fetch weather itself.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            if (weatherManager != null) {
                weatherManager.selectCity(position);
            }
            if (weatherPresenter != null) {
                weatherPresenter.updateCurrentCity(position);
            }
        }
    };

    @Override
    public void updateHeader(boolean value, float offset) {
        onScroll(offset);
    }

    @Override
    public int getCurrentState() {
        return 0;
    }

    /**
     * Swiping between cities is allowed only at progress exactly 0. Values are pushed 0.3 away
     * from the middle and clamped. For example, 0.5 gives 0.8, 0.9 gives 1.0, and 0.3 or 0.2 give
     * 0, so only values between 0.3 and 0.7 give a partial header state.
     */
    @Override
    public void onScrollProgress(float progress) {
        if (viewPager != null) {
            viewPager.setUserInputEnabled(progress == 0f);
        }
        // Push the progress away from the middle, then clamp it to [0, 1]
        float linearProgress = progress > 0.3 ? progress + 0.3f : progress - 0.3f;
        linearProgress = linearProgress > 1.0f ? 1.0f : (linearProgress < .0f ? .0f : linearProgress);
        updateHeader(linearProgress);
    }

    /**
     * Sizes the spacer view to the status bar height so the content starts below it.
     */
    public final void setupStatusBarSpace(View view) {
        view.findViewById(R.id.cl_weather_content_root_view_container).setOnClickListener(null);
        View statusView = view.findViewById(R.id.test);
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = getStatusBarHeight(getContext());
        statusView.setLayoutParams(params);
    }

    /**
     * Clears the presenter's city, then fetches by the last known location. A missing location or
     * one at exactly 0,0 counts as no fix: the state becomes -1, and for 0,0 locating restarts.
     */
    public final void requestWeather(boolean isCurrentCity) {
        if (cityProvider != null) {
            cityProvider.setCityInfo(null);
        }
        LocationInfo info = LocationMgr.getInstance().getLocationInfo();
        if (info == null) {
            if (cityProvider != null) {
                cityProvider.setState(-1);
            }
            return;
        }
        if (info.latitude == 0 && info.longitude == 0) {
            if (cityProvider != null) {
                cityProvider.setState(-1);
            }
            LocationMgr.getInstance().restartLocate();
            return;
        }
        String _cityId = info.adCode;
        // An empty or non-numeric adCode maps to 0.
        long cityIdLong = 0;
        try {
            cityIdLong = TextUtils.isEmpty(info.adCode) ? 0 : Long.parseLong(info.adCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ModuleManager.getCityManager().fetchWeatherByLocation(info.longitude, info.latitude, this, isCurrentCity, cityIdLong, info.city);
    }


    /**
     * Only a progress of exactly 0 marks the fragment visible, while 1 and every partial value
     * mark it hidden. Exceptions, such as indicatorView not yet being bound, are swallowed after
     * visibility has already been sent.
     */
    public final void updateHeader(float linearProgress) {
        ColorUtil.setAlpha(ContextCompat.getColor(AppContext.getContext(), R.color.leblanc_weather_white), 1.0f - linearProgress);

        try {
            if (linearProgress == 1.0f) {
                setFragmentVisible(false);
            } else if (linearProgress == 0.0f) {
                setFragmentVisible(true);
            } else {
                setFragmentVisible(false);
            }
            indicatorView.setImage(linearProgress);
            updateTextColor(linearProgress);
        } catch (Exception e) {
        }

    }

    @Override
    public void onBackgroundColorChanged(int i) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && getActivity().isDestroyed()) {
            return;
        }
    }

    /**
     * Pauses the video and restores the still preview when voice playback finishes.
     */
    @Override
    public void onFinish() {
        pauseVideo();
    }

    public final void pauseVideo() {
        // Clearing the flag makes the next voice tap re-prepare the video through setupVideo
        // instead of toggling the download.
        isVoicePlaying = false;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            previewImage.setVisibility(View.VISIBLE);
        }

    }

    public final void updateTextColor(float fraction) {
        ColorUtil.blend(fraction, textColorDark, textColorLight);
    }

    /**
     * A new sub-fragment is created only when there is none or the previous one is no longer
     * added.
     */
    @Override
    public void onLoadingStarted() {
        if (fragment == null || !fragment.isAdded()) {
            fragment = CityChangeNotifier.newSubFragment(getActivity());
        }
    }

    /**
     * Every state except 1012 clears the manager's weather, and the presenter shows a refresh
     * failure for every state. requestWeather sends -1.
     */
    @Override
    public void setState(int i) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (weatherManager != null && i != 1012) {
                weatherManager.applyWeather(null);
            }

            if (weatherPresenter != null) {
                weatherPresenter.onRefreshFailed();
            }
        }
    }

    @Override
    public void onExpand() {
        if (viewPager != null) {
            viewPager.setUserInputEnabled(true);
        }
        onScroll(1.0f);
        indicatorView.setImage(1.0f);
        updateTextColor(1.0f);
        updateHeader(1.0f);
    }

    @Override
    public void setMode(int i) {

    }

    @Override
    public void onCollapse() {
        if (viewPager != null) {
            viewPager.setUserInputEnabled(false);
        }
        indicatorView.setImage(0.0f);
        onScroll(0.0f);
        updateTextColor(0.0f);
        updateHeader(0.0f);
    }

    /**
     * Location-based request with isCurrentCity false.
     */
    public final void refreshWeather() {
        requestWeather(false);
    }

    /**
     * The presenter gets the city on the calling thread, and the fetch runs on TaskRunner.
     * currentCityInfo is read when the task runs, so a change made before then is what gets
     * fetched.
     */
    public final void loadCityWeather() {
        if (cityProvider != null) {
            cityProvider.setCityInfo(currentCityInfo);
        }
        TaskRunner.execute(new Callable<Object>() {
            @Override
            public Object call() {
                if (currentCityInfo != null) {
                    ModuleManager.getCityManager().fetchWeather(currentCityInfo.getCityInfo(), WeatherMainFragment.this);
                }
                return null;
            }
        });
    }

    /**
     * Once views are bound, the city comes from getCityInfo2. With no city, weather is requested
     * by location instead.
     */
    public final void updateCurrentCity() {
        if (cityProvider == null) {
            Bundle args = getArguments();
            if (args != null) {
                int position = args.getInt("position");
            }
        } else {
            currentCityInfo = cityProvider.getCityInfo2();
        }
        if (currentCityInfo != null) {
            loadCityWeather();
        } else {
            refreshWeather();
        }
    }

    @Override
    public void onPlaybackStop() {
        pauseVideo();
    }

    @Override
    public void onPlaybackStart() {
        mediaPlayer.start();
    }

    @Override
    public void onCitiesReady() {
        CitySearchActivity.start(getContext());
    }

    @Override
    public void onLoadingFinished() {
        ToastUtil.show(R.string.leblanc_weather_cw_enable_location_settings);
        PermissionUtil.openSettings(getActivity());
    }

    @Override
    public WeatherCityInfo getCityInfo2() {
        if (WeatherCityManager.locationRequested) {
            if (weatherManager == null) {
                WeatherCityManager.locationRequested = false;
                return null;
            }
            WeatherCityInfo cityInfo = weatherManager.getSelectedCity();
            if (cityInfo != null) {
                WeatherCityManager.locationRequested = false;
                return cityInfo;
            }
        } else {
            if (weatherManager != null && weatherManager.getCityInfos() != null && weatherManager.getCityInfos().size() > currentPage) {
                return weatherManager.getCityInfos().get(currentPage);
            }
        }
        return null;
    }

    @Override
    public void onDownloadFailed() {
        pauseVideo();
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when it is absent.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The voice and city-search views are bound separately in initVideoPreview.
     */
    public final void bindClickListeners() {
        featureView.setOnClickListener(this);
        qualityView.setOnClickListener(this);
        calendarView.setOnClickListener(this);
        settingButton.setOnClickListener(this);
    }

    /**
     * Opens this app's details page in system settings when running below M or when the permission
     * array is non-empty. Any exception from starting the activity is ignored.
     */
    public static void openAppSettings(Context context, @NonNull String[] permissions) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissions.length != 0) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds the voice and search taps, opens the bundled video and prepares it at once, and shows
     * the still preview through Glide. The surface arrives later through the holder callback.
     */
    public final void initVideoPreview() {
        rootView.findViewById(R.id.view_voice_weather).setOnClickListener(this);
        rootView.findViewById(R.id.iv_city_search).setOnClickListener(this);
        SurfaceView surfaceView = rootView.findViewById(R.id.surface);
        previewImage = rootView.findViewById(R.id.preview);
        try {
            // An IOException here skips both the player setup and the preview image load.
            videoFd = getContext().getAssets().openFd("base1.mp4");
            setupVideo(videoFd);

            Glide.with(this).load(Integer.valueOf(R.drawable.leblanc_weather_abc1)).into(previewImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // The surface comes after initVideoPreview's setupVideo: it is stored for later
                // setupVideo calls and attached to the existing player.
                WeatherMainFragment.this.surfaceHolder = surfaceHolder;
                mediaPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int a, int b, int c) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });
    }

    /**
     * Receives calendar and main-setting taps from onClick; each call is skipped while
     * mainListener is null.
     */
    public interface MainActionListener {
        void onCalendarClick();

        void onSettingClick();
    }
}
