/*
 * Speaks the air-quality segment as two queued clips from the template air_quality folder: a fixed
 * lead-in followed by a level clip. The level comes from getFileName, which reads today's AQI from
 * the forecast list, or the current reading when there is no forecast, and maps it into six bands.
 */
package app.sound.weather;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import app.weather.voice.VoiceProvider;
import app.weather.voice.VoiceType;
import voice.control.VoiceResource;
import voice.control.util.VoicePaths;
import app.core.env.AppContext;

/**
 * 空气质量
 * @ClassName AirQualitySound
 */
public class AirQualitySound implements VoiceProvider {
    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        ArrayList<VoiceResource> list = new ArrayList<>();

        //空气质量
        String airqualityDPath = VoicePaths.getTemplatePath() + "air_quality/";
        // The lead-in is added first so that it precedes the level clip in the returned list.
        String bgName = airqualityDPath + "air_quality.mp3";
        VoiceResource resBg = new VoiceResource(bgName, isQueued(),VoiceType.AIR_QUALITY.desc);
        list.add(resBg);
        String fileName = airqualityDPath + getFileName(weatherBean);
        VoiceResource res = new VoiceResource(fileName, isQueued(), VoiceType.AIR_QUALITY.desc);
        list.add(res);
        return list;
    }
    public boolean isQueued() {
        return true;
    }
    public String getFileName(WeatherBean weatherBean) {
        List<ForecastBean> forecast = weatherBean.getForecast();
        int airIndex=0;
        // A non-empty forecast takes priority. If none of its entries is labelled as today,
        // airIndex stays 0 and the result is air_good.mp3.
        if(forecast!=null&&forecast.size()>0){
            ForecastBean forecastBeans=null;
            for (int i = 0; i <forecast.size() ; i++) {
                ForecastBean forecastBean = forecast.get(i);
                // Today's entry is found by turning each forecast date into a weekday label and
                // comparing it with the localized today string; the first match wins.
                String weekTransfer=WeatherUtil.getWeekTransfer( AppContext.getContext(), "",forecastBean.getDate());
                if (TextUtils.equals(weekTransfer,AppContext.getContext().getResources().getString(R.string.leblanc_weather_week_today))){
                    forecastBeans=forecastBean;
                    break;
                }
            }
            if (forecastBeans!=null){
                airIndex = forecastBeans.getAqi_index();
            }
        }else{
            airIndex = weatherBean.getCurrent().getAqi().getIndex();
        }
        // Bands include their upper bound. For example, 50 gives air_good, 120 is past 100 but not
        // past 150 and gives air_moderate, and anything above 300 gives air_hazardous.
        if (airIndex<=50){
            return "air_good.mp3";
        }else if(airIndex<=100){
            return "air_satisfactory.mp3";
        }else if(airIndex<=150){
            return "air_moderate.mp3";
        }else if(airIndex<=200){
            return "air_unhealthy.mp3";
        }else if(airIndex<=300){
            return "air_very_poor.mp3";
        }else{
            return "air_hazardous.mp3";
        }

    }
}
