/*
 * Loads one city's weather and reports it to a ForecastCallback view. loadWeather fetches through
 * WeatherApi in a TaskRunner, then a continuation on CONTINUATION_EXECUTOR computes a background
 * colour, puts last_day first in the forecast list and hands the list to the view. onDaySelected
 * forwards selections as onStatusChanged. onDestroy nulls the view and every callback checks it,
 * so late results are dropped.
 */
package app.weather.fifthdetail;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.core.api.WeatherApi;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import tasks.TaskCallback;
import tasks.TaskRunner;

public class WeatherPresenter implements DaySelectListener {

    /**
     * Cleared by onDestroy; each use checks it for null first.
     */
    public ForecastCallback view;

    public WeatherPresenter(Context context, ForecastCallback view) {
        this.view = view;
    }

    public static ForecastCallback getView(WeatherPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void onDaySelected(int position) {
        if (view != null) {
            view.onStatusChanged(position);
        }
    }

    @Override
    public void loadWeather(final String cityId, final int container) {
        TaskRunner<WeatherBean> taskRunner = TaskRunner.call(new Callable<WeatherBean>() {

            @Override
            public WeatherBean call() {
                // A null result, or a result without weather, yields null, and the continuation
                // treats that as nothing to show.
                WeatherResultBean result = WeatherApi.getInstance().getLocaleWeatherInfo(cityId);

                if (null != result && null != result.getWeather())
                    return result.getWeather();
                else
                    return null;
            }
        });

        taskRunner.continueWith(new TaskCallback<WeatherBean, Object>() {
            @Override
            public Object onComplete(TaskRunner<WeatherBean> taskRunner) {
                WeatherBean weatherBean = taskRunner.getResult();
                if (weatherBean == null) {
                    return null;
                }

                String weatherCode = weatherBean.getCurrent().getCode();
                // When astronomy data is missing, empty sunrise and sunset strings go to the
                // colour conversion.
                int bgColor = WeatherUtil.convertWeatherBackgroundColor(weatherBean.getCurrent().getAstronomy() == null ? "" : weatherBean.getCurrent().getAstronomy().getSunrise(),
                        weatherBean.getCurrent().getAstronomy() == null ? "" : weatherBean.getCurrent().getAstronomy().getSunset(),
                        weatherCode);

                if (view != null) {
                    view.onBackgroundColorChanged(bgColor);
                }

                // 把 extra 中的 last_day 放到预报列表首位
                if (weatherBean.getExtra() != null && weatherBean.getExtra().getLast_day() != null) {
                    // Inserting at index 0 changes the bean's own list: a 5-day forecast plus
                    // last_day becomes 6 entries with last_day at position 0, so selectPos 0
                    // selects it.
                    weatherBean.getForecast().add(0, weatherBean.getExtra().getLast_day());
                }

                List<ForecastBean> forecastBeans = weatherBean.getForecast();
                // An empty forecast list means the view gets no forecast callback at all.
                if (forecastBeans.size() > 0) {
                    if (view != null) {
                        view.onForecastLoaded(forecastBeans, container);
                    }
                }

                return null;
            }
        }, TaskRunner.CONTINUATION_EXECUTOR);
    }

}
