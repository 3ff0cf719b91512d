package app.timer;

import android.os.CountDownTimer;

public final class PlaceholderCountdownTimer extends CountDownTimer {
    protected PlaceholderCountdownTimer() {
        super(0L, 0L);
    }

    @Override
    public void onFinish() {}

    @Override
    public void onTick(long millisUntilFinished) {}
}
