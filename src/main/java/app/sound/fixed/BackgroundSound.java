/*
 * Builds the single background-music clip for a weather broadcast. getVoices joins the folder from
 * getPath with a fixed file name and wraps the result as one non-queued VoiceResource tagged with
 * desc. The folder is resolved lazily into the shared static path: the schedule's BGM folder is
 * tried first, then the default voice path.
 */
package app.sound.fixed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import app.weather.voice.VoiceProvider;
import voice.control.VoiceResource;
import voice.control.schedule.VoiceSchedule;
import voice.control.util.VoicePaths;
import app.core.env.AppContext;

/**
 * @ClassName BackgroundSound
 */
public class BackgroundSound implements VoiceProvider {
    /**
     * Cached folder shared by every instance. Empty means it has not been resolved yet, and
     * getPath fills it on first use.
     */
    public static String path = "";
    public static String desc = "BGM";

    @Override
    public ArrayList<VoiceResource> getVoices(WeatherBean weatherBean) {
        ArrayList<VoiceResource> list = new ArrayList<>();
        String fileName = getPath() + getFileName(weatherBean);
        VoiceResource res = new VoiceResource(fileName, isQueued(), desc);
        list.add(res);
        return list;
    }

    public String getFileName(WeatherBean weatherBean) {
        return "bgm.mp3";
    }

    public final String getPath() {
        if (TextUtils.isEmpty(path)) {
            path = VoiceSchedule.getInstance(AppContext.getContext()).getBgmFolder();
            if (TextUtils.isEmpty(path)) {
                path = VoicePaths.getDefaultPath();
            }
        }
        return path;
    }

    public boolean isQueued() {
        return false;
    }
}
