package app.timer;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackCountdownTimer extends CountDownTimer {

    public final Function1<Long, Unit> tickCallback;
    public final Function0<Unit> finishCallback;

    public CallbackCountdownTimer(long millisInFuture, long countDownInterval, Function1<? super Long, Unit> tickCallback, Function0<Unit> finishCallback) {
        super(millisInFuture, countDownInterval);
        this.tickCallback = (Function1<Long, Unit>) tickCallback;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onFinish() {
        Function0<Unit> callback = finishCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds left within the current minute
        long seconds = (millisUntilFinished % 60000L) / 1000L;
        Function1<Long, Unit> callback = tickCallback;
        if (callback != null) {
            callback.invoke(seconds);
        }
    }
}
