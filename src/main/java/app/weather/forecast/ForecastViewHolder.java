/*
 * RecyclerView row holder for weather data, built only through its protected constructor; reset
 * and release change nothing.
 */
package app.weather.forecast;

import android.view.View;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import shared.runtime.internal.NullChecks;

public class ForecastViewHolder extends WeatherViewHolder {
    protected ForecastViewHolder(View itemView) {
        super(itemView);
    }

    public void release() {
    }

    @Override
    public void reset() {

    }

    @Override
    public void bind(WeatherBean cityWeather, String cityId, String cityName) {
        // Only cityId is handed to the parameter check, labelled with its name; cityWeather and
        // cityName go unused.
        NullChecks.checkParameter(cityId, "cityId");
    }
}
