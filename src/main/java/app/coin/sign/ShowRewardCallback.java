/*
 * Stateless singleton callback used by LoadRewardAdAction. It reads the coin amount from the first
 * incentive entry of the returned bean and adds it through the reward channel, and unlike
 * RewardClickCallbackAlt it sends no tracking event.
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

public final class ShowRewardCallback extends Lambda implements Function1 {
   public static final ShowRewardCallback INSTANCE = new ShowRewardCallback();

   public ShowRewardCallback() {
      super(1);
   }

   @Override
   public Object invoke(Object bean) {
      this.invoke((SignRelationTaskBean)bean);
      return Unit.INSTANCE;
   }

   public final void invoke(SignRelationTaskBean bean) {
      // Any missing link (a null bean, promotion or list, or an empty list) leaves the amount at
      // 0.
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

      // Adds to the balance, whereas the SignRelation callbacks call setCoins and replace it.
      ChannelRegistry.getRewardChannel().addCoins(value);
   }
}
