/*
 * Reads and sets the music stream volume through AudioManager. When the service is unavailable, it
 * returns -1 for the current volume and 15 for the maximum.
 */
package app.util.common;

import android.content.Context;
import android.media.AudioManager;

public class AudioVolume {
    //获取当前媒体音量
    public static int getVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return -1;
    }

    //设置当前媒体音量
    public static void setVolume(Context context, int value) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Values at or above the maximum are ignored rather than clamped, so with a maximum of 15
        // a request for 15 changes nothing. Flag 0 shows no volume UI.
        if (audioManager != null && value < getMaxVolume(context)) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
        }
    }

    //获取最大的媒体音量
    public static int getMaxVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 15;
    }
}
