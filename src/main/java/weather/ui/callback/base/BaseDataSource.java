/*
 * Base for weather data sources: a shared Gson, a list of network calls, one OkHttpClient held
 * statically, and post-processing of a parsed weather response. parseWeatherResult casts the
 * payload to WeatherResultBean and tags it with the log id. When weather is present, it sets the
 * daily description, marks each hourly entry as past, current or later against the device hour,
 * and fills -1000 forecast temperatures from today's values. The getWeather and getCityInfo bodies
 * here do nothing.
 */
package weather.ui.callback.base;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import app.weather.cache.WeatherCache;

import org.brilaria.leblanc.weather.core.bean.base.DataBean;
import org.brilaria.leblanc.weather.core.bean.city.CityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.utils.WeatherUtils;

/**
 * 数据获取类的基类，包含天气数据的解析
 */
public abstract class BaseDataSource implements IDataSource {

    public Gson gson = new Gson();

    /**
     * 存放当前BaseSource下所有的Call网络请求
     */
    public List<Call> calls = new ArrayList<>();
    /**
     * Static, so every subclass instance shares the one client that getClient creates.
     */
    public static OkHttpClient client;

    @Override
    public void getWeather(InnerGetWeatherCallback callback, CityInfo cityInfo) {
    }

    @Override
    public void getCityInfo(InnerGetCityCallback callback, String cityName) {
    }

    @Override
    public WeatherCache getDataSourceRepository() {
        return WeatherCache.getInstance();
    }

    /**
     * 配置一个网络请求者属性
     */
    public OkHttpClient getClient() {
        // Created on the first call; later calls return the same instance.
        if (null == client) {
            client = new OkHttpClient();
            client.newBuilder().connectTimeout(10L, TimeUnit
                    .SECONDS);
        }
        return client;
    }

    /**
     * 解析天气结果
     *
     * @return WeatherResultBean 约定好的天气结果bean
     */
    public WeatherResultBean parseWeatherResult(DataBean dataBean) {
        long reqId = dataBean.getLogId();
        // Precondition: the DataBean's result must be a WeatherResultBean, otherwise this cast
        // throws ClassCastException.
        WeatherResultBean result = (WeatherResultBean) dataBean.getResult();

        result.setWeatherid(reqId);

        WeatherBean weatherBean = result.getWeather();
        // Without weather, the result is returned with only its id set.
        if (null != weatherBean) {
            weatherBean.getCurrent().setDailyDesc(WeatherUtils.getDailyDesc(result));
            // 标记逐小时天气相对当前小时的状态
            markTimeout(weatherBean, true, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            applyExtras(weatherBean);
            // 用当天的最高/最低气温补全预报中缺失的气温
            fillForecastRange(weatherBean);
        }
        return result;
    }

    /**
     * 预报气温范围修复
     *
     * @param weatherBean 天气bean
     */
    public final void fillForecastRange(WeatherBean weatherBean) {
        List<ForecastBean> forecasts = weatherBean.getForecast();
        if (forecasts != null && forecasts.size() != 0) {
            for (ForecastBean bean : forecasts) {
                // Only -1000 counts as missing, so a forecast of exactly 0 degrees is kept.
                if (bean.getMax() == -1000) {
                    // E.g. a forecast max of -1000 with today's max of 28 becomes 28; min is
                    // checked the same way on its own.
                    bean.setMax(weatherBean.getCurrent().getMax());
                }
                if (bean.getMin() == -1000) {
                    bean.setMin(weatherBean.getCurrent().getMin());
                }
            }
        }
    }

    /**
     * With isFirst true, entries listed before the one matching hour get -1, the matching entry
     * gets 0 and clears isFirst, and entries after it get 1. At hour 14 with hours 12, 13, 14, 15
     * the marks are -1, -1, 0, 1. If no entry matches, all get -1; with isFirst false, each
     * non-matching entry gets 1. Null entries are skipped.
     */
    public final void markTimeout(WeatherBean bean, boolean isFirst, int hour) {
        List<Hour24WthBean> timeWeathers = bean.getHour24_wth();
        if (timeWeathers == null || timeWeathers.size() == 0) {
            return;
        }
        for (Hour24WthBean weather : timeWeathers) {
            if (weather == null) {
                continue;
            }
            // Together the two comparisons just mean the hour differs from this entry's hour.
            if (isFirst && (hour > weather.getHour() || hour < weather.getHour())) {
                weather.setIsTimeOut(-1);
            } else if (hour == weather.getHour()) {
                // 当前时间
                weather.setIsTimeOut(0);
                isFirst = false;
            } else {
                weather.setIsTimeOut(1);
            }
        }
    }

    public final void applyExtras(WeatherBean bean) { }
}
