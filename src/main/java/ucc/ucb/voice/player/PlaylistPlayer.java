/*
 * Completion listener that steps through a list of file paths on a single MediaPlayer. Each
 * completion resets the player, moves the index forward, loads and prepares the next path, and
 * registers this listener again. When the list runs out or VoicePlayer has stopped playing, it
 * calls the callback, re-arms FirstPrepareSkipper and stops VoicePlayer with a delayed release.
 * With delayThird set, loading the item at index 3 waits two seconds first.
 */
package ucc.ucb.voice.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import java.io.IOException;
import java.util.List;

import ucc.ucb.voice.download.VoicePlayer;

public class PlaylistPlayer implements MediaPlayer.OnCompletionListener {

    public Context context;

    /**
     * Index of the path now playing; VoicePlayer passes 0.
     */
    public int index = 0;
    public List<String> paths;
    public boolean delayThird;
    public CompletionCallback callback;

    public PlaylistPlayer(Context context, int index, List<String> paths, CompletionCallback callback, boolean delayThird) {
        this.index = index;
        this.paths = paths;
        this.context = context;
        this.callback = callback;
        this.delayThird = delayThird;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        try {
            player.reset();
            // With four paths, completions move the index to 1, 2 and 3; the next moves it to 4,
            // which is not below the size, so the list ends.
            index++;
            if (index < paths.size() && VoicePlayer.getInstance(context).isPlaying()) {
                if (delayThird && index == 3) {
                    // pause for two seconds before the fourth item
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // index is read when the runnable runs; the player was already
                                // reset before the wait.
                                player.setDataSource(paths.get(index));
                                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                player.prepareAsync();
                                player.setOnErrorListener(new ErrorToastListener(context));
                                // skipFirst was cleared by the first item's prepare, so this
                                // skipper starts the player once it is prepared.
                                player.setOnPreparedListener(new FirstPrepareSkipper(paths.get(index)));
                                player.setOnCompletionListener(PlaylistPlayer.this::onCompletion);
                            } catch (IOException e) {
                                e.printStackTrace();
                                finishPlaylist();
                            }
                        }
                    }, 2000);
                } else {
                    player.setDataSource(paths.get(index));
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.prepareAsync();
                    player.setOnErrorListener(new ErrorToastListener(context));
                    player.setOnPreparedListener(new FirstPrepareSkipper(paths.get(index)));
                    player.setOnCompletionListener(PlaylistPlayer.this::onCompletion);
                }
            } else {
                if (callback != null) {
                    callback.onComplete();
                }
                FirstPrepareSkipper.skipFirst = true;
                // Passing true releases this player at once and the looping player 500 ms later.
                VoicePlayer.getInstance(context).stop(true, false);
            }
        } catch (Exception e) {
            // end the playlist so the session does not stall
            finishPlaylist();
        }
    }

    /**
     * Performs the same shutdown as the end-of-list branch, and is used when loading the next item
     * fails.
     */
    private void finishPlaylist() {
        if (callback != null) {
            callback.onComplete();
        }
        FirstPrepareSkipper.skipFirst = true;
        VoicePlayer.getInstance(context).stop(true, false);
    }

}
