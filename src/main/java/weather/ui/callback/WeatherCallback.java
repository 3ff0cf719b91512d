package weather.ui.callback;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

/**
 * Drives the weather animation of a page: resume, update with a WeatherResultBean, stop and pause.
 */
public interface WeatherCallback {

    /**
     * 开始获取天气
     */
    void resume();

    /**
     * 获取成功回调
     */
    void update(WeatherResultBean result);

    /**
     * 获取完成回调
     */
    void stop();

    /**
     * 获取失败回调
     */
    void pause();
}
