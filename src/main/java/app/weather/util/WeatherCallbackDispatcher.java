/*
 * Posts weather success and failure callbacks to the main looper through one shared Handler, so
 * callers on any thread reach the callback on the main thread; a null callback posts nothing.
 */
package app.weather.util;

import android.os.Handler;
import android.os.Looper;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;

/** Hands weather results to their callback on the main thread; a null callback gets nothing. */
public class WeatherCallbackDispatcher {

    /**
     * One handler on the main looper shared by every dispatch, so posted callbacks run in the
     * order they were posted.
     */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void dispatch(IDataSource.InnerGetWeatherCallback cb, WeatherResultBean result, String cityId, int source) {
        if (cb != null) {
            // The callback runs later, not inside dispatch, even when dispatch itself is called on
            // the main thread.
            MAIN.post(() -> cb.onSuccess(result, cityId, source));
        }
    }

    public static void dispatchSuccess(IDataSource.InnerGetWeatherCallback cb, WeatherResultBean result, String cityId, int source) {
        dispatch(cb, result, cityId, source);
    }

    public static void dispatchFailure(IDataSource.InnerGetWeatherCallback cb, ServerException e, int source) {
        if (cb != null) {
            MAIN.post(() -> cb.onFailure(e));
        }
    }
}
