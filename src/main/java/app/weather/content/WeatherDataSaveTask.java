/*
 * Resolves a city code for a weather result on the disk IO thread and stores it in the bean. It
 * uses the fragment's cityInfo code_coun, or the parsed fragment adCode when that is 0, and caches
 * the database City lookup in the fragment. It then posts CityCallbackRunnable and
 * CityAdapterRunnable to the main thread; the second is posted even when the city lookup was
 * skipped.
 */
package app.weather.content;

import android.text.TextUtils;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;

import org.brilaria.leblanc.weather.core.app.location.db.CloudWeatherDataBase;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

public class WeatherDataSaveTask implements Runnable {

    final WeatherContentFragment2 outer;
    final WeatherResultBean bean;
    final String cityId;

    public WeatherDataSaveTask(WeatherContentFragment2 outer, WeatherResultBean bean, String cityId) {
        this.outer = outer;
        this.bean = bean;
        this.cityId = cityId;
    }

    @Override
    public void run() {
        if (outer.nativeAdManager != null && outer.cityInfo != null) {
            long code_coun = outer.cityInfo.getCityInfo().getCode_coun();
            // For example, code_coun 0 with adCode "110105" gives 110105; an unparsable adCode
            // leaves it at 0.
            if (0 == code_coun && !TextUtils.isEmpty(outer.adCode)) {
                try {
                    code_coun = Long.parseLong(outer.adCode);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Looked up only while the fragment has no cached city; a failed lookup leaves it null
            // and the code at 0.
            if (outer.city == null) {
                try {
                    outer.city = CloudWeatherDataBase.getInstance().getSearchCityDao().getCityByAdCode(code_coun);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Writes 0 into the bean when no city was found.
            long cityCode = outer.city != null ? outer.city.getCode_city() : 0;
            bean.getWeather().setCityCode(cityCode);
            if (WeatherContentFragment2.DEBUG) {
                Log.d("WeatherContentFragment", "onSuccess: cityCode : " + cityCode);
                Log.d("WeatherContentFragment", "onSuccess: code_coun : " + code_coun);
            }
            ArchTaskExecutor.getInstance().postToMainThread(new CityCallbackRunnable(this));
        }
        // Runs on every success, including when the city lookup above was skipped.
        ArchTaskExecutor.getInstance().postToMainThread(new CityAdapterRunnable(this));
    }
}
