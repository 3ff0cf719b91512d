/*
 * Error listener that shows the play-failed toast for any MediaPlayer error.
 */
package ucc.ucb.voice.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import org.brilaria.leblanc.weather.R;

public class ErrorToastListener implements MediaPlayer.OnErrorListener {

    public Context context;

    public ErrorToastListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ShadowToast.show(Toast.makeText(context, context.getResources().getString(R.string.leblanc_weather_voice_file_play_failed),
            Toast.LENGTH_SHORT));
        // Returning false reports the error as unhandled, so MediaPlayer then calls the completion
        // listener, which moves PlaylistPlayer on or ends the list.
        return false;
    }

}
