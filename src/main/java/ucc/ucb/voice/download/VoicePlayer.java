/*
 * Singleton that plays a looping background track together with a voice playlist, both on the
 * music stream. play checks the DownloadState, creates or reuses two MediaPlayers, wires the
 * playlist player to FirstPrepareSkipper, ErrorToastListener and PlaylistPlayer, may raise the
 * volume, and prepares both asynchronously. PlaybackKeeper starts the background track once it is
 * prepared and starts the playlist player two seconds later. Stopping restores the volume,
 * releases the playlist player at once, and releases the looping player through a handler message,
 * either at once or after 500 ms. PlaylistPlayer calls stop itself when the list ends.
 */
package ucc.ucb.voice.download;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.ArrayList;

import org.brilaria.leblanc.weather.R;

import app.util.common.AudioVolume;
import voice.control.VoiceResource;
import voice.control.util.FeatureFlags;
import voice.control.util.ListenerHandler;
import ucc.ucb.voice.player.CompletionCallback;
import ucc.ucb.voice.player.ErrorToastListener;
import ucc.ucb.voice.player.FirstPrepareSkipper;
import ucc.ucb.voice.player.PlaybackKeeper;
import ucc.ucb.voice.player.PlaylistPlayer;

public class VoicePlayer implements ListenerHandler.MessageListener {

    /**
     * Volume read at the last play and put back by restoreVolume; -1 is treated as having no
     * reading.
     */
    public int savedVolume;
    /**
     * Half of the maximum volume, recomputed on each play.
     */
    public int targetVolume;

    public Context context;
    public String currentKey;
    public boolean playing;
    public MediaPlayer loopPlayer;
    public MediaPlayer playlistPlayer;

    /**
     * Created lazily with double-checked locking and built from the application context.
     */
    public static VoicePlayer instance;

    public ListenerHandler handler;

    public VoicePlayer(Context context) {
        this.context = context;
        this.handler = new ListenerHandler(this);
    }

    public static VoicePlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (VoicePlayer.class) {
                if (instance == null) {
                    instance = new VoicePlayer(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 0 is sent by releasePlaylist and releases the looping player.
        if (msg.what == 0) {
            if (loopPlayer != null) {
                loopPlayer.stop();
                loopPlayer.release();
                loopPlayer = null;
            }
        }
    }

    public MediaPlayer getPlaylistPlayer() {
        return playlistPlayer;
    }

    public void play(String skeyword, DownloadState lastState, CompletionCallback callback) {
        this.currentKey = skeyword;
        // Plays only if the background path is non-empty and the voice list is non-empty;
        // otherwise a downloading tip is shown unless the feature flag is on.
        if (lastState != null && lastState.getBackground() != null && !TextUtils.isEmpty(lastState.getBackground().getPath()) && lastState.getVoices() != null && !lastState.getVoices().isEmpty()) {
            // Cancels a delayed release left by an earlier stop, which would otherwise destroy the
            // looping player that is about to be reused.
            handler.removeMessages(0);
            if (loopPlayer == null) {
                loopPlayer = new MediaPlayer();
            }
            if (playlistPlayer == null) {
                playlistPlayer = new MediaPlayer();
            }
            try {
                ArrayList<String> filePaths = new ArrayList<>();
                for (VoiceResource resource : lastState.getVoices()) {
                    filePaths.add(resource.getPath());
                }

                playlistPlayer.reset();
                playlistPlayer.setScreenOnWhilePlaying(true);
                // Only the first path is loaded here; PlaylistPlayer, starting from index 0, loads
                // each later path when the previous one completes.
                playlistPlayer.setDataSource(filePaths.get(0));
                playlistPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                playlistPlayer.setOnPreparedListener(new FirstPrepareSkipper(filePaths.get(0)));
                playlistPlayer.setOnErrorListener(new ErrorToastListener(context));
                playlistPlayer.setOnCompletionListener(new PlaylistPlayer(context, 0, filePaths, callback, lastState.nightContinuous));
                int maxVolume = AudioVolume.getMaxVolume(context);
                int volume = AudioVolume.getVolume(context);
                savedVolume = volume;
                // With a maximum of 15, the target is 7; a volume of 4 is below 4.5 and is raised
                // to 7, while a volume of 5 is left as it is.
                targetVolume = (int) (maxVolume * 0.5F);
                // raise a volume below 30% of the maximum to half of it
                if (volume != -1 && volume < maxVolume * 0.3F) {
                    AudioVolume.setVolume(context, targetVolume);
                }
                loopPlayer.reset();
                loopPlayer.setScreenOnWhilePlaying(true);
                loopPlayer.setDataSource(lastState.getBackground().getPath());
                loopPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                loopPlayer.setLooping(true);
                loopPlayer.setOnPreparedListener(new PlaybackKeeper());
                // Neither player is started here: the playlist's first prepare is skipped while
                // skipFirst is true, and PlaybackKeeper starts both players.
                playlistPlayer.prepareAsync();
                loopPlayer.prepareAsync();
                playing = true;
            } catch (Exception e) {
                ShadowToast.show(Toast.makeText(context, context.getResources().getString(R.string.leblanc_weather_voice_file_play_failed), Toast.LENGTH_SHORT));
                // Any setup failure ends in a full stop, which resets skipFirst, restores the
                // volume and releases both players.
                stopPlayback(false);
            }
        } else {
            if (!FeatureFlags.isEnabled()) {
                ShadowToast.show(Toast.makeText(context, R.string.leblanc_weather_voice_file_downloading_tips, Toast.LENGTH_SHORT));
            }
        }
    }

    public void releasePlaylist(boolean delayed) {
        int delay = delayed ? 500 : 0;
        // the looping player is released through the handler after the delay
        handler.sendEmptyMessageDelayed(0, delay);
        if (playlistPlayer != null) {
            playlistPlayer.stop();
            playlistPlayer.release();
            playlistPlayer = null;
        }
    }

    public void stop(boolean delayed, boolean force) {
        stopPlayback(delayed);
        if (TextUtils.isEmpty(currentKey)) {
            return;
        }
        currentKey = "";
    }

    public void stopPlayback(boolean delayed) {
        // Re-arms the skipper so that the next play's first prepare waits for PlaybackKeeper.
        FirstPrepareSkipper.skipFirst = true;
        this.playing = false;

        restoreVolume();

        releasePlaylist(delayed);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void restoreVolume() {
        // The saved volume is put back only while the volume still equals the target, so a change
        // the user made in between is kept.
        if (savedVolume != -1 && AudioVolume.getVolume(context) == targetVolume) {
            AudioVolume.setVolume(context, savedVolume);
        }
    }

}
