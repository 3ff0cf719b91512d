/*
 * No-argument action run for a reward click. It logs a tracking event, then loads a reward ad with
 * the shared ecpm and rit id, choosing the callback by comparing the clicked button index with the
 * fragment's current stage. RewardClickCallback advances the stage and animates the coins, while
 * RewardClickCallbackAlt only credits them.
 */
package app.coin.sign;

import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class RewardClickAction extends Lambda implements Function0 {
   public final IntRef $clickBtn;
   public final DoubleRef $ecpm;
   public final ObjectRef<String> $ritId;
   public final CoinTaskFragment fragment;

   public RewardClickAction(IntRef clickBtn, CoinTaskFragment fragment, DoubleRef ecpm, ObjectRef<String> ritId) {
      super(0);
      this.$clickBtn = clickBtn;
      this.fragment = fragment;
      this.$ecpm = ecpm;
      this.$ritId = ritId;
   }

   @Override
   public Object invoke() {
      this.invoke_2();
      return Unit.INSTANCE;
   }

   public final void invoke_2() {
      // The nulls and the 2046 fill a Kotlin default-argument call: only the event name is
      // supplied, and the mask value 2046 sets bits 1 through 10, so the ten parameters after it
      // take their defaults.
      EventTracker.track(StringDecoder.decode("C1kpDTxEIQwTXSM3EVM3HQ9CGxsLWTM="), null, null, null, null, null, null, null, null, null, null, 2046, null);
      // A click beyond the current step advances it; otherwise only the plain reward is granted.
      if (this.$clickBtn.element > CoinTaskFragment.getStage(this.fragment)) {
         // Example: clickBtn 3 at stage 2 takes this branch. The same IntRef is passed on, so the
         // callback reads clickBtn when it runs, not as it was at click time.
         ChannelRegistry.getRewardChannel().loadRewardAd(StringDecoder.decode("F1c3AzwBIAkaRQ=="), this.$ecpm.element, this.$ritId.element, new RewardClickCallback(this.fragment, this.$clickBtn));
      } else {
         // Clicks at or below the stage, for example clickBtn 2 at stage 2, use the shared
         // singleton callback, which holds no fragment.
         ChannelRegistry.getRewardChannel().loadRewardAd(StringDecoder.decode("F1c3AzxQKxo8WTAABkQ3"), this.$ecpm.element, this.$ritId.element, RewardClickCallbackAlt.INSTANCE);
      }

   }
}
