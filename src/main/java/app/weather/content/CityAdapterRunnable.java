/*
 * Main-thread step posted by WeatherDataSaveTask that gives the result bean, city id and current
 * city name to the fragment's CardAdapter. It skips the call while the adapter or cityInfo is
 * null.
 */
package app.weather.content;

class CityAdapterRunnable implements Runnable {

    final WeatherDataSaveTask task;

    public CityAdapterRunnable(WeatherDataSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.outer.contentAdapter != null && task.outer.cityInfo != null) {
            task.outer.contentAdapter.setWeatherData(task.bean, task.cityId, task.outer.cityInfo.getCityInfo().getName());
        }
    }
}
