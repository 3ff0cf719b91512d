/*
 * Chooses one time-of-day audio prompt for the weather voice output, based on where the current
 * clock time falls against the forecast's sunrise and sunset. getVoices joins the time_interval
 * template folder with the name that getIntervalFile returns and wraps it in a single
 * non-repeatable resource of the time-interval type. getIntervalFile compares times of day only,
 * using isInRange, which excludes both ends of each interval.
 */
package app.sound.weather;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import voice.control.VoiceResource;
import app.weather.voice.VoiceProvider;
import app.weather.voice.VoiceType;
import voice.control.util.VoicePaths;

/**
 * Description: 时间区间提示音
 **/
@SuppressLint("LongLogTag")
public class TimeIntervalSound implements VoiceProvider {
    // 根据当前时间来判断属于哪个区间，例如 :
    // 1、日出之前；2、日出至日落；3、日落至 24 点
    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        String path = VoicePaths.getTemplatePath() + "time_interval/";
        ArrayList<VoiceResource> voiceResources = new ArrayList<>();
        //时间提示音
        String intervalFile = getIntervalFile(weatherBean);
        String intervalPath = path + intervalFile;
        voiceResources.add(new VoiceResource(intervalPath, isRepeatable(), VoiceType.TIME_INTERVAL.desc));
        return voiceResources;
    }

    public boolean isRepeatable() {
        return false;
    }

    /**
     * 根据时间来判断属于哪个区间
     *
     * @param weatherBean 天气实体
     * @return 对应的音频区间
     */
    public String getIntervalFile(WeatherBean weatherBean) {
        try {
            String sunrise = weatherBean.getCurrent().getAstronomy().getSunrise();
            String sunset = weatherBean.getCurrent().getAstronomy().getSunset();
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String format = formatter.format(new Date());
            // Formatting and then reparsing drops the date and the seconds, so now sits on the
            // same base day as the parsed sunrise and sunset and the comparisons are by time of
            // day alone.
            Date now = formatter.parse(format);

            //日出之前
            Date start = formatter.parse("00:00");
            Date end = formatter.parse(sunrise);
            if (isInRange(now, start, end)) {
                return "beforedawntoday.mp3";
            }
            //日出至日落
            start = formatter.parse(sunrise);
            end = formatter.parse(sunset);
            if (isInRange(now, start, end)) {
                return "daytonight.mp3";
            }
            //日落至 24 点
            start = formatter.parse(sunset);
            // SimpleDateFormat is lenient by default, so "24:00" rolls over to midnight of the
            // next day and lies after every time on the base day.
            end = formatter.parse("24:00");
            if (isInRange(now, start, end)) {
                return "tonighttotomorrow.mp3";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached when now equals a boundary or a time fails to parse; for example, with sunrise
        // "06:00", at 06:00 no open interval contains now and the day prompt is used.
        return "daytonight.mp3";
    }

    //判断时间是否在区间内（不含端点）
    public static boolean isInRange(Date now, Date start, Date end) {
        Calendar nowTime = Calendar.getInstance();
        nowTime.setTime(now);

        Calendar startTime = Calendar.getInstance();
        startTime.setTime(start);

        Calendar endTime = Calendar.getInstance();
        endTime.setTime(end);

        return (nowTime.after(startTime) && nowTime.before(endTime));
    }
}
