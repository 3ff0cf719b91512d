/*
 * Sign-relation result callback that resets the shared AdSession and starts a fresh load when none
 * is loaded. It then sets the reward channel's coin count to the first incentive value found in
 * the bean.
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

public final class SignRelationCallback18 extends Lambda implements Function1 {
   public final CoinTaskFragment fragment;

   public SignRelationCallback18(CoinTaskFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object bean) {
      this.invoke((SignRelationTaskBean)bean);
      return Unit.INSTANCE;
   }

   public final void invoke(SignRelationTaskBean bean) {
      AdSession session = AdSession.INSTANCE;
      // The reset comes before the load check, so isLoaded is read after the reset.
      session.reset();
      if (!session.isLoaded()) {
         session.load();
      }

      // Stays 0 when the bean or any nested part is null or the list is empty, in which case the
      // coin count is set to 0.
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

      // setCoins replaces the count rather than adding to it, unlike the reward-ad callbacks.
      ChannelRegistry.getRewardChannel().setCoins(value);
   }
}
