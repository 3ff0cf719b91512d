package app.weather.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.api.WeatherApi;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.env.AppContext;
import app.weather.cache.WeatherFetcher;
import app.weather.network.ApiConfig;
import app.weather.ui.card.FifthDaysCard;
import server.WeatherServer;

/** The weather tab's cards on the loopback weather server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {

    WeatherServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app, "weather", "1", false, "", "", "");
        server = new WeatherServer().start(0);
        ApiConfig.setBaseUrl(ApiConfig.stripSlash(server.url()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fifteenDayCardPrependsYesterdayOncePerBind() throws Exception {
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
        idle.await(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        WeatherBean weather = WeatherApi.getInstance().getLocaleWeatherInfo("101020100").getWeather();
        assertNotNull(weather.getExtra().getLast_day());
        FifthDaysCard card = new FifthDaysCard(LayoutInflater.from(app)
                .inflate(R.layout.leblanc_weather_item_fifth_days_card_layout, new FrameLayout(app), false));
        card.bind(weather, "-1", "");
        String rain = card.precipitationTrend.getText().toString();
        card.bind(weather, "-1", "");
        assertEquals(weather.getForecast().size() + 1, card.adapter.items.size());
        assertEquals(weather.getExtra().getLast_day(), card.adapter.items.get(0));
        assertNotSame(weather.getExtra().getLast_day(), card.adapter.items.get(1));
        assertEquals(rain, card.precipitationTrend.getText().toString());
    }
}
