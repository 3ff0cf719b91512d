/*
 * Mirrors the begin sound for the closing clip. When the schedule's end switch is on, getVoices
 * returns one queued END-tagged resource built from the end folder and a fixed file name;
 * otherwise it returns an empty list.
 */
package app.sound.fixed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import app.weather.voice.VoiceProvider;
import app.weather.voice.VoiceType;
import voice.control.VoiceResource;
import voice.control.schedule.VoiceSchedule;
import voice.control.util.VoicePaths;
import app.core.env.AppContext;

/**
 * @ClassName EndSound
 */
public class EndSound implements VoiceProvider {
    public static String path = "";

    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        ArrayList<VoiceResource> list = new ArrayList<>();
        boolean isOpen = VoiceSchedule.getInstance(AppContext.getContext()).isEndEnabled();
        if (isOpen) {
            String fileName = getPath() + getFileName(weatherBean);
            VoiceResource res = new VoiceResource(fileName, isQueued(), VoiceType.END.desc);
            list.add(res);
        }
        return list;
    }

    public String getFileName(WeatherBean weatherBean) {
        return "end.mp3";
    }

    /**
     * Resolves once: an empty cached path is filled from the schedule's end folder, falling back
     * to the default voice path when that is empty too. Later calls reuse the cached value.
     */
    public final String getPath() {
        if (TextUtils.isEmpty(path)) {
            path = VoiceSchedule.getInstance(AppContext.getContext()).getEndFolder();
            if (TextUtils.isEmpty(path)) {
                path = VoicePaths.getDefaultPath();
            }
        }
        return path;
    }

    public boolean isQueued() {
        return true;
    }


}
