/*
 * Builds the wind part of the weather voice output: an optional direction prompt followed by a
 * Beaufort-level prompt, both repeatable and tagged with the wind type. When a forecast list is
 * present, getVoices looks for the entry whose date WeatherUtil renders as the "today" label and
 * takes speed and direction from it. Otherwise it uses the current wind speed and adds no
 * direction prompt. getBeaufortScale maps the speed to a level, getSpeedFile turns the level into
 * a full path, and getCompassFile maps degrees to one of eight direction file names.
 */
package app.sound.weather;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import voice.control.VoiceResource;
import app.weather.voice.VoiceProvider;
import app.weather.voice.VoiceType;
import voice.control.util.VoicePaths;
import app.core.env.AppContext;

public class WindSound implements VoiceProvider {

    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        String path = VoicePaths.getTemplatePath() + "wind/";
        ArrayList<VoiceResource> voiceResources = new ArrayList<>();
        float windSpeed;
        List<ForecastBean> forecastBeans = weatherBean.getForecast();
        if (forecastBeans != null && forecastBeans.size() > 0) {
            ForecastBean todayForecastBean = null;
            for (int index = 0; index < forecastBeans.size(); index++) {
                ForecastBean indexForecastBean = forecastBeans.get(index);
                // Compares each entry's weekday label with the string resource for today; the
                // first match wins and later entries are not checked.
                if (TextUtils.equals(WeatherUtil.getWeekTransfer(AppContext.getContext(), "", indexForecastBean.getDate()), AppContext.getContext().getResources().getString(R.string.leblanc_weather_week_today))) {
                    todayForecastBean = indexForecastBean;
                    break;
                }
            }
            if (todayForecastBean != null) {
                windSpeed = todayForecastBean.getWspd();
            } else {
                // With no entry for today the speed is 0, which gives level 0 and w_0.mp3, while
                // getWindDirectionFile falls back to the current wind's direction.
                windSpeed = 0;
            }
            //风向提示音
            String compassFile = getWindDirectionFile(weatherBean, todayForecastBean);
            String compassPath = path + compassFile;
            voiceResources.add(new VoiceResource(compassPath, isRepeatable(), VoiceType.WIND.desc));
        } else {
            // Without a forecast list only the speed prompt is added, so the list holds one
            // resource instead of two.
            windSpeed = weatherBean.getCurrent().getWind().getSpeed();
        }

