/*
 * Returns one queued clip tagged CITY_DEFAULT from the same /normal/region/ folder as the city
 * clip, but with a fixed file name and without reading any weather data.
 */
package app.sound.weather;

import java.util.ArrayList;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import app.weather.voice.VoiceProvider;
import app.weather.voice.VoiceType;
import voice.control.VoiceResource;

/**
 * 当前地理位置
 * @ClassName CurrentRegionSound
 */
public class CurrentRegionSound implements VoiceProvider {
    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        ArrayList<VoiceResource> list = new ArrayList<>();
        String path ="";
        path +="/normal/region/";
        String fileName = path + getFileName(weatherBean);
        VoiceResource res = new VoiceResource(fileName, isQueued(),VoiceType.CITY_DEFAULT.desc);
        list.add(res);
        return list;
    }

    public String getFileName(WeatherBean weatherBean) {
        // The file is the same for every input, unlike the city-code-based name that CitySound
        // builds.
        return  "current_region.mp3";
    }
    public boolean isQueued() {
        return true;
    }
}
