/*
 * Chooses a greeting clip by time of day and returns it as one queued GREETINGS-tagged resource
 * from the template greetings folder. getFileName compares the current clock time against windows
 * bounded by the day's sunrise and sunset strings and the fixed 11:00 and 13:00 marks. The windows
 * are checked in order, so the first match wins. A parse failure, or a time outside every window,
 * yields hello.mp3.
 */
package app.sound.weather;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import app.util.common.DateRange;
import app.weather.voice.VoiceProvider;
import app.weather.voice.VoiceType;
import voice.control.VoiceResource;
import voice.control.util.VoicePaths;

/**
 * 问候语
 * @ClassName GreetingsSound
 */
@SuppressLint("LongLogTag")
public class GreetingsSound implements VoiceProvider {
    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        // 问候语模板路径
        String tPath = VoicePaths.getTemplatePath();

        String path = tPath + "greetings/";
        ArrayList<VoiceResource> list = new ArrayList<>();
        String fileName = path + getFileName(weatherBean);
        VoiceResource res = new VoiceResource(fileName, isQueued(), VoiceType.GREETINGS.desc);
        list.add(res);
        return list;
    }

    public boolean isQueued() {
        return true;
    }

    public String getFileName(WeatherBean weatherBean) {

        try{
            //根据当前的时间获取不同的问候语
            String sunriseTime = weatherBean.getCurrent().getAstronomy().getSunrise();
            String sunsetTime = weatherBean.getCurrent().getAstronomy().getSunset();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date dt = new Date();
            // Formatting and then reparsing with HH:mm drops the date. The current time therefore
            // lies on the same base day as the parsed sunrise, sunset and fixed marks, and only
            // hours and minutes are compared.
            Date currentTime = sdf.parse(sdf.format(dt));
            //日出、日落
            if(DateRange.isInRange(currentTime,sdf.parse(sunriseTime),sdf.parse("11:00"))){//日出时间-上午11:00  现在是早晨
                return "good_morning.mp3";
            }else if(DateRange.isInRange(currentTime,sdf.parse("11:00"),sdf.parse("13:00"))){//11:00-13:00 现在是中午
                return "good_noon.mp3";
            }else if(DateRange.isInRange(currentTime,sdf.parse("13:00"),sdf.parse(sunsetTime))){// 13:00-日落时间  现在是下午
                return "good_afternoon.mp3";
            }else if(DateRange.isInRange(currentTime,sdf.parse(sunsetTime),sdf.parse("24:00"))){//日落时间-24:00  现在是晚上
                return "good_evening.mp3";
            }else if (DateRange.isInRange(currentTime,sdf.parse("00:00"),sdf.parse(sunriseTime))){//      0:00-日出时间 现在是晚上
                return "good_evening.mp3";
            }else{//默认
                return "hello.mp3";
            }
        }catch (ParseException e){
            e.printStackTrace();
        }

        return "hello.mp3";
    }
}
