/*
 * Feeds an AqiView from weather data. onWeatherLoaded stores the WeatherBean, then pushes the
 * background color, the current AQI, the forecast and a scroll to the current hour. onHourChanged
 * later reads the stored hourly list to show one hour's AQI. updateAqi builds the five pollutant
 * entries in a TaskRunner task and hands them to the view on TaskRunner.MAIN_THREAD. Every view
 * call first checks that view is non-null, so once onDestroy clears view and context, later
 * updates are dropped.
 */
package app.weather.aqi;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.core.bean.AqiInfo;
import org.brilaria.leblanc.weather.core.bean.weather.AqiBean;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import tasks.TaskCallback;
import tasks.TaskRunner;

public class WeatherPresenter implements AqiPresenter {

    public Context context;

    public AqiView view;

    public WeatherBean weather;

    public WeatherPresenter(Context context, AqiView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        this.view = null;
        this.context = null;
    }

    public final void scrollToCurrentHour() {
        if (weather == null || weather.getHour24_wth() == null || weather.getHour24_wth().size() <= 0 || view == null) {
            return;
        }

        // This is the current hour, 0–23, in the device's default time zone. The first entry with
        // that hour wins, and when none matches, position stays 0. At 14:30, with hours 12, 13,
        // 14, … the view scrolls to position 2.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int position = 0;

        List<Hour24WthBean> list = weather.getHour24_wth();

        for (int i = 0; i < list.size(); i++) {
            Hour24WthBean data = list.get(i);
            if (data.getHour() == hour) {
                position = i;
                break;
            }
        }

        view.scrollToHour(position);
    }

    @Override
    public void onWeatherLoaded(WeatherBean data) {

        if (data == null) {
            return;
        }

        // Stored before the updates below, because scrollToCurrentHour and onHourChanged read the
        // hourly list from this field.
        this.weather = data;

        String code = data.getCurrent().getCode();

        // Missing astronomy data passes empty sunrise and sunset strings. getCurrent() itself is
        // used without a check, so it must be present.
        int color = WeatherUtil.convertWeatherBackgroundColor(
                data.getCurrent().getAstronomy() == null ? "" : data.getCurrent().getAstronomy().getSunrise(),
                data.getCurrent().getAstronomy() == null ? "" : data.getCurrent().getAstronomy().getSunset(),
                code);

        if (view != null) {
            view.setStatusBarHeight(color);
        }

        // 更新AQI
        updateAqi(data.getCurrent().getAqi());

        // 更新天气预报
        List<ForecastBean> list = data.getForecast();
        // getForecast() must be non-null here. An empty list leaves the view's previous forecast
        // in place.
        if (list.size() > 0) {
            if (view != null) {
                view.setForecast(list);
            }
        }

        // 滚动到当前小时
        scrollToCurrentHour();
    }

    @Override
    public void onHourChanged(int position) {
        if (view == null) {
            return;
        }

        // When there is no data or the position is past the end, index 0 is shown with its title
        // and background.
        if (weather == null || weather.getHour24_wth() == null || weather.getHour24_wth().size() <= position) {

            String text = "0" + WeatherUtil.getAqiTitle(context, 0);
            int background = WeatherUtil.getAqiDetailIndicateBackground(0);
            view.setIndicateSign(background, text);

            return;
        }

        Hour24WthBean hour24WthBean = weather.getHour24_wth().get(position);
        int aqi = hour24WthBean.getAqi_index();

        // Number and title are joined with no separator, so index 42 yields "42" followed by its
        // title.
        String text = aqi + WeatherUtil.getAqiTitle(context, aqi);
        int background = WeatherUtil.getAqiDetailIndicateBackground(aqi);

        view.setIndicateSign(background, text);
    }

    public final void updateAqi(AqiBean aqi) {
        if (aqi == null) {
            return;
        }

        int index = aqi.getIndex();

        if (view != null) {
            view.setAqiValue(index);
            view.setAqiType(WeatherUtil.getAqiTitle(context, index));

            int bg = WeatherUtil.getAqiBackgroundImage(context, index);
            view.setBackgroundImage(bg);
        }

        // The value, title and background image are set at once, but the pollutant list reaches
        // the view only when the TaskRunner callback runs.
        TaskRunner.of(new Callable<List<AqiInfo>>() {
            @Override
            public List<AqiInfo> call() {
                List<AqiInfo> items = new ArrayList<>();
                items.add(new AqiInfo("PM2.5", aqi.getPm25()));
                items.add(new AqiInfo("SO₂ ", aqi.getSo2()));
                items.add(new AqiInfo("NO₂", aqi.getNo2()));
                items.add(new AqiInfo("O₃", aqi.getO3()));
                items.add(new AqiInfo("CO", aqi.getCo()));

                return items;
            }
        }).then(new TaskCallback<List<AqiInfo>, Object>() {
            @Override
            public Object onResult(TaskRunner<List<AqiInfo>> tr) {
                List<AqiInfo> items = tr.get();

                // view is read again at delivery, since onDestroy may have cleared it while the
                // task ran. A null result is dropped.
                if (items != null && view != null) {
                    view.setHourlyAqi(items);
                }
                return null;
            }
        }, TaskRunner.MAIN_THREAD);
    }
}
