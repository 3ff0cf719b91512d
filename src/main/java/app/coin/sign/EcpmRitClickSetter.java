/*
 * Three-argument callback that copies an ecpm value, a rit id and a click-button index into Ref
 * holders it shares with its creator, so the creator can read the latest values after the callback
 * fires. The boxed invoke unboxes any Number and casts the id to String before delegating.
 */
package app.coin.sign;

import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EcpmRitClickSetter extends Lambda implements Function3 {
   /**
    * Ref holders let this lambda write into variables captured by the code that built it; each
    * call replaces the previous element values.
    */
   public final IntRef $clickBtn;
   public final DoubleRef $ecpm;
   public final ObjectRef<String> $ritId;

   public EcpmRitClickSetter(DoubleRef ecpm, ObjectRef<String> ritId, IntRef clickBtn) {
      super(3);
      this.$ecpm = ecpm;
      this.$ritId = ritId;
      this.$clickBtn = clickBtn;
   }

   @Override
   public Object invoke(Object ecpm, Object ritId, Object clickBtn) {
      this.invoke(((Number)ecpm).doubleValue(), (String)ritId, ((Number)clickBtn).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(double ecpm, String ritId, int clickBtn) {
      // A null rit id throws before any holder is written, so the three values are never left
      // partly updated.
      Intrinsics.checkNotNullParameter(ritId, StringDecoder.decode("EQ=="));
      this.$ecpm.element = ecpm;
      this.$ritId.element = ritId;
      this.$clickBtn.element = clickBtn;
   }
}
