package ucc.ucb.voice.player;

import android.media.MediaPlayer;

public class FirstPrepareSkipper implements MediaPlayer.OnPreparedListener {

    // the first prepared item is not started here; PlaybackKeeper starts it
    public static boolean skipFirst = true;

    public FirstPrepareSkipper(String firstPath) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The flag is static, so it spans players and sessions. It is set back to true whenever
        // playback stops.
        if (skipFirst) {
            skipFirst = false;
        } else {
            mp.start();
        }
    }

}
