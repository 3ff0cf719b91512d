/*
 * Result callback for a reward ad loaded after a click past the current stage. It moves the
 * fragment's stage to the clicked index, marks the click handled, takes the coin amount from the
 * first incentive entry of the returned bean, records an event, credits the coins, and plays the
 * fly animation across three cached views. The stage number comes from the IntRef that
 * RewardClickAction passes in.
 */
package app.coin.sign;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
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
import kotlin.jvm.internal.Ref.IntRef;

public final class RewardClickCallback extends Lambda implements Function1 {
   public final IntRef $clickBtn;
   public final CoinTaskFragment fragment;

   public RewardClickCallback(CoinTaskFragment fragment, IntRef clickBtn) {
      super(1);
      this.fragment = fragment;
      this.$clickBtn = clickBtn;
   }

   @Override
   public Object invoke(Object bean) {
      this.invoke((SignRelationTaskBean)bean);
      return Unit.INSTANCE;
   }

   public final void invoke(SignRelationTaskBean bean) {
      // Stage and handled flag are set before the null checks, so they change even when the bean
      // is null and no coins are found.
      CoinTaskFragment.updateStageStatic(this.fragment, this.$clickBtn.element);
      CoinTaskFragment.setClickHandled(this.fragment, true);
      // Defaults to 0 when the bean, promotion, list or first item is missing; getOrNull returns
      // null for an empty list instead of throwing.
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
      // Called even when value is still 0.
      ChannelRegistry.getRewardChannel().addCoins(value);
      // Views are fetched by id through the fragment's cache, and the animation starts only after
      // the coins have been added.
      CoinTaskFragment.showLottieBubbleHelper(this.fragment, (LottieAnimationView)this.fragment.findViewCached(IdRes2.lavFlyStart), (TextView)this.fragment.findViewCached(IdRes2.tvCoinBalance), (ConstraintLayout)this.fragment.findViewCached(IdRes2.clFlyContainer));
   }
}
