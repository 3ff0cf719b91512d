/*
 * Tests the weather tab, a CachedViewFragment placed in a plain AppCompatActivity, against a
 * loopback WeatherServer. setUp points the API at the server, saves two cities and selects one of
 * them; openTab then adds the tab, and runUntil steps the paused main looper until a page shows
 * what the server holds for its city. The tests cover switching pages, the warning banner, content
 * pages rebuilding their views, cache reuse and refetch on resume, and the fifteen-day and hourly
 * cards bound to real server data.
 */
package app.weather.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.api.WeatherApi;
import org.brilaria.leblanc.weather.core.app.location.db.CloudWeatherDataBase;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.AlertBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.ui.warn.WeatherWarnActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.env.AppContext;
import app.prefs.PrefsUtil;
import app.ui.fragment.CachedViewFragment;
import app.weather.city.ModuleManager;
import app.weather.cache.WeatherFetcher;
import app.weather.network.ApiConfig;
import app.weather.ui.card.FifthDaysCard;
import app.weather.ui.card.HourlyCardHolder;
import app.weather.util.PrefStore;
import server.WeatherServer;

/** The weather tab (CachedViewFragment on WeatherHomeFragment) on the loopback weather server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {

    WeatherServer server;
    Application app;
    ActivityController<AppCompatActivity> host;
    CachedViewFragment tab;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app, "weather", "1", false, "", "", "");
        server = new WeatherServer().start(0);
        ApiConfig.setBaseUrl(ApiConfig.stripSlash(server.url()));
        // The module manager is set up before the city manager is used below.
        ModuleManager.init(app, "");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PrefsUtil.put(app, "sharepre_weather", "key_weather_first_open", false);
        // saved oldest first, shown newest first: [杭州, 上海]
        ModuleManager.getCityManager().addCity(city("上海", "101020100"));
        ModuleManager.getCityManager().addCity(city("杭州", "101210101"));
        // Selects the Shanghai id, which is at position 1 in the newest-first order, so the first
        // test waits for page 1.
        PrefsUtil.put(app, "sharepre_weather", "key_select_city", "101020100");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks the city up in the bundled database by name and keeps the entry with the given id; no
     * match fails the test with the name.
     */
    static City city(String name, String id) {
        for (City c : CloudWeatherDataBase.getInstance().getSearchCityDao().queryCityByName(name)) {
            if (c.getId().equals(id)) return c;
        }
        throw new AssertionError(name);
    }

    /** Runs the main looper, with its clock, until cond holds; between rounds waits for posts from the background. */
    static void runUntil(BooleanSupplier cond) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        for (int round = 0; round < 120 && !cond.getAsBoolean(); round++) {
            main.idleFor(Duration.ofMillis(350));
            if (!cond.getAsBoolean()) main.poll(250);
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    void openTab() {
        // setup() takes the host activity through create, start and resume, so the tab is added to
        // a live activity.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        tab = new CachedViewFragment();
        // commitNow adds the tab at once, so its views and child fragments exist when openTab
        // returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    WeatherContentFragment2 page(int position) {
        // Child pages are looked up by the tag "f" followed by their position; this returns null
        // while that page has not been created.
        return (WeatherContentFragment2) tab.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** The page at position shows cityId with the current temperature the server keeps for it. */
    boolean shows(int position, String cityId) {
        WeatherContentFragment2 page = page(position);
        if (page == null || page.nativeAdManager == null || page.cityInfo == null
                || !cityId.equals(page.cityInfo.getCityInfo().getId())) return false;
        Object temp = null;
        // Takes the current temperature from the record the server keeps for this city; if several
        // keys match, the last one read wins.
        for (Map.Entry<String, Map<String, Object>> kept : server.kept.entrySet()) {
            if (kept.getKey().startsWith(cityId + "/")) {
                temp = ((Map<?, ?>) ((Map<?, ?>) kept.getValue().get("weather")).get("current")).get("temp");
            }
        }
        // The page counts as shown only when its temperature text equals the server's value and
        // its content list has at least one item.
        return String.valueOf(temp).equals(page.nativeAdManager.temperatureView.getText().toString())
                && page.contentAdapter.getItemCount() > 0;
    }

    @Test
    public void tabShowsSelectedCityAndSwitchesPages() {
        openTab();
        // Waits for the pager to reach the selected city at position 1 and for that page to show
        // its weather.
        runUntil(() -> tab.contentPager.getCurrentItem() == 1 && shows(1, "101020100"));
        assertEquals("上海", tab.locationText.getText().toString());
        assertTrue(server.requests.get() >= 1);

        // Switches without animation; the wait after it also needs the selected city saved as the
        // Hangzhou id, which shows page changes update the preference.
        tab.contentPager.setCurrentItem(0, false);
        runUntil(() -> shows(0, "101210101")
                && "101210101".equals(PrefsUtil.get(app, "sharepre_weather", "key_select_city", "")));
        assertEquals("杭州", tab.locationText.getText().toString());

        // a warning shows the banner on the current page; its tap opens the alerts of the city shown
        AlertBean alert = new AlertBean();
        alert.setCode("1102");
        WeatherBean warned = new WeatherBean();
        warned.setWarn(Collections.singletonList(alert));
        tab.updateHeader(true, 1f);
        // A weather result with one warning makes the banner visible.
        tab.showWarning(warned);
        assertEquals(View.VISIBLE, tab.warnContainer.getVisibility());
        // The click opens the warning screen for the page now shown, so the extra carries the id
        // of page 0's city.
        tab.warnContainer.performClick();
        Intent alerts = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(WeatherWarnActivity.class.getName(), alerts.getComponent().getClassName());
        assertEquals("101210101", alerts.getStringExtra("key_city_id"));
        // A result without warnings hides the banner again.
        tab.showWarning(new WeatherBean());
        assertEquals(View.GONE, tab.warnContainer.getVisibility());
    }

    /**
     * Both content pages build and wire their view again after it was destroyed (detached, then
     * attached); a result without weather and a location fix after the view is gone pass quietly.
     */
    @Test
    public void contentPagesBuildTheirViewAgain() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentManager fragments = host.get().getSupportFragmentManager();
        WeatherContentFragment main = new WeatherContentFragment();
        WeatherContentFragment2 report = new WeatherContentFragment2();
        for (Fragment page : new Fragment[]{main, report}) {
            fragments.beginTransaction().add(android.R.id.content, page).commitNow();
            // Detaching destroys the page's view and attaching builds it again; the lookup after
            // it checks the new view has its bottom list.
            fragments.beginTransaction().detach(page).commitNow();
            fragments.beginTransaction().attach(page).commitNow();
            assertNotNull(page.requireView().findViewById(R.id.weather_content_bottom_rv));
        }
        main.cityInfo = new WeatherCityInfo(city("上海", "101020100"), 0);
        report.cityInfo = main.cityInfo;
        // Results with no weather inside go to both pages; the test passes as long as these calls
        // return normally.
        main.onSuccess(new WeatherResultBean(), "101020100", 1);
        report.onSuccess(new WeatherResultBean(), "101020100", 1);

        main.cityInfo = null;
        // With the view gone, the located message must leave cityInfo null.
        fragments.beginTransaction().detach(main).commitNow();
        main.onMessage("MT_Located", null);
        assertNull(main.cityInfo);
    }

    @Test
    public void resumedTabUsesFreshCacheAndRefetchesStale() {
        openTab();
        runUntil(() -> shows(1, "101020100"));
        int before = server.requests.get();
        // back within 600 s: the page shows the weather again, from the cache
        page(1).nativeAdManager.temperatureView.setText("");
        host.pause().resume();
        runUntil(() -> shows(1, "101020100"));
        // An unchanged request count proves the page was refilled from the cache.
        assertEquals(before, server.requests.get());
        // older than 600 s: the page asks the server again
        PrefStore.putLong("w_t101020100", System.currentTimeMillis() / 1000 - 601);
        page(1).nativeAdManager.temperatureView.setText("");
        host.pause().resume();
        runUntil(() -> server.requests.get() > before && shows(1, "101020100"));
    }

    /** Shanghai's weather, fetched from the server as the pages do. */
    static WeatherBean shanghai() throws Exception {
        // Same wait as the data tests: the latch opens when the HTTP dispatcher has no calls left,
        // then the main looper runs.
        CountDownLatch idle = new CountDownLatch(1);
        new WeatherFetcher().getClient().dispatcher().setIdleCallback(idle::countDown);
        WeatherApi.getInstance().getWeatherByAuto(new IDataSource.InnerGetWeatherCallback() {
            @Override
            public void onSuccess(WeatherResultBean result, String cityId, int source) {
            }

            @Override
            public void onFailure(ServerException e) {
            }
        }, 121.47, 31.23, "101020100", true, 0, "");
        idle.await(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the weather WeatherApi keeps locally for this city after the fetch.
        return WeatherApi.getInstance().getLocaleWeatherInfo("101020100").getWeather();
    }

    @Test
    public void fifteenDayCardPrependsYesterdayOncePerBind() throws Exception {
        WeatherBean weather = shanghai();
        assertNotNull(weather.getExtra().getLast_day());
        FifthDaysCard card = new FifthDaysCard(LayoutInflater.from(app)
                .inflate(R.layout.leblanc_weather_item_fifth_days_card_layout, new FrameLayout(app), false));
        // Binding twice checks that yesterday is added once per bind and not once more for every
        // bind.
        card.bind(weather, "-1", "");
        String rain = card.precipitationTrend.getText().toString();
        card.bind(weather, "-1", "");
        // The list holds the forecast plus one item, the previous day, at index 0.
        assertEquals(weather.getForecast().size() + 1, card.adapter.items.size());
        assertEquals(weather.getExtra().getLast_day(), card.adapter.items.get(0));
        // Item 1 must not be the same object as the previous day, so the previous day is not added
        // twice.
        assertNotSame(weather.getExtra().getLast_day(), card.adapter.items.get(1));
        // The precipitation text stays the same on the second bind.
        assertEquals(rain, card.precipitationTrend.getText().toString());
    }

    /** The hourly card draws once bound, before its chart has heard of any scroll. */
    @Test
    public void hourlyCardDrawsBeforeAnyScroll() throws Exception {
        HourlyCardHolder card = new HourlyCardHolder(LayoutInflater.from(app)
                .inflate(R.layout.leblanc_weather_item_hour_weather_card_layout, new FrameLayout(app), false));
        card.bind(shanghai(), "101020100", "");
        View item = card.itemView;
        // Measured at exactly 1080 px wide with no height limit, then laid out, so the card can be
        // drawn without a window.
        item.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
        // A scroll range of 0 shows the chart has had no scroll yet when it draws.
        assertEquals(0, card.hourView.scrollRange);
        item.draw(new Canvas(Bitmap.createBitmap(item.getMeasuredWidth(), item.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        // the chart drew through to its labels and handed the left panel its rows
        TextView max = item.findViewById(R.id.tv_hour_max_timp);
        // The left panel's maximum label shows the chart's maxTemp followed by a degree sign.
        assertEquals(card.hourView.maxTemp + "°", max.getText().toString());
    }
}
