/*
 * Main-thread step that binds the result bean, city id and city name to the fragment's
 * nativeAdManager. WeatherDataSaveTask posts it only after checking that nativeAdManager and
 * cityInfo are non-null.
 */
package app.weather.content;

class CityCallbackRunnable implements Runnable {

    final WeatherDataSaveTask task;

    public CityCallbackRunnable(WeatherDataSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.outer.nativeAdManager.bind(task.bean, task.cityId, task.outer.cityInfo.getCityInfo().getName());
    }
}
