/*
 * Setters the AQI presenter uses to drive the screen; WeatherAqiFragment implements them, mostly
 * guarded against missing views or a finishing activity.
 */
package app.weather.aqi;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.AqiInfo;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;

public interface AqiView {
    void setHourlyAqi(List<AqiInfo> hourlyAqis);

    void setForecast(List<ForecastBean> forecastBeans);

    void setAqiType(String type);

    void setAqiValue(int value);

    void setIndicateSign(int indicateId, String content);

    void setBackgroundImage(int resId);

    void setStatusBarHeight(int height);

    /**
     * Posts to the hourly list, then places the indicator for that hour.
     */
    void scrollToHour(int hour);
}
