/*
 * Two-argument callback that writes an ecpm value and a rit id into shared Ref holders, replacing
 * whatever they held. The boxed invoke unboxes any Number to double and casts the id to String
 * first.
 */
package app.coin.sign;

import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EcpmRitIdSetter17 extends Lambda implements Function2 {
   public final DoubleRef $ecpm;
   public final ObjectRef<String> $ritId;

   public EcpmRitIdSetter17(DoubleRef ecpm, ObjectRef<String> ritId) {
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
      // The non-null check runs before both writes, so a null id leaves the earlier ecpm and id
      // together untouched.
      Intrinsics.checkNotNullParameter(ritId, StringDecoder.decode("EQ=="));
      this.$ecpm.element = ecpm;
      this.$ritId.element = ritId;
   }
}
