/*
 * Two-argument callback that stores an ecpm value and a rit id into shared DoubleRef and ObjectRef
 * holders for its creator to read later. The boxed invoke converts any Number to double and casts
 * the id before delegating.
 */
package app.coin.sign;

import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EcpmRitIdSetter14 extends Lambda implements Function2 {
   public final DoubleRef $ecpm;
   public final ObjectRef<String> $ritId;

   public EcpmRitIdSetter14(DoubleRef ecpm, ObjectRef<String> ritId) {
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
      // Throws on a null rit id before either holder changes, so the stored ecpm and id always
      // stay paired.
      Intrinsics.checkNotNullParameter(ritId, StringDecoder.decode("EQ=="));
      this.$ecpm.element = ecpm;
      this.$ritId.element = ritId;
   }
}
