/*
 * Runs a countdown on the main thread. Each handled message 1 takes intervalMillis off remaining
 * and posts itself again after intervalMillis. Once remaining reaches zero, the listener hides the
 * pop's icon view and starts the pop.
 */
package app.map;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import org.brilaria.template.steptracking.SportPop;

/**
 * Countdown shown on the SportPop before a session starts: message 1 ticks every intervalMillis,
 * and at the end the countdown image goes and the pop starts.
 */
public final class PopCountdown {
    public interface Listener {
        void onCountdownFinish();
    }

    public long millisInFuture = 3000L;
    public long intervalMillis = 1000L;
    /**
     * Takes millisInFuture's value when the object is built, so a later change to millisInFuture
     * does not reset it.
     */
    public long remaining = millisInFuture;
    public final SportPop pop;
    public final Listener listener;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) return;
            remaining -= intervalMillis;
            // With the defaults (3000 ms in 1000 ms ticks), the third handled message brings
            // remaining to 0 and finishes; until then, other message codes are ignored.
            if (remaining <= 0L) {
                listener.onCountdownFinish();
            } else {
                sendMessageDelayed(obtainMessage(1), intervalMillis);
            }
        }
    };

    public PopCountdown(SportPop pop) {
        this.pop = pop;
        this.listener = () -> {
            if (pop.iconView != null) pop.iconView.setVisibility(View.GONE);
            pop.start();
        };
    }
}
