/*
 * Loads a city's current weather on a background thread, then on the UI thread hands the view any
 * warnings and a level derived from sunrise, sunset and the current weather code. onDestroy and
 * that continuation share the view reference, so clearing it stops updates for a page that has
 * gone away.
 */
package app.weather.warn;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.core.api.WeatherApi;
import org.brilaria.leblanc.weather.core.bean.weather.AlertBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import bolts.Continuation;
import bolts.Task;

/**
 * 天气预警
 *
 */

public class WarnPresenterImpl implements WarnPresenter {
    public WarnView view;

    public WarnPresenterImpl(Context context, WarnView warnView) {
        view = warnView;
    }

    @Override
    public void onDestroy() {
        // Called when the page is destroyed; results that arrive later find null and skip every
        // view call.
        view = null;
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.closePage();
        }
    }

    @Override
    public void loadWarn(String cityCode) {
        // The fetch and its follow-up are chained through Task. The follow-up receives this
        // Callable's return value through task.getResult().
        Task.callInBackground(new Callable<WeatherBean>() {
            @Override
            public WeatherBean call() {
                WeatherResultBean weatherInfo = WeatherApi.getInstance().getLocaleWeatherInfo(cityCode);
                if (weatherInfo != null && weatherInfo.getWeather() != null) {
                    return weatherInfo.getWeather();
                }
                return null;
            }
        }).continueWith(new Continuation<WeatherBean, Object>() {
            @Override
            public Object then(Task<WeatherBean> task) {
                WeatherBean result = task.getResult();
                if (result == null) {
                    // A null fetch result ends here without touching the view; showEmpty is not
                    // called on this path.
                    return null;
                }
                // getCurrent and getAstronomy are called without null checks, so the fetched
                // weather must include both.
                String code = result.getCurrent().getCode();
                int level = WeatherUtil.convertWeatherBackgroundColor(result.getCurrent().getAstronomy().getSunrise(), result.getCurrent().getAstronomy().getSunset(), code);
                if (view != null) {
                    view.setState(level);
                }
                List<AlertBean> warns = result.getWarn();
                // Warnings are shown only for a non-empty list, and the list itself must not be
                // null.
                if (warns.size() > 0 && view != null) {
                    view.showAlerts(warns);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

}
