/*
 * Speaks today's low and high temperatures as a fixed sequence of non-queued TEMPERATURE clips.
 * The low gets a lowest label, an optional below-zero clip, the number clip and the degrees clip,
 * and the high repeats those four steps. From 00:00 until sunset the extremes come from the
 * current observation's max and min; after sunset they are scanned from the 24-hour hourly list.
 */
package app.sound.weather;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import app.util.common.DateRange;
import app.weather.voice.VoiceFiles;
import app.weather.voice.VoiceProvider;
import app.weather.voice.VoiceType;
import voice.control.VoiceResource;
import voice.control.util.VoicePaths;

/**
 * @ClassName TemperatureSound
 */
public class TemperatureSound implements VoiceProvider {

    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        String sPath = VoicePaths.getTemplatePath() + "temperature/";

        ArrayList<VoiceResource> list = new ArrayList<>();
        VoiceResource res;

        //根据当前的时间获取不同的最值
        int lowest = 100;
        // lowest and highest start outside any real range at 100 and -273, and they are spoken
        // unchanged if parsing the sunset string throws.
        int highest = -273;

        try{
            String sunsetTime = weatherBean.getCurrent().getAstronomy().getSunset();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date dt = new Date();
            Date currentTime=sdf.parse(sdf.format(dt));
            Date morning =  sdf.parse("00:00");//上午
            Date sunset = sdf.parse(sunsetTime);
            // As in the other providers, the clock time is reparsed through HH:mm, so only hours
            // and minutes are compared against 00:00 and sunset.
            if(DateRange.isInRange(currentTime,morning,sunset))
            {
                highest = (int) weatherBean.getCurrent().getMax();
                lowest = (int) weatherBean.getCurrent().getMin();
            }else{
                //当前时间在夜晚 根据多个小时的时间 取最值
                float max = -273.0F;
                float min = 100.0F;
                // Keeps a running max and min of the hourly temperatures. An empty list leaves max
                // at -273 and min at 100.
                for (int i = 0; i < weatherBean.getHour24_wth().size(); i++) {
                    Hour24WthBean hour24WthBean = weatherBean.getHour24_wth().get(i);
                    if (hour24WthBean.getTemp() > max) {
                        max = hour24WthBean.getTemp();
                    }
                    if (hour24WthBean.getTemp() < min) {
                        min = hour24WthBean.getTemp();
                    }
                }
                // The int cast truncates toward zero, so -3.7 becomes -3 and 25.9 becomes 25.
                highest = (int) max; //最高温
                lowest = (int) min; //最低温
            }
        }catch (ParseException e){
            e.printStackTrace();
        }



        //最低气温
        res = new VoiceResource(sPath + "lowest.mp3", isQueued(),VoiceType.TEMPERATURE.desc);
        list.add(res);
        // The sign is voiced as a separate clip before the number, and the negative value itself
        // is still passed to getNumberPath.
        if (lowest < 0) {
            res = new VoiceResource(sPath + "below_zero.mp3", isQueued(),VoiceType.TEMPERATURE.desc);
            list.add(res);
        }
        res = new VoiceResource(VoiceFiles.getNumberPath(lowest), isQueued(),VoiceType.TEMPERATURE.desc);
        list.add(res);
        //摄氏度
        VoiceResource centigrade = new VoiceResource(sPath + "centigrade.mp3", isQueued(),VoiceType.TEMPERATURE.desc);
        // This single centigrade resource is added after both the low and the high, so the same
        // instance appears twice in the list.
        list.add(centigrade);
        //最高气温
        res = new VoiceResource(sPath + "highest.mp3", isQueued(),VoiceType.TEMPERATURE.desc);
        list.add(res);
        if (highest < 0) {
            res = new VoiceResource(sPath + "below_zero.mp3", isQueued(),VoiceType.TEMPERATURE.desc);
            list.add(res);
        }
        res = new VoiceResource(VoiceFiles.getNumberPath(highest), isQueued(),VoiceType.TEMPERATURE.desc);
        list.add(res);
        //摄氏度
        list.add(centigrade);



        return list;
    }

    /**
     * Uses the same flag and tag as the resources built inline in getVoices.
     */
    public final VoiceResource createTemperatureVoice(String fileName) {
        return new VoiceResource(fileName, isQueued(), VoiceType.TEMPERATURE.desc);
    }

    public boolean isQueued() {
        return false;
    }
}
