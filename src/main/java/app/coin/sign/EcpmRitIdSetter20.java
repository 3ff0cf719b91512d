/*
 * Two-argument callback that records an ecpm value and a rit id in Ref holders shared with its
 * creator. The boxed entry point converts any Number to double and casts the id to String, then
 * delegates.
 */
package app.coin.sign;

import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EcpmRitIdSetter20 extends Lambda implements Function2 {
   public final DoubleRef $ecpm;
   public final ObjectRef<String> $ritId;

   public EcpmRitIdSetter20(DoubleRef ecpm, ObjectRef<String> ritId) {
      super(2);
      this.$ecpm = ecpm;
      this.$ritId = ritId;
   }

   @Override
   public Object invoke(Object ecpm, Object ritId) {
      this.invoke(((Number)ecpm).doubleValue(), (String)ritId);
      return Unit.INSTANCE;
   }

   public final void invoke(double ecpm, String ritId) {
      // Failing on a null id before assignment keeps the two holders consistent, with neither one
      // updated alone.
      Intrinsics.checkNotNullParameter(ritId, StringDecoder.decode("EQ=="));
      this.$ecpm.element = ecpm;
      this.$ritId.element = ritId;
   }
}
