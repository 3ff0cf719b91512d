/*
 * Singleton result callback for a reward ad that does not advance the stage. It takes the coin
 * amount from the first incentive entry of the returned bean, records the same tracking event as
 * RewardClickCallback and adds the coins, with no UI work and no fragment reference.
 */
package app.coin.sign;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RewardClickCallbackAlt extends Lambda implements Function1 {
   /**
    * The class holds no state, so one shared instance serves every load.
    */
   public static final RewardClickCallbackAlt INSTANCE = new RewardClickCallbackAlt();

   public RewardClickCallbackAlt() {
      super(1);
   }

   @Override
   public Object invoke(Object bean) {
      this.invoke((SignRelationTaskBean)bean);
      return Unit.INSTANCE;
   }

   public final void invoke(SignRelationTaskBean bean) {
      // Stays 0 when any link from bean to first incentive item is null or the incentive list is
      // empty.
      int value = 0;
      if (bean != null) {
         SignPromotionBean promotion = bean.getPromotion();
         if (promotion != null) {
            ArrayList incentContents = promotion.getIncentContents();
            if (incentContents != null) {
               IncentContentsItemBean item = (IncentContentsItemBean)CollectionsKt.getOrNull(incentContents, 0);
               if (item != null) {
                  value = item.getValue();
               }
            }
         }
      }

      EventTracker.track(StringDecoder.decode("AVcnAzwBNwEEWBsbC1kz"), null, null, null, null, null, null, null, null, null, null, 2046, null);
      // addCoins runs even when the amount is 0.
      ChannelRegistry.getRewardChannel().addCoins(value);
   }
}
