/*
 * Produces the plain greeting: one queued clip, greetings/hello.mp3 under the template path,
 * tagged GREETINGS_DEFAULT. Unlike the time-based greeting provider, it ignores both the weather
 * data and the clock.
 */
package app.sound.weather;

import android.annotation.SuppressLint;

import java.util.ArrayList;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import app.weather.voice.VoiceProvider;
import app.weather.voice.VoiceType;
import voice.control.VoiceResource;
import voice.control.util.VoicePaths;

/**
 * 问候语Default
 * @ClassName GreetingsDefaultSound
 */
@SuppressLint("LongLogTag")
public class GreetingsDefaultSound implements VoiceProvider {
    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        // 问候语模板路径
        String tPath = VoicePaths.getTemplatePath();

        String path = tPath + "greetings/";
        ArrayList<VoiceResource> list = new ArrayList<>();
        String fileName = path + getFileName(weatherBean);
        VoiceResource res = new VoiceResource(fileName, isQueued(), VoiceType.GREETINGS_DEFAULT.desc);
        list.add(res);
        return list;
    }

    public boolean isQueued() {
        return true;
    }

    public String getFileName(WeatherBean weatherBean) {
        // This is also the file that GreetingsSound returns when no time window matches, so both
        // providers can end up at the same clip.
        return "hello.mp3";
    }
}
