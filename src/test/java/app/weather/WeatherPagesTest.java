package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.brilaria.leblanc.weather.core.ui.city.manager.CityManagerActivity;
import org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.env.AppContext;
import app.location.LocationMgr;
import app.prefs.PrefsUtil;
import app.weather.city.CityManager;
import app.weather.search.AssociateSearchFragment;
import org.brilaria.leblanc.weather.core.app.location.db.CloudWeatherDataBase;
import org.brilaria.leblanc.weather.core.bean.City;
import org.robolectric.shadows.ShadowToast;
import app.weather.bus.EventBus;
import app.weather.bus.MessageListener;
import app.weather.city.ModuleManager;
import app.weather.network.ApiConfig;
import server.WeatherServer;

/** The weather pages on the loopback weather server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherPagesTest {

    WeatherServer server;
    final List<String> messages = new ArrayList<>();
    final MessageListener listener = (key, data) -> messages.add(key);

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app, "weather", "1", false, "", "", "");
        server = new WeatherServer().start(0);
        ApiConfig.setBaseUrl(ApiConfig.stripSlash(server.url()));
        ModuleManager.init(app, "");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.91);
        fix.setLongitude(116.40);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        EventBus.getInstance().register(listener);
        // the main screen's asset video
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void tearDown() {
        EventBus.getInstance().unregister(listener);
        server.stop();
    }

    @Test
    public void locatesThroughLocationManagerAndCityDb() {
        LocationMgr.getInstance().locateNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(messages.toString(), "MT_Located", messages.get(0));
        LocationMgr.LocationInfo info = LocationMgr.getInstance().getLocationInfo();
        assertEquals("110101", info.adCode);
        assertEquals("北京", info.city);
    }

    /** Types a keyword into the city search and picks the named city from the database. */
    void addBySearch(String keyword, String cityId) {
        CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
        activity.searchEdit.setText(keyword);
        shadowOf(Looper.getMainLooper()).idle();
        AssociateSearchFragment fragment = (AssociateSearchFragment) activity.getSupportFragmentManager()
                .findFragmentById(org.brilaria.leblanc.weather.R.id.fl_city_search_container);
        City city = null;
        for (City c : CloudWeatherDataBase.getInstance().getSearchCityDao().queryCityByName(keyword)) {
            if (c.getId().equals(cityId)) city = c;
        }
        fragment.presenter.onCitySelected(city);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchAddsCityOnceAndAtMostTen() {
        Context ctx = RuntimeEnvironment.getApplication();
        addBySearch("杭州", "101210101");
        assertTrue(CityManager.getSavedCityIds(ctx).contains("101210101"));
        assertEquals("101210101", PrefsUtil.get(ctx, "sharepre_weather", "key_select_city", ""));
        assertTrue(messages.contains("MT_AddCity"));
        // the same city again: refused
        addBySearch("杭州", "101210101");
        assertEquals("该城市已添加", ShadowToast.getTextOfLatestToast());
        // ten saved cities: full
        for (int i = 0; i < 9; i++) {
            City other = new City();
            other.setId("9000" + i);
            other.setName("城市" + i);
            ModuleManager.getCityManager().addCity(other);
        }
        assertEquals(10, CityManager.getWeatherCityInfos(ctx).size());
        addBySearch("西安", "101110101");
        assertEquals("最多添加10个城市", ShadowToast.getTextOfLatestToast());
        assertFalse(CityManager.getSavedCityIds(ctx).contains("101110101"));
    }

    @Test
    public void cityManagerListsSavedCities() {
        Context ctx = RuntimeEnvironment.getApplication();
        addBySearch("上海", "101020100");
        CityManagerActivity activity = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.adapter.getItemCount() >= 1);
    }

    @Test
    public void detailPagesShowCachedWeather() throws Exception {
        java.util.concurrent.CountDownLatch idle = new java.util.concurrent.CountDownLatch(1);
        new app.weather.cache.WeatherFetcher().getClient().dispatcher().setIdleCallback(idle::countDown);
        org.brilaria.leblanc.weather.core.api.WeatherApi.getInstance().getWeatherByAuto(null, 116.4, 39.9, "101010100", true, 0, "");
        City city = CloudWeatherDataBase.getInstance().getSearchCityDao().getCityByAdCode(110101);
        ModuleManager.getCityManager().fetchWeather(city, null);
        idle.await(5, java.util.concurrent.TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        org.brilaria.leblanc.weather.core.bean.WeatherCityInfo info = new org.brilaria.leblanc.weather.core.bean.WeatherCityInfo(city, 0);
        android.content.Intent air = new android.content.Intent(RuntimeEnvironment.getApplication(), org.brilaria.leblanc.weather.core.ui.air.WeatherAirActivity.class).putExtra("WeatherAirFragment", info);
        assertNotNull(Robolectric.buildActivity(org.brilaria.leblanc.weather.core.ui.air.WeatherAirActivity.class, air).setup().get());
        android.content.Intent fifth = new android.content.Intent(RuntimeEnvironment.getApplication(), org.brilaria.leblanc.weather.core.ui.city.fifth.WeatherFifthDetailActivity.class).putExtra("WeatherFifthFragment", info);
        assertNotNull(Robolectric.buildActivity(org.brilaria.leblanc.weather.core.ui.city.fifth.WeatherFifthDetailActivity.class, fifth).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenShowsSelectedCity() {
        addBySearch("上海", "101020100");
        java.util.concurrent.CountDownLatch idle = new java.util.concurrent.CountDownLatch(1);
        new app.weather.cache.WeatherFetcher().getClient().dispatcher().setIdleCallback(idle::countDown);
        org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity activity =
                Robolectric.buildActivity(org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        try {
            idle.await(30, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        app.weather.content.WeatherMainFragment main = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.weather.content.WeatherMainFragment) main = (app.weather.content.WeatherMainFragment) f;
        }
        assertEquals("上海", main.cityNameText.getText().toString());
        assertTrue(main.temperatureText.getText().toString(), main.temperatureText.getText().length() > 0);
    }
}
