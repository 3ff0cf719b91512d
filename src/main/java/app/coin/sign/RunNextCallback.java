/*
 * Function0 wrapper that runs an optional follow-up action; with a null onNext, invoking it does
 * nothing, so callers can pass it without checking.
 */
package app.coin.sign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunNextCallback extends Lambda implements Function0 {
   public final Function0<Unit> $onNext;

   public RunNextCallback(Function0<Unit> onNext) {
      super(0);
      this.$onNext = onNext;
   }

   @Override
   public Object invoke() {
      this.invoke_2();
      return Unit.INSTANCE;
   }

   public final void invoke_2() {
      if (this.$onNext != null) {
         this.$onNext.invoke();
      }

   }
}
