package app.reward.dialog.timer;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountdownTimer extends CountDownTimer {
   public final Function1<Long, Unit> tickCallback;
   public final Function0<Unit> finishCallback;

   public CountdownTimer(long totalTime, long intervalTime, Function1<? super Long, Unit> onTick, Function0<Unit> onFinish) {
      super(totalTime, intervalTime);
      this.tickCallback = (Function1)onTick;
      this.finishCallback = onFinish;
   }

   public void onTick(long millisUntilFinished) {
      // seconds within the current minute
      long seconds = millisUntilFinished % 60000 / 1000;
      if (this.tickCallback != null) {
         this.tickCallback.invoke(seconds);
      }

   }

   public void onFinish() {
      if (this.finishCallback != null) {
         this.finishCallback.invoke();
      }

   }
}
