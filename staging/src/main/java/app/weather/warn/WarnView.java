package app.weather.warn;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.weather.AlertBean;

/**
 * 天气预警 View
 *
 */

public interface WarnView {
    void setWarns(List<AlertBean> warns);

    /**
     * Receives the value from WeatherUtil.convertWeatherBackgroundColor.
     */
    void setLevel(int level);

    void showEmpty();
}
