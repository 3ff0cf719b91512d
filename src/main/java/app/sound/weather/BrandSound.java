/*
 * Returns one non-queued BRAND-tagged clip whose path is the template path plus the fixed
 * brand/brand.mp3, without reading the weather data.
 */
package app.sound.weather;

import java.util.ArrayList;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import app.weather.voice.VoiceProvider;
import app.weather.voice.VoiceType;
import voice.control.VoiceResource;
import voice.control.util.VoicePaths;

/**
 * @ClassName BrandSound
 */
public class BrandSound implements VoiceProvider {
    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        ArrayList<VoiceResource> list = new ArrayList<>();
        String fileName = VoicePaths.getTemplatePath() + getFileName(weatherBean);
        VoiceResource res = new VoiceResource(fileName, isQueued(), VoiceType.BRAND.desc);
        list.add(res);
        return list;
    }

    public String getFileName(WeatherBean weatherBean) {
        // The weather argument is unused; the folder and file name are joined here rather than in
        // getVoices.
        return "brand"+"/"+"brand.mp3";
    }
    public boolean isQueued() {
        return false;
    }
}
