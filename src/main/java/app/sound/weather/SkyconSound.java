/*
 * Turns weather condition codes into spoken clips from the template skycon folder, all non-queued
 * and tagged SKY_CON. addSkycons picks a time window from the clock and the day's sunrise and
 * sunset: before sunrise it speaks the current condition, during daylight addDaySkycons speaks
 * today's day and night forecast, and after sunset addNightSkycons speaks tonight's forecast and
 * tomorrow's daytime forecast. When the two forecast codes map to different files, a conjunction
 * clip is placed between them.
 */
package app.sound.weather;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import app.util.common.DateRange;
import app.weather.voice.VoiceProvider;
import app.weather.voice.VoiceType;
import voice.control.VoiceResource;
import voice.control.util.VoicePaths;
import app.core.env.AppContext;

/**
 * 天气
 *
 * @ClassName SkyconSound
 */
public class SkyconSound implements VoiceProvider {

    /**
     * Day and night variants of the same condition map to one file, and any unrecognised code
     * falls back to clear_day.mp3. A null code throws NullPointerException, because a String
     * switch calls hashCode on its argument.
     */
    public final String getSkyconFileName(String code) {
        switch (code) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                return "clear_day.mp3";

            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                return "partly_cloudy_day.mp3";

            case "CLOUDY":
                return "cloudy.mp3";

            case "LIGHT_HAZE":
                return "light_haze.mp3";

            case "MODERATE_HAZE":
                return "moderate_haze.mp3";
            case "HEAVY_HAZE":
                return "heavy_haze.mp3";
            case "LIGHT_RAIN":
                return "light_rain.mp3";

            case "MODERATE_RAIN":
                return "moderate_rain.mp3";
            case "HEAVY_RAIN":
                return "heavy_rain.mp3";
            case "STORM_RAIN":
                return "storm_rain.mp3";
            case "FOG":
                return "fog.mp3";

            case "LIGHT_SNOW":
                return "light_snow.mp3";

            case "MODERATE_SNOW":
                return "moderate_snow.mp3";

            case "HEAVY_SNOW":
                return "heavy_snow.mp3";

            case "STORM_SNOW":
                return "storm_snow.mp3";

            case "DUST":
                return "dust.mp3";

            case "SAND":
                return "sand.mp3";

            case "WIND":
                return "wind.mp3";

            // Because of this fallback, two different unknown codes produce equal names, and the
            // callers' equality checks treat them as the same condition.
            default:
                return "clear_day.mp3";
        }
    }

    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        ArrayList<VoiceResource> list = new ArrayList<>();
        // The list is filled in place. If the time matches no window, or a time string fails to
        // parse, the list is returned empty.
        addSkycons(weatherBean, list);
        return list;
    }

    public void addSkycons(WeatherBean weatherBean, ArrayList<VoiceResource> list) {
        try {
            String skyconPath = VoicePaths.getTemplatePath() + "skycon/";
            //根据当前的时间获取不同的天气
            String sunriseTime = weatherBean.getCurrent().getAstronomy().getSunrise();
            String sunsetTime = weatherBean.getCurrent().getAstronomy().getSunset();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date dt = new Date();
            // Reparsing the formatted HH:mm string strips the date, so the clock time shares a
            // base day with the parsed sunrise and sunset.
            Date currentTime=sdf.parse(sdf.format(dt));
            //日出、日落
            if(DateRange.isInRange(currentTime,sdf.parse("00:00"),sdf.parse(sunriseTime))){//00:00-日出时间
                // Before sunrise, only the current observation's code is spoken, with no forecast
                // lookup and no conjunction.
                VoiceResource res = new VoiceResource(skyconPath +
                        getSkyconFileName(weatherBean.getCurrent().getCode()), isQueued(), VoiceType.SKY_CON.desc);
                list.add(res);
            }else if(DateRange.isInRange(currentTime,sdf.parse(sunriseTime),sdf.parse(sunsetTime))){//日出时间-日落时间
                addDaySkycons(weatherBean, list, skyconPath);
            }else if(DateRange.isInRange(currentTime,sdf.parse(sunsetTime),sdf.parse("24:00"))){//日落时间-24:00
                addNightSkycons(weatherBean, list, skyconPath);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public final void addDaySkycons(WeatherBean weatherBean, ArrayList<VoiceResource> list, String skyconPath) {
        ForecastBean forecastBeans=null;
        List<ForecastBean> forecast = weatherBean.getForecast();
        // A null or empty forecast, or one with no entry labelled today, leaves the list
        // unchanged.
        if(forecast!=null&&forecast.size()>0){

            for (int i = 0; i <forecast.size() ; i++) {
                ForecastBean forecastBean = forecast.get(i);
                String weekTransfer=WeatherUtil.getWeekTransfer( AppContext.getContext(), "",forecastBean.getDate());
                if (TextUtils.equals(weekTransfer,AppContext.getContext().getResources().getString(R.string.leblanc_weather_week_today))){
                    forecastBeans=forecastBean;
                    break;
                }
            }
            if (forecastBeans!=null){
                String dayCode=forecastBeans.getDay_code();
                String nightCode=forecastBeans.getNight_code();

                String dyacdname=getSkyconFileName(dayCode);
                String niggthname=getSkyconFileName(nightCode);

                VoiceResource res;
                // The comparison is on mapped file names, not raw codes. CLEAR_DAY by day and
                // CLEAR_NIGHT by night therefore count as unchanged and produce a single clip.
                if (TextUtils.equals(dyacdname,niggthname)){
                    res = new VoiceResource(skyconPath +dyacdname, isQueued(), VoiceType.SKY_CON.desc);
                    list.add(res);
                }else{

                    // Different names give three clips in order. For example, LIGHT_RAIN by day
                    // and CLOUDY by night give light_rain.mp3, then conjunctions/zhuan.mp3 from
                    // the template path rather than the skycon folder, then cloudy.mp3.
                    String from = skyconPath + dyacdname;
                    String zhuanName = VoicePaths.getTemplatePath() +"conjunctions/zhuan.mp3";
                    String to = skyconPath + niggthname;

                    res = new VoiceResource(from, isQueued(), VoiceType.SKY_CON.desc);
                    list.add(res);
                    res = new VoiceResource(zhuanName, isQueued(), VoiceType.SKY_CON.desc);
                    list.add(res);
                    res = new VoiceResource(to, isQueued(), VoiceType.SKY_CON.desc);
                    list.add(res);
                }
            }
        }
    }

    /**
     * Builds a resource with the same flag and tag that the add methods use inline.
     */
    public final VoiceResource createSkyconVoice(String fileName) {
        return new VoiceResource(fileName, isQueued(), VoiceType.SKY_CON.desc);
    }

    public final void addNightSkycons(WeatherBean weatherBean, ArrayList<VoiceResource> list, String skyconPath) {
        ForecastBean forecastBeans=null;
        // Starts at 0. When no entry matches today, the lookup below reads the entry at position
        // 1, but the null check on forecastBeans still suppresses any output.
        int index=0;
        List<ForecastBean> forecast = weatherBean.getForecast();
        if(forecast!=null&&forecast.size()>0){

            for (int i = 0; i <forecast.size() ; i++) {
                ForecastBean forecastBean = forecast.get(i);
                String weekTransfer=WeatherUtil.getWeekTransfer( AppContext.getContext(), "",forecastBean.getDate());
                if (TextUtils.equals(weekTransfer,AppContext.getContext().getResources().getString(R.string.leblanc_weather_week_today))){
                    index=i;
                    forecastBeans=forecastBean;
                    break;
                }
            }
            if (index != -1) {
                // Tomorrow is the entry right after today's. If today is the last entry, there is
                // nothing to compare and the list is left unchanged.
                if (forecast.size() > index + 1) {
                    ForecastBean forecastBeanTomorrow = forecast.get(index + 1);
                    if (forecastBeans!=null&&forecastBeanTomorrow!=null){
                        // Tonight's night code is compared with tomorrow's day code. For example,
                        // FOG tonight and CLOUDY tomorrow give fog.mp3, the conjunction clip, then
                        // cloudy.mp3, while matching names give only tonight's clip.
                        String niggthname=getSkyconFileName(forecastBeans.getNight_code());
                        String tomorrowdname = getSkyconFileName(forecastBeanTomorrow.getDay_code());

                        VoiceResource res;
                        if (TextUtils.equals(niggthname, tomorrowdname)) {
                            String to = skyconPath + niggthname;
                            res = new VoiceResource(to, isQueued(), VoiceType.SKY_CON.desc);
                            list.add(res);
                        } else  {
                            String from = skyconPath + niggthname;
                            String zhuanName = VoicePaths.getTemplatePath() + "conjunctions/zhuan.mp3";
                            String to = skyconPath + tomorrowdname;

                            res = new VoiceResource(from, isQueued(), VoiceType.SKY_CON.desc);
                            list.add(res);
                            res = new VoiceResource(zhuanName, isQueued(), VoiceType.SKY_CON.desc);
                            list.add(res);
                            res = new VoiceResource(to, isQueued(), VoiceType.SKY_CON.desc);
                            list.add(res);
                        }
                    }
                }
            }
        }
    }

    /**
     * Every clip this provider builds passes false here, unlike the queued greeting and
     * air-quality clips.
     */
    public boolean isQueued() {
        return false;
    }
}
