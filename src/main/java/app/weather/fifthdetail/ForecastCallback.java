/*
 * Receives loaded forecasts with a position, plus position-based background and status changes.
 */
package app.weather.fifthdetail;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;

/**
 * 获取数据结果回调
 */
public interface ForecastCallback {
    void onForecastLoaded(List<ForecastBean> forecasts, int position);

    void onBackgroundColorChanged(int position);

    void onStatusChanged(int position);
}
