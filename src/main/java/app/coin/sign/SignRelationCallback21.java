/*
 * Sign-relation callback that resets AdSession without reloading it, then sets the reward
 * channel's coin count to the first incentive value from the bean, or 0 when none is found. It
 * differs from SignRelationCallback18 only in skipping the load step.
 */
package app.coin.sign;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import app.analytics.ChannelRegistry;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignRelationCallback21 extends Lambda implements Function1 {
   public final CoinTaskFragment fragment;

   public SignRelationCallback21(CoinTaskFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object bean) {
      this.invoke((SignRelationTaskBean)bean);
      return Unit.INSTANCE;
   }

   public final void invoke(SignRelationTaskBean bean) {
      // No isLoaded check or load follows, so the session stays unloaded until other code loads
      // it.
      AdSession.INSTANCE.reset();
      // Example: a bean whose promotion has an empty incentive list makes getOrNull return null,
      // so the coins are set to 0.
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

      ChannelRegistry.getRewardChannel().setCoins(value);
   }
}
