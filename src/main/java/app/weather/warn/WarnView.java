/*
 * Page operations the presenter calls: show warnings, apply a weather level and close the page.
 */
package app.weather.warn;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.weather.AlertBean;

/**
 * 天气预警 View
 *
 */

public interface WarnView {
    void showAlerts(List<AlertBean> warns);

    void setState(int level);

    void closePage();
}
