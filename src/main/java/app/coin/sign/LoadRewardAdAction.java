/*
 * No-argument action that requests a reward ad from the reward channel, reading the ecpm and rit
 * id holders when it runs rather than when it is built, so values written into them in between are
 * used. The result goes to ShowRewardCallback, which adds the coins.
 */
package app.coin.sign;

import app.analytics.ChannelRegistry;
import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LoadRewardAdAction extends Lambda implements Function0 {
   public final DoubleRef $ecpm;
   public final ObjectRef<String> $ritId;

   public LoadRewardAdAction(DoubleRef ecpm, ObjectRef<String> ritId) {
      super(0);
      this.$ecpm = ecpm;
      this.$ritId = ritId;
   }

   @Override
   public Object invoke() {
      this.invoke_2();
      return Unit.INSTANCE;
   }

   public final void invoke_2() {
      ChannelRegistry.getRewardChannel().loadRewardAd(StringDecoder.decode("F1c3AzxQKxo8WTAABkQ3"), this.$ecpm.element, this.$ritId.element, ShowRewardCallback.INSTANCE);
   }
}
