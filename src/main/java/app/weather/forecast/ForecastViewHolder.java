package app.weather.forecast;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import shared.runtime.internal.NullChecks;

public class ForecastViewHolder extends WeatherViewHolder {
    protected ForecastViewHolder() {
        super(null);
    }

    public void release() {
    }

    @Override
    public void reset() {

    }

    @Override
    public void bind(WeatherBean cityWeather, String cityId, String cityName) {
        // Only cityId is checked here; cityWeather and cityName may still arrive null.
        NullChecks.checkParameter(cityId, "cityId");
    }
}
