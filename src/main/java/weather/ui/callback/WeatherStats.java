/*
 * Two validators reject a null url or callback. They throw WeatherException when DEBUG is true and
 * return false otherwise; DEBUG is FALSE here, so they return false. The report methods fill a
 * Bundle of string fields for a weather or city response.
 */
package weather.ui.callback;

import android.os.Bundle;

import app.weather.error.WeatherException;

import org.brilaria.leblanc.weather.core.interfaces.IDataSource;

public class WeatherStats {
    public static final Boolean DEBUG = Boolean.FALSE;

    /**
     * container is stored as its decimal text, e.g. 3 becomes "3", and su picks "su" or "fa".
     */
    public static void reportWeatherResponse(int container, boolean su) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "_we");
        bundle.putString("action_s", "response_we");
        bundle.putString("container_s", String.valueOf(container));
        bundle.putString("action_s", su ? "su" : "fa");

    }

    public static void reportCityResponse(int container, boolean su) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "_we");
        bundle.putString("action_s", "response_city");
        bundle.putString("container_s", String.valueOf(container));
        bundle.putString("action_s", su ? "su" : "fa");

    }

    /**
     * Only null is rejected; any non-null url returns true whatever its content.
     */
    public static boolean checkUrl(String url) {
        if (url == null) {
            if (DEBUG) {
                throw new WeatherException("调用init方法,参数Url不能为空!");
            } else {
                return false;
            }
        }

        return true;
    }

    public static boolean checkCallback(IDataSource.CommonFail callback) {
        if (callback == null) {
            if (DEBUG) {
                throw new WeatherException("调用getWeather方法,参数CallBack不能为空!");
            } else {
                return false;
            }
        }

        return true;
    }
}
