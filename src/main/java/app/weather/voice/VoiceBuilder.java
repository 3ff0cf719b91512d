/*
 * Turns a WeatherBean into the DownloadState that VoicePlayer downloads and plays. buildVoices
 * maps each VoiceType to a sound class whose getVoices yields that section's clips.
 * buildDownloadState joins the sections named by VoiceType.getVoiceTypeList, in that order, and
 * adds one background clip and a night-continuity flag. isNightContinuous finds the forecast entry
 * that reads as today and compares its night weather code with the next entry's day code.
 */
package app.weather.voice;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.utils.WeatherUtils;

import app.sound.fixed.BackgroundSound;
import app.sound.fixed.BeginSound;
import app.sound.fixed.EndSound;
import app.sound.weather.AirQualitySound;
import app.sound.weather.BrandSound;
import app.sound.weather.CitySound;
import app.sound.weather.CurrentRegionSound;
import app.sound.weather.GreetingsDefaultSound;
import app.sound.weather.GreetingsSound;
import app.sound.weather.SkyconSound;
import app.sound.weather.TemperatureSound;
import app.sound.weather.TimeIntervalSound;
import app.sound.weather.WindSound;

import app.core.env.AppContext;
import ucc.ucb.voice.download.DownloadState;
import voice.control.VoiceResource;

public class VoiceBuilder {

    /**
     * Each call creates a new sound object and returns its clip list. buildDownloadState never
     * asks for BEGIN, GREETINGS_DEFAULT, BRAND, CITY_DEFAULT or END, because getVoiceTypeList
     * leaves them out.
     */
    public static ArrayList<VoiceResource> buildVoices(VoiceType type, WeatherBean bean) {
        switch (type) {
            case BEGIN:
                return new BeginSound().getVoices(bean);
            case GREETINGS_DEFAULT:
                return new GreetingsDefaultSound().getVoices(bean);
            case GREETINGS:
                return new GreetingsSound().getVoices(bean);
            case BRAND:
                return new BrandSound().getVoices(bean);
            case CITY_DEFAULT:
                return new CurrentRegionSound().getVoices(bean);
            case CITY:
                return new CitySound().getVoices(bean);
            case TIME_INTERVAL:
                return new TimeIntervalSound().getVoices(bean);
            case SKY_CON:
                return new SkyconSound().getVoices(bean);
            case TEMPERATURE:
                return new TemperatureSound().getVoices(bean);
            case WIND:
                return new WindSound().getVoices(bean);
            case AIR_QUALITY:
                return new AirQualitySound().getVoices(bean);
            case END:
                return new EndSound().getVoices(bean);
        }

        return null;
    }

    /**
     * A null bean gives a null state, which VoicePlayer.download reports with the download-failed
     * toast.
     */
    public static DownloadState buildDownloadState(WeatherBean bean) {
        if (bean == null) {
            return null;
        }

        DownloadState state = new DownloadState();

        ArrayList<VoiceResource> voices = new ArrayList<>();
        // Sections are appended in array order, so the playlist starts with the greeting clips and
        // ends with the air-quality clips.
        VoiceType[] types = VoiceType.getVoiceTypeList();

        if (types != null) {
            for (int i = 0; i < types.length; i++) {
                VoiceType type = types[i];
                if (type != null) {
                    voices.addAll(buildVoices(type, bean));
                }
            }
        }

        state.setVoices(voices);
        // Only the first clip that BackgroundSound returns is used as the background track.
        state.setBackground(new BackgroundSound().getVoices(bean).get(0));
        state.nightContinuous = isNightContinuous(bean);

        return state;
    }

    //判断今天夜间与明天白天的天气现象是否一致
    public static boolean isNightContinuous(WeatherBean weatherBean) {
        List<ForecastBean> forecastBeans = weatherBean.getForecast();

        if (forecastBeans == null || forecastBeans.size() <= 0) {
            return false;
        }

        ForecastBean todayForecast = null;
        // If no entry reads as today, tomorrowIndex stays 0 and todayForecast stays null, so the
        // final check returns false.
        int tomorrowIndex = 0;

        for (int i = 0; i < forecastBeans.size(); i++) {
            ForecastBean forecastBean = forecastBeans.get(i);
            String dateStr = WeatherUtil.getWeekTransfer(AppContext.getContext(), "",
                    forecastBean.getDate());
            String weekToday = AppContext.getContext().getResources().getString(R.string.leblanc_weather_week_today);

            // Each entry's date is turned into a weekday label, and the first entry whose label
            // equals the localized today string is taken as today.
            if (TextUtils.equals(dateStr, weekToday)) {
                todayForecast = forecastBean;
                tomorrowIndex = i + 1;
                break;
            }
        }

        // Example: with five entries and today at index 2, tomorrow is index 3; with today at
        // index 4, tomorrowIndex is 5 and the method returns false here.
        if (forecastBeans.size() <= tomorrowIndex) {
            return false;
        }

        ForecastBean tomorrowForecast = forecastBeans.get(tomorrowIndex);

        // Both codes pass through WeatherUtils.changeCode and the results are compared as strings;
        // TextUtils.equals counts two nulls as equal.
        if (todayForecast != null && tomorrowForecast != null) {
            return TextUtils.equals(WeatherUtils.changeCode(todayForecast.getNight_code()),
                    WeatherUtils.changeCode(tomorrowForecast.getDay_code()));
        }

        return false;
    }
}
