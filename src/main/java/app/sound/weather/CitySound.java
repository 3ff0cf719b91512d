/*
 * Names the selected city with one queued CITY-tagged clip from the /normal/region/ folder, chosen
 * by the weather's city code.
 */
package app.sound.weather;

import java.util.ArrayList;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import app.weather.voice.VoiceProvider;
import app.weather.voice.VoiceType;
import voice.control.VoiceResource;

/**
 * 城市
 * @ClassName CitySound
 */
public class CitySound implements VoiceProvider {
    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        ArrayList<VoiceResource> list = new ArrayList<>();
        // The folder is a fixed literal, not derived from the template path that the other weather
        // providers use.
        String path ="";
        path +="/normal/region/";
        String fileName = path + getFileName(weatherBean);
        VoiceResource res = new VoiceResource(fileName, isQueued(),VoiceType.CITY.desc);
        list.add(res);
        return list;
    }

    public String getFileName(WeatherBean weatherBean) {
        // The city code is inserted verbatim, so a code of 123 yields /normal/region/c_123.mp3 in
        // getVoices.
        return "c_" + weatherBean.getCityCode() + ".mp3";
    }
    public boolean isQueued() {
        return true;
    }

}
