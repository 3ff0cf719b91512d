/*
 * Prepared listener for the looping background track: it starts that track, then two seconds later
 * starts the singleton's playlist player if that player exists and is not already playing.
 */
package ucc.ucb.voice.player;

import android.media.MediaPlayer;
import android.os.Message;

import app.core.env.AppContext;
import ucc.ucb.voice.download.VoicePlayer;
import voice.control.util.ListenerHandler;

public class PlaybackKeeper implements MediaPlayer.OnPreparedListener, ListenerHandler.MessageListener {

    public ListenerHandler handler = new ListenerHandler(this);

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // The player is looked up when the message arrives, so a playlist released during the
            // wait is caught by the null check.
            MediaPlayer player = VoicePlayer.getInstance(AppContext.getContext()).getPlaylistPlayer();
            if (player != null && !player.isPlaying()) {
                player.start();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        // start the voice playlist shortly after the looping track has started
        handler.sendEmptyMessageDelayed(0, 2000);
    }

}
