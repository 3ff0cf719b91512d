/*
 * Puts the number of weather cities into the widget bundle under "city_count_l". ModuleManager is
 * initialized with the app context first, and that context is used instead of the one passed in.
 */
package app.weather.warn;

import android.content.Context;
import android.os.Bundle;

import app.core.env.AppContext;
import app.weather.warn.WidgetDataProvider;
import app.weather.city.CityManager;
import app.weather.city.ModuleManager;

/**
 * 城市数量（天气）
 */

public class CityCountProvider implements WidgetDataProvider {


    @Override
    public void provideData(Bundle data, Context context) {
        ModuleManager.init(AppContext.getContext());
        data.putInt("city_count_l", CityManager.getWeatherCityInfos(AppContext.getContext()).size());
    }
}
