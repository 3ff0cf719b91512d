/*
 * Drives the weather screens under Robolectric against a WeatherServer on a loopback port,
 * covering location lookup, city search and saving, the city manager, the detail pages, the home
 * weather tab and the main screen. Every test starts from setUp, which initialises AppContext,
 * points ApiConfig at the server, initialises ModuleManager, grants location permissions, injects
 * a GPS fix and registers a listener that records each EventBus message key; tearDown undoes the
 * listener and stops the server. Background work posts back to the main looper, so tests advance
 * it with idle or with await, which polls a supplier. Expected values are read from server.kept,
 * the weather the server holds per city and day, so assertions follow whatever the server built.
 */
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
import java.util.Map;

import android.widget.TextView;
import app.weather.warn.WarnAdapter;
import org.brilaria.leblanc.weather.core.ui.warn.WeatherWarnActivity;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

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

    /**
     * A new server per test, started on port 0 so any free port is taken.
     */
    WeatherServer server;
    /**
     * Message keys in arrival order; JUnit makes a new instance per test, so the list starts empty
     * each time.
     */
    final List<String> messages = new ArrayList<>();
    final MessageListener listener = (key, data) -> messages.add(key);

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app, "weather", "1", false, "", "", "");
        // Port 0 lets the server pick a free port; url() reports it below.
        server = new WeatherServer().start(0);
        // From here on the app's requests go to the loopback server.
        ApiConfig.setBaseUrl(ApiConfig.stripSlash(server.url()));
        ModuleManager.init(app, "");
        // Both location permissions are granted so the location lookups in these tests are not
        // refused.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.91);
        fix.setLongitude(116.40);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager takes this fix as the GPS provider's location; the locate
        // test expects it to resolve to adCode 110101 and 北京.
        shadowOf(lm).simulateLocation(fix);
        // Registered last, so only messages raised after setup are recorded.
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
        // Runs the tasks posted by locateNow; the message list is the failure text so a wrong
        // first key shows everything that arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(messages.toString(), "MT_Located", messages.get(0));
        LocationMgr.LocationInfo info = LocationMgr.getInstance().getLocationInfo();
        assertEquals("110101", info.adCode);
        assertEquals("北京", info.city);
    }

    /**
     * Types a keyword into the city search and taps the named city's row of the database results.
     * The place search gets no answer (a silent loopback socket), so after its 2 s timeout the
     * database rows are shown: the presenter shows them when the place search answers, and a fast
     * answer can come before the database's.
     */
    CitySearchActivity addBySearch(String keyword, String cityId) throws Exception {
        // A loopback socket that is bound but never answers, so the place search hangs until its
        // timeout; try-with-resources closes it when the helper returns.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())) {
            ApiConfig.searchUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/place/v2/search";
            CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
            activity.searchEdit.setText(keyword);
            shadowOf(Looper.getMainLooper()).idle();
            AssociateSearchFragment fragment = (AssociateSearchFragment) activity.getSupportFragmentManager()
                    .findFragmentById(org.brilaria.leblanc.weather.R.id.fl_city_search_container);
            // Waits until the database rows are in the local adapter, up to await's 200 rounds.
            await(() -> fragment.localAdapter.getItemCount() > 0 ? fragment : null);
            int row = 0;
            while (!fragment.localAdapter.cities.get(row).getId().equals(cityId)) row++;
            // Clicks the row's item view as a user tap would, which makes the activity add that
            // city.
            fragment.localRecyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        }
    }

    @Test
    public void searchAddsCityOnceAndAtMostTen() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // isFinishing is true once the activity has called finish, which here marks a successful
        // add.
        assertTrue(addBySearch("杭州", "101210101").isFinishing()); // an added city closes the search
        assertTrue(CityManager.getSavedCityIds(ctx).contains("101210101"));
        // Adding also makes the city the selected one in the sharepre_weather prefs.
        assertEquals("101210101", PrefsUtil.get(ctx, "sharepre_weather", "key_select_city", ""));
        assertTrue(messages.contains("MT_AddCity"));
        // the same city again: refused
        assertFalse(addBySearch("杭州", "101210101").isFinishing());
        assertEquals("该城市已添加", ShadowToast.getTextOfLatestToast());
        // ten saved cities: full
        for (int i = 0; i < 9; i++) {
            City other = new City();
            // "9000" + i gives ids 90000 to 90008, distinct from the real city ids used here.
            other.setId("9000" + i);
            other.setName("城市" + i);
            ModuleManager.getCityManager().addCity(other);
        }
        assertEquals(10, CityManager.getWeatherCityInfos(ctx).size());
        // An eleventh city is refused with a toast and never saved.
        addBySearch("西安", "101110101");
        assertEquals("最多添加10个城市", ShadowToast.getTextOfLatestToast());
        assertFalse(CityManager.getSavedCityIds(ctx).contains("101110101"));
    }

    @Test
    public void cityManagerListsSavedCities() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        addBySearch("上海", "101020100");
        CityManagerActivity activity = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // At least the city added just before must be listed.
        assertTrue(activity.adapter.getItemCount() >= 1);
    }

    @Test
    public void detailPagesShowCachedWeather() throws Exception {
        // Reads the Beijing row by adCode 110101, the same code the locate test expects.
        City city = CloudWeatherDataBase.getInstance().getSearchCityDao().getCityByAdCode(110101);
        // A one-element array, so the anonymous callback can set the flag from inside.
        boolean[] fetched = new boolean[1];
        // A direct fetch so the server keeps today's weather and the app caches it before the
        // detail pages open.
        ModuleManager.getCityManager().fetchWeather(city, new org.brilaria.leblanc.weather.core.interfaces.IDataSource.InnerGetWeatherCallback() {
            @Override
            public void onSuccess(org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean r, String cityId, int source) {
                fetched[0] = true;
            }

            @Override
            public void onFailure(org.brilaria.leblanc.weather.core.exception.ServerException e) {
            }
        });
        // Only onSuccess sets the flag; on failure await gives up after its rounds and returns
        // null.
        await(() -> fetched[0] ? city : null);
        // The pages receive the city wrapped with 0, each under the extra key its fragment reads.
        org.brilaria.leblanc.weather.core.bean.WeatherCityInfo info = new org.brilaria.leblanc.weather.core.bean.WeatherCityInfo(city, 0);
        android.content.Intent air = new android.content.Intent(RuntimeEnvironment.getApplication(), org.brilaria.leblanc.weather.core.ui.air.WeatherAirActivity.class).putExtra("WeatherAirFragment", info);
        assertNotNull(Robolectric.buildActivity(org.brilaria.leblanc.weather.core.ui.air.WeatherAirActivity.class, air).setup().get());
        android.content.Intent fifth = new android.content.Intent(RuntimeEnvironment.getApplication(), org.brilaria.leblanc.weather.core.ui.city.fifth.WeatherFifthDetailActivity.class).putExtra("WeatherFifthFragment", info);
        androidx.fragment.app.FragmentActivity detail = Robolectric.buildActivity(org.brilaria.leblanc.weather.core.ui.city.fifth.WeatherFifthDetailActivity.class, fifth).setup().get();
        // the first page is the server's last day (min/max)
        Map<String, Object> lastDay = (Map<String, Object>) ((Map<String, Object>) weather("101010100").get("extra")).get("last_day");
        // The fragment can attach after setup, so this waits until a WeatherFifthDetailFragment
        // with a view exists and returns its temperature TextView.
        TextView temperature = await(() -> {
            for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof app.weather.fifthdetail.WeatherFifthDetailFragment && f.getView() != null) return f.getView().findViewById(org.brilaria.leblanc.weather.R.id.iv_weather_fifth_detail_weather_temperature);
            }
            return null;
        });
        // The text is filled asynchronously, so the assertion waits until it is non-empty.
        await(() -> temperature.getText().length() > 0 ? temperature : null);
        // For example a last day of min 3 and max 12 must read "3/12°".
        assertEquals(lastDay.get("min") + "/" + lastDay.get("max") + "°", temperature.getText().toString());
    }

    /** The server's weather of a city today, as it keeps it. */
    Map<String, Object> weather(String cityId) {
        // Keys are "cityId/yyyy-MM-dd", e.g. "101010100/" plus today(); a city not kept today
        // makes get return null and the chained get throw NullPointerException.
        return (Map<String, Object>) server.kept.get(cityId + "/" + today()).get("weather");
    }

    static String today() {
        // Uses the JVM's default time zone with Locale.US digits.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
    }

    /** Runs the main looper until the supplier gives a value (background tasks post back to it). */
    static <T> T await(java.util.function.Supplier<T> value) throws InterruptedException {
        // Returns null if nothing came, so callers either assert non-null or fail on first use.
        T found = null;
        // At most 200 rounds; the supplier is called once per round and once more on the round
        // that stops the loop.
        for (int i = 0; i < 200 && (found = value.get()) == null; i++) {
            // Each round advances the looper's clock 100 ms, firing delayed posts such as
            // timeouts, then sleeps 50 ms of real time for background threads.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return found;
    }

    /** The place search's cities come as a grid above the typed name's suggestions, which stay. */
    @Test
    public void placeGridStandsBesideTheSuggestions() throws Exception {
        // This time the place search reaches the real server and answers, unlike in addBySearch.
        ApiConfig.searchUrl = ApiConfig.stripSlash(server.url()) + "/place/v2/search";
        CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
        activity.searchEdit.setText("杭州");
        // The grid fragment appears in fl_city_search_recommend, while the next line checks the
        // suggestions fragment is still in its own container.
        assertNotNull(await(() -> activity.getSupportFragmentManager().findFragmentById(org.brilaria.leblanc.weather.R.id.fl_city_search_recommend)));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(org.brilaria.leblanc.weather.R.id.fl_city_search_container) instanceof AssociateSearchFragment);
    }

    /** A city added by its typed name closes the search; the limited mode's weather tab then shows it. */
    @Test
    public void weatherTabShowsTheCityAddedBySearch() throws Exception {
        org.robolectric.android.controller.ActivityController<app.ui.HomeActivity> controller =
                Robolectric.buildActivity(app.ui.HomeActivity.class, app.home.HomeStartTest.agreeOnSplash("1")).setup();
        // Child 2 of the tab bar opens the weather tab.
        controller.get().tabBar.getChildAt(2).performClick();
        app.weather.content.WeatherHomeFragment tab = (app.weather.content.WeatherHomeFragment) controller.get().switcher.getCurrentFragment();
        // First waits for the tab to show the located city from setUp's fix.
        await(() -> "北京".equals(tab.locationText.getText().toString()) ? tab : null);
        // The home is paused while the search runs and resumed after, as when the search activity
        // covers it; the tab is then expected to show 西安.
        controller.pause();
        assertTrue(addBySearch("西安", "101110101").isFinishing());
        controller.resume();
        assertNotNull(await(() -> "西安".equals(tab.locationText.getText().toString()) ? tab : null));
    }

    /**
     * The limited mode's weather tab: the located city's cards show the server's life indexes, and
     * its warning banner opens the alerts page with the server's alert.
     */
    @Test
    public void weatherTabShowsLifeIndexAndOpensAlerts() throws Exception {
        // today's Beijing weather with an alert, kept by the server before the app asks
        server.kept.put("101010100/" + today(), server.build(server.cities.get(0), java.util.Calendar.getInstance()));
        ((List<Object>) weather("101010100").get("warn")).add(0, Map.of("title", "北京霾预警", "desc", "空气质量指数 190", "code", "1302"));
        org.robolectric.android.controller.ActivityController<app.ui.HomeActivity> controller =
                Robolectric.buildActivity(app.ui.HomeActivity.class, app.home.HomeStartTest.agreeOnSplash("1")).create();
        // visible() attaches the window, so the cards' RecyclerView lays out and creates holders.
        app.ui.HomeActivity home = controller.start().resume().visible().get();
        home.tabBar.getChildAt(2).performClick();
        app.weather.content.WeatherHomeFragment tab = (app.weather.content.WeatherHomeFragment) home.switcher.getCurrentFragment();
        // hasWarning turns true once the weather with the alert has reached the tab.
        await(() -> tab.hasWarning ? tab : null);

        androidx.recyclerview.widget.RecyclerView cards = tab.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(org.brilaria.leblanc.weather.R.id.weather_content_bottom_rv);
        // The life index card sits at adapter position 3; scrolling first lets its holder be
        // created.
        cards.scrollToPosition(3);
        app.weather.ui.card.LifeIndexCardHolder life = await(() -> (app.weather.ui.card.LifeIndexCardHolder) cards.findViewHolderForAdapterPosition(3));
        Map<String, Object> today = ((List<Map<String, Object>>) weather("101010100").get("forecast")).get(0);
        // Expected texts come from WeatherUtil with the server's own values for today.
        assertEquals(WeatherUtil.getWeatherAqiUltraviolet(null, ((Number) today.get("life_ultra")).intValue()), life.ultravioletLevelType.getText().toString());
        // The car wash value is passed one lower than the server keeps, matching how the card
        // shows it.
        assertEquals(WeatherUtil.getWeatherAqiCarWash(null, ((Number) today.get("life_car_wash")).intValue() - 1), life.washCarLevelType.getText().toString());

        assertEquals("霾", tab.thunderTitle.getText().toString());
        tab.warnContainer.performClick();
        // The banner tap started an activity; its intent builds the WeatherWarnActivity checked
        // here.
        WeatherWarnActivity warn = Robolectric.buildActivity(WeatherWarnActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits until the first alert row has a holder.
        await(() -> warn.contentList.findViewHolderForAdapterPosition(0));
        WarnAdapter.WarnViewHolder row = (WarnAdapter.WarnViewHolder) warn.contentList.findViewHolderForAdapterPosition(0);
        assertEquals("空气质量指数 190", row.content.getText().toString());
        assertEquals("霾黄色预警", row.title.getText().toString());
    }

    @Test
    public void mainScreenShowsSelectedCity() throws Exception {
        // Saves and selects Shanghai before the main screen opens.
        addBySearch("上海", "101020100");
        java.util.concurrent.CountDownLatch idle = new java.util.concurrent.CountDownLatch(1);
        // The latch counts down when that OkHttp dispatcher has no calls left running.
        new app.weather.cache.WeatherFetcher().getClient().dispatcher().setIdleCallback(idle::countDown);
        org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity activity =
                Robolectric.buildActivity(org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity.class).setup().get();
        // Half a second of looper time lets the activity start its requests before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        try {
            // Waits at most 30 s; the latch result is not checked, so a timeout just continues to
            // the assertions.
            idle.await(30, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs what the finished requests posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        app.weather.content.WeatherMainFragment main = null;
        // Keeps the last WeatherMainFragment found among the activity's fragments.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.weather.content.WeatherMainFragment) main = (app.weather.content.WeatherMainFragment) f;
        }
        assertEquals("上海", main.cityNameText.getText().toString());
        // The current text is the failure message, so an empty temperature shows what was there.
        assertTrue(main.temperatureText.getText().toString(), main.temperatureText.getText().length() > 0);
    }
}
