/*
 * Supplies the opening clip of a broadcast, but only when the schedule reports the begin sound as
 * enabled; otherwise getVoices returns an empty list. The clip path is the lazily resolved begin
 * folder plus a fixed file name, tagged with the BEGIN type and queued.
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
 * @ClassName BeginSound
 */
public class BeginSound implements VoiceProvider {
    /**
     * Shared across instances and empty until getPath resolves it. While it stays non-empty,
     * getPath does not ask the schedule again.
     */
    public static String path = "";

    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        ArrayList<VoiceResource> list = new ArrayList<>();
        VoiceSchedule mSchedule = VoiceSchedule.getInstance(AppContext.getContext());
        boolean isOpen = mSchedule.isBeginEnabled();
        if (isOpen) {
            String fileName = getPath() + getFileName(weatherBean);
            VoiceResource res = new VoiceResource(fileName, isQueued(), VoiceType.BEGIN.desc);
            list.add(res);
        }
        return list;
    }

    public String getFileName(WeatherBean weatherBean) {
        return "begin.mp3";
    }

    public final String getPath() {
        if (TextUtils.isEmpty(path)) {
            path = VoiceSchedule.getInstance(AppContext.getContext()).getBeginFolder();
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