        // For example, a speed of 20 is above 19 and at most 28, so the level is 4 and the prompt
        // is w_4.mp3.
        int windLevel = getBeaufortScale(windSpeed);
        //蒲福风级提示音，getSpeedFile 已返回完整路径
        String speedPath = getSpeedFile(windLevel);
        voiceResources.add(new VoiceResource(speedPath, isRepeatable(), VoiceType.WIND.desc));
        return voiceResources;
    }

    /**
     * 创建风力提示音资源
     *
     * @param path 音频地址
     * @return 对应的提示音资源
     */
    public final VoiceResource createWindResource(String path) {
        // Builds the same kind of resource that getVoices creates inline for each wind prompt.
        return new VoiceResource(path, isRepeatable(), VoiceType.WIND.desc);
    }

    public boolean isRepeatable() {
        return true;
    }

    /**
     * 获取对应的风级音频文件地址
     *
     * @param speed 蒲福风级
     * @return 对应的风级音频地址
     */
    public String getSpeedFile(int speed) {
        String folderPath = VoicePaths.getTemplatePath() + "wind/";
        // Levels 0 to 17 each map to their own file, and level 18 from getBeaufortScale goes to
        // w_over_17.mp3. A negative level returns an empty string, not a path.
        if (speed >= 0 && speed <= 17) {
            return folderPath + "w_" + speed + ".mp3";
        } else if (speed > 17) {
            return folderPath + "w_over_17.mp3";
        }
        return "";
    }

    /**
     * 获取对应的风向音频文件名
     *
     * @param weatherBean 天气实体
     * @return 对应的风向音频文件名
     */
    public final String getWindDirectionFile(WeatherBean weatherBean, ForecastBean todayForecastBean) {
        float directionValue;
        if (todayForecastBean != null) {
            directionValue = todayForecastBean.getDirection();
        } else {
            directionValue = weatherBean.getCurrent().getWind().getDirection();
        }
        // Values outside 0 to 360, including NaN, take the east file. The cast truncates, so 348.9
        // becomes 348 and maps to w_nw.mp3.
        if (directionValue >= 0 && directionValue <= 360) {
            return getCompassFile((int) directionValue);
        }
        return "w_e.mp3";
    }

    /**
     * 获取对应的风向音频文件名
     *
     * @param direction 风向
     * @return 对应的风向音频文件名
     */
    public final String getCompassFile(int direction) {
        // The thresholds split the circle into sixteen 22.5-degree sectors centered on the compass
        // points, and the three sectors around each diagonal share one file. So 20, 45 and 70 all
        // give w_ne.mp3, 100 gives w_e.mp3, and 360 gives w_n.mp3 through this first branch.
        if ((direction >= 348.76) || (direction < 11.26)) {
            return "w_n.mp3";
        } else if ((direction >= 11.26) && (direction < 33.76)) {
            return "w_ne.mp3";
        } else if ((direction >= 33.76) && (direction < 56.26)) {
            return "w_ne.mp3";
        } else if ((direction >= 56.26) && (direction < 78.76)) {
            return "w_ne.mp3";
        } else if ((direction >= 78.76) && (direction < 101.26)) {
            return "w_e.mp3";
        } else if ((direction >= 101.26) && (direction < 123.76)) {
            return "w_se.mp3";
        } else if ((direction >= 123.76) && (direction < 146.26)) {
            return "w_se.mp3";
        } else if ((direction >= 146.26) && (direction < 168.76)) {
            return "w_se.mp3";
        } else if ((direction >= 168.76) && (direction < 191.26)) {
            return "w_s.mp3";
        } else if ((direction >= 191.26) && (direction < 213.76)) {
            return "w_sw.mp3";
        } else if ((direction >= 213.76) && (direction < 236.26)) {
            return "w_sw.mp3";
        } else if ((direction >= 236.26) && (direction < 258.76)) {
            return "w_sw.mp3";
        } else if ((direction >= 258.76) && (direction < 281.26)) {
            return "w_w.mp3";
        } else if ((direction >= 281.26) && (direction < 303.76)) {
            return "w_nw.mp3";
        } else if ((direction >= 303.76) && (direction < 326.26)) {
            return "w_nw.mp3";
        } else if ((direction >= 326.26) && (direction < 348.76)) {
            return "w_nw.mp3";
        }
        return "w_n.mp3";
    }

    //根据风速来获取蒲福风级
    public static int getBeaufortScale(float windSpeed) {
        int windLevel = 0;
        // Each band's upper bound is inclusive, so 5 gives level 1 and 5.5 gives level 2. Negative
        // speeds give 0, and NaN fails every test and also stays at 0.
        if (windSpeed < 1) { //0级
            windLevel = 0;
        } else if (windSpeed <= 5) { //1级
            windLevel = 1;
        } else if (windSpeed <= 11) { //2级
            windLevel = 2;
        } else if (windSpeed <= 19) { //3级
            windLevel = 3;
        } else if (windSpeed <= 28) { //4级
            windLevel = 4;
        } else if (windSpeed <= 38) {//5级
            windLevel = 5;
        } else if (windSpeed <= 49) {//6级
            windLevel = 6;
        } else if (windSpeed <= 61) {//7级
            windLevel = 7;
        } else if (windSpeed <= 74) {//8级
            windLevel = 8;
        } else if (windSpeed <= 88) {//9级
            windLevel = 9;
        } else if (windSpeed <= 102) {//10级
            windLevel = 10;
        } else if (windSpeed <= 117) {//11级
            windLevel = 11;
        } else if (windSpeed <= 133) {//12级
            windLevel = 12;
        } else if (windSpeed <= 149) {//13级
            windLevel = 13;
        } else if (windSpeed <= 166) {//14级
            windLevel = 14;
        } else if (windSpeed <= 183) {//15级
            windLevel = 15;
        } else if (windSpeed <= 201) {//16级
            windLevel = 16;
        } else if (windSpeed <= 220) {//17级
            windLevel = 17;
        } else if (windSpeed > 220) {
            // Any speed above 220 becomes 18, one past the last numbered band, which getSpeedFile
            // sends to the over-17 file.
            windLevel = 18;
        }
        return windLevel;
    }
}
