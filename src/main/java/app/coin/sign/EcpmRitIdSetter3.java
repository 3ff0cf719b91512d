/*
 * Two-argument callback that overwrites shared ecpm and rit id Ref holders with the values it
 * receives. The boxed invoke accepts any Number for ecpm and casts the id to String before calling
 * the typed overload.
 */
package app.coin.sign;

import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EcpmRitIdSetter3 extends Lambda implements Function2 {
   public final DoubleRef $ecpm;
   public final ObjectRef<String> $ritId;

   public EcpmRitIdSetter3(DoubleRef ecpm, ObjectRef<String> ritId) {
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
      // A null id throws here, before the writes, so the earlier ecpm and id remain a matching
      // pair.
      Intrinsics.checkNotNullParameter(ritId, StringDecoder.decode("EQ=="));
      this.$ecpm.element = ecpm;
      this.$ritId.element = ritId;
   }
}
