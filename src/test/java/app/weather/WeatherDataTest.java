/*
 * Tests the weather data layer against a loopback WeatherServer: fetching, parsing, caching and
 * hourly marks, error codes, the bundled city database, place search, and the location manager's
 * retries. Each test starts its own server on a free port and points ApiConfig at it. The fetch
 * helper starts a request through WeatherApi, waits until the HTTP dispatcher is idle, then drains
 * the main looper so the callback has stored result, source or error in the fields. tearDown stops
 * the server and clears the static location state so no client or result carries into the next
 * test.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.brilaria.leblanc.weather.core.api.WeatherApi;
import org.brilaria.leblanc.weather.core.app.location.db.CloudWeatherDataBase;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.city.CityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.env.AppContext;
import app.location.LocationMgr;
import app.search.baidupoi.BaiduPoiSearcher;
import app.weather.bus.EventBus;
import app.weather.bus.MessageListener;
import org.brilaria.leblanc.weather.core.ui.city.bean.Results;
import app.weather.cache.WeatherFetcher;
import app.weather.network.ApiConfig;
import app.weather.util.PrefStore;
import server.WeatherServer;

/** Weather fetch and cache (WeatherApi to the loopback weather server) and the city database. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDataTest {

    WeatherServer server;
    WeatherResultBean result;
    ServerException error;
    /**
     * The source code handed to onSuccess; the tests expect 1 for an answer from the server and 2
     * for one from the cache.
     */
    int source;

    @Before
    public void setUp() throws Exception {
        // The application context is set up before any WeatherApi or store call in the tests,
        // since they are first used after it.
        AppContext.init(RuntimeEnvironment.getApplication(), "weather", "1", false, "", "", "");
        // Port 0 lets the system choose a free port; server.url() then gives the address actually
        // bound.
        server = new WeatherServer().start(0);
        ApiConfig.setBaseUrl(ApiConfig.stripSlash(server.url()));
    }

    @After
    public void tearDown() {
        server.stop();
        // the location client and its results are static: none outlives this test's application
        LocationMgr.instance = null;
        LocationMgr.locationClient = null;
        LocationMgr.locationListener = null;
        LocationMgr.cachedInfo = null;
    }

    IDataSource.InnerGetWeatherCallback callback() {
        return new IDataSource.InnerGetWeatherCallback() {
            @Override
            public void onSuccess(WeatherResultBean r, String cityId, int s) {
                result = r;
                source = s;
            }

            @Override
            public void onFailure(ServerException e) {
                error = e;
            }
        };
    }

    /** Asks WeatherApi as the pages do and waits for the HTTP call, then runs the main looper. */
    void fetch(String cityId, double lon, double lat, boolean onlyCache) throws Exception {
        // The latch opens when the HTTP dispatcher has no calls left, which tells the test the
        // network answer has arrived.
        CountDownLatch idle = new CountDownLatch(1);
        new WeatherFetcher().getClient().dispatcher().setIdleCallback(idle::countDown);
        WeatherApi.getInstance().getWeatherByAuto(callback(), lon, lat, cityId, onlyCache, 0, "");
        // The await result is ignored, so after 30 s the test moves on and fails at its assertions
        // instead of hanging.
        idle.await(30, TimeUnit.SECONDS);
        // The answer is delivered on the main thread, so the paused main looper must run before
        // result, source or error are set.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fetchesParsesCachesAndMarksHours() throws Exception {
        // Arguments run longitude then latitude, so 116.4, 39.9 is the point given for city
        // 101010100.
        fetch("101010100", 116.4, 39.9, true);
        assertNotNull(result);
        assertEquals(1, source);
        assertEquals(15, result.getWeather().getForecast().size());
        assertNotNull(result.getWeather().getExtra().getLast_day());
        // hourly marks: the current hour is 0, the ones after it 1
        List<Hour24WthBean> hours = result.getWeather().getHour24_wth();
        // Index 0 is the current hour and gets 0; index 5, five hours later, gets 1.
        assertEquals(0, hours.get(0).getIsTimeOut());
        assertEquals(1, hours.get(5).getIsTimeOut());
        assertTrue(WeatherApi.getInstance().isCacheCanUse("101010100"));

        // a fresh cache answers without a request (source 2)
        int before = server.requests.get();
        result = null;
        WeatherApi.getInstance().getWeatherByAuto(callback(), 116.4, 39.9, "101010100", false, 0, "");
        // No HTTP wait here: a cache answer needs only the main looper to run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, source);
        assertEquals(before, server.requests.get());

        // older than 600 s: not fresh any more
        PrefStore.putLong("w_t101010100", System.currentTimeMillis() / 1000 - 601);
        assertFalse(WeatherApi.getInstance().isCacheCanUse("101010100"));
    }

    /** A removed city is gone from memory as well as from the file store. */
    @Test
    public void removedCityIsForgotten() {
        CityInfo info = new CityInfo();
        info.setCityId("101020100");
        // Saving first makes getSaveInfo non-null, so the null after removal shows the in-memory
        // copy was dropped as well.
        WeatherApi.getInstance().saveCityInfo(info);
        assertNotNull(WeatherApi.getInstance().getSaveInfo("101020100"));
        WeatherApi.getInstance().removeCityInfo("101020100");
        assertNull(WeatherApi.getInstance().getSaveInfo("101020100"));
    }

    /** A forecast day of exactly 0 degrees keeps its 0; only -1000 takes today's value. */
    @Test
    public void forecastDayOfZeroDegreesKeepsIt() throws Exception {
        Calendar now = Calendar.getInstance();
        // Builds the record the server would send for this city today, so it can be edited before
        // being served.
        Map<String, Object> kept = server.build(server.find("101010100", null, null, null), now);
        List<Map<String, Object>> days = (List<Map<String, Object>>) ((Map<?, ?>) kept.get("weather")).get("forecast");
        // Sets day 2's maximum and day 3's minimum to exactly 0, the value that must not be
        // swapped for today's.
        days.get(2).put("max", 0);
        days.get(3).put("min", 0);
        // Stores the edited record under the city id and today's date, which is the key the server
        // looks up, so the fetch returns it.
        server.kept.put("101010100/" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now.getTime()), kept);
        fetch("101010100", 116.4, 39.9, true);
        assertEquals(1, source);
        assertEquals(0f, result.getWeather().getForecast().get(2).getMax(), 0f);
        assertEquals(0f, result.getWeather().getForecast().get(3).getMin(), 0f);
    }

    @Test
    public void errorCodes() throws Exception {
        // no weather for a place far from every city: 1002
        fetch("", 10.0, 10.0, true);
        assertEquals(1002, error.getCode());
        // an HTTP error gives its code
        error = null;
        // Appending "missing" to the base URL makes every request path unknown to the server, so
        // the failure carries the HTTP status 404.
        ApiConfig.setBaseUrl(server.url() + "missing");
        fetch("101010100", 116.4, 39.9, true);
        assertEquals(404, error.getCode());
    }

    @Test
    public void cityDatabaseFromAsset() {
        CloudWeatherDataBase db = CloudWeatherDataBase.getInstance();
        List<City> found = db.getSearchCityDao().queryCityByName("州");
        // Exactly two cities in the bundled asset match this one-character name search.
        assertEquals(2, found.size());
        // Looking up area code 110101 returns a city whose city-level code is 110100.
        City city = db.getSearchCityDao().getCityByAdCode(110101);
        assertEquals("北京", city.getName());
        assertEquals(110100, city.getCode_city());
    }

    @Test
    public void placeSearch() throws Exception {
        // The place search gets its own URL, pointed here at the loopback server's search path.
        ApiConfig.searchUrl = ApiConfig.stripSlash(server.url()) + "/place/v2/search";
        // One-element arrays let the lambda hand its results back to the test thread.
        List<Results>[] found = new List[1];
        String[] type = new String[1];
        CountDownLatch idle = new CountDownLatch(1);
        new WeatherFetcher().getClient().dispatcher().setIdleCallback(idle::countDown);
        new BaiduPoiSearcher().search("杭", (results, resultType) -> {
            found[0] = (List<Results>) results;
            type[0] = resultType;
        });
        idle.await(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("city_type", type[0]);
        assertEquals("杭州", found[0].get(0).getName());
        assertEquals(30.2741, found[0].get(0).getLocation().getLat(), 1e-4);
    }

    /** With the permission but no fix, the locate retries four times and then gives up. */
    @Test
    public void noLocationFixEndsInTheFailureToastAndTheCitySearch() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationMgr.getInstance().locateNow();
        // Runs main-thread tasks one at a time until a toast appears, at most 50, so a location
        // that never ends fails the test instead of hanging it.
        for (int i = 0; i < 50 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("定位失败，请手动添加城市", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After giving up, the retry counter is back at 0.
        assertEquals(0, LocationMgr.selfScanTimes);
        assertEquals(org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Only network fixes: each is kept and posted; after the retries the client waits for the next locate. */
    @Test
    public void networkOnlyFixesStopAfterTheRetries() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // A network-provider location only, at 39.91, 116.40, simulated through Robolectric's
        // location manager.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.91);
        fix.setLongitude(116.40);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        List<String> messages = new ArrayList<>();
        MessageListener listener = (key, data) -> messages.add(key);
        EventBus.getInstance().register(listener);
        LocationMgr.getInstance().locateNow();
        // Runs main-thread tasks until the client has stopped, at most 50, so the assertion below
        // decides instead of a hang.
        for (int i = 0; i < 50 && LocationMgr.locationClient.isStarted(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse("still locating", LocationMgr.locationClient.isStarted());
        // Drains what is left on the main looper so the bus messages arrive before the listener is
        // removed.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getInstance().unregister(listener);
        assertTrue(messages.toString(), messages.contains("MT_Located"));
        // The location was resolved to area code 110101, and no failure toast was shown.
        assertEquals("110101", LocationMgr.getInstance().getLocationInfo().adCode);
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
