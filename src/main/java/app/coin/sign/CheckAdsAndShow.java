/*
 * No-argument callback that decides, for a CoinTaskFragment, whether to start the sign flow and
 * show an ad or to fall back to a popup bubble. It reads global state from AdSession and
 * ChannelRegistry on every call and keeps none of its own; invoke() delegates to invoke_2 and
 * returns Unit.
 */
package app.coin.sign;

import android.app.Activity;
import android.content.Context;

import com.weldeza.bridge.ads.IAdsChannel;

import app.analytics.ChannelRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckAdsAndShow extends Lambda implements Function0 {
   public final CoinTaskFragment fragment;

   public CheckAdsAndShow(CoinTaskFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      this.invoke_2();
      return Unit.INSTANCE;
   }

   public final void invoke_2() {
      // An ad is shown only when all three hold: ads are enabled, an ad is ready, and the mine
      // channel is logged in.
      if (AdSession.INSTANCE.isEnabled() && AdSession.INSTANCE.isAdReady() && ChannelRegistry.getMineChannel().isLoggedIn()) {
         // The login check repeats the outer one, so inside this branch only sign availability
         // decides whether the sign flow starts before the ad is shown.
         if (ChannelRegistry.getMineChannel().isLoggedIn() && ChannelRegistry.getUserChannel().isSignAvailable()) {
            CoinTaskFragment.startSignFlowStatic(this.fragment);
         }

         IAdsChannel channel = ChannelRegistry.getAdsChannel();
         Context context = this.fragment.getContext();
         // showAd gets the fragment's context cast to Activity, or null when the fragment is
         // detached or its context is not an Activity.
         channel.showAd(context instanceof Activity ? (Activity)context : null, null);
      } else {
         CoinTaskFragment.showPopupBubbleStatic(this.fragment);
         // The bubble is shown in every fallback case; the mine-not-ready handling also runs
         // whenever the user is not logged in, whichever condition failed.
         if (!ChannelRegistry.getMineChannel().isLoggedIn()) {
            CoinTaskFragment.handleMineNotReady(this.fragment);
         }
      }

   }
}
