/*
 * Contract for loading a city's weather warnings, handling the empty case and releasing the view.
 */
package app.weather.warn;

/**
 * 天气预警 Presenter
 *
 */

public interface WarnPresenter {
    void loadWarn(String cityCode);

    void showEmpty();

    void onDestroy();
}
