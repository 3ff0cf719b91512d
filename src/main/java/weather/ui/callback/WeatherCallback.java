package weather.ui.callback;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

/**
 * Reports the stages of one weather fetch: start, success with a WeatherResultBean, failure, and
 * completion.
 */
public interface WeatherCallback {

    /**
     * 开始获取天气
     */
    void onStart();

    /**
     * 获取成功回调
     */
    void onSuccess(WeatherResultBean result);

    /**
     * 获取完成回调
     */
    void onFinish();

    /**
     * 获取失败回调
     */
    void onError();
}
