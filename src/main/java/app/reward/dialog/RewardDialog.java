package app.reward.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import com.weldeza.service.listener.AdListener;
import app.coin.task.RewardStatus;
import app.startup3.StringDecoder;
import app.ads.AdManager;
import app.ads.ResId;
import app.ads.ResLayout;
import app.ui.toast.ToastCompat;
import app.ui.dialog2.AutoDismissDialog;
import app.ui.dialog2.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.core.env.AppContext;

public final class RewardDialog extends BaseDialog {
   public final Context context;
   public final Function0<Unit> onDismiss;
   public View bannerView;
   public boolean busy;

   public RewardDialog(Context context, Function0<Unit> onDismiss) {
      super(context, inflateView(context), -1, 0, 0, 24, null);
      this.context = context;
      this.onDismiss = onDismiss;
   }

   private static View inflateView(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      View v = View.inflate(context, ResLayout.REWARD_DIALOG, new FrameLayout(context));
      Intrinsics.checkNotNullExpressionValue(v, StringDecoder.decode(""));
      return v;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setCanceledOnTouchOutside(false);
      this.setCancelable(false);
      this.bindViews();
      ChannelRegistry.getUserChannel().setTime(RewardStatus.INSTANCE.getLeftCount());
      EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
   }

   public final void requestReward(double amount) {
      ChannelRegistry.getBannerChannel().show((Activity) this.context, new AdListener() {
         @Override
         public void onRewarded(String type, String adId) {
            super.onRewarded(type, adId);
            RewardDialog.this.grantReward(amount, adId);
            RewardDialog.this.hideBanner();
         }

         @Override
         public void onLoaded() {
            super.onLoaded();
         }

         @Override
         public void onLoadFailed() {
            super.onLoadFailed();
            Context context = AppContext.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            ToastCompat.show(context, StringDecoder.decode(""), 0);
         }

         @Override
         public void onShown() {
            super.onShown();
            RewardDialog.this.dismissAndCallback();
         }

         @Override
         public void onClosed() {
            super.onClosed();
            RewardDialog.this.loadBanner();
         }

         @Override
         public void onError() {
            super.onError();
            Context context = AppContext.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            ToastCompat.show(context, StringDecoder.decode(""), 0);
         }
      });
   }

   public final void grantReward(double amount, String adId) {
      if (!this.busy) {
         this.busy = true;
         // fetches the two values needed to show the video for this key
         ChannelRegistry.getMineChannel().observeCount(StringDecoder.decode(""), (Function2<Integer, Integer, Unit>) (new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer loginLength, Integer timeWidth) {
               RewardDialog.this.onConfigLoaded(loginLength, timeWidth, amount, adId);
               return Unit.INSTANCE;
            }
         }));
      }
   }

   public final void onConfigLoaded(int loginLength, int timeWidth, double amount, String adId) {
      this.showAd(loginLength, timeWidth, amount, adId);
   }

   public final void showAd(int loginLength, int timeWidth, double amount, String adId) {
      ChannelRegistry.getMineChannel().submitRecord(this.context, loginLength, timeWidth, amount, adId, StringDecoder.decode(""), (Function1<Boolean, Unit>) (new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean success) {
            if (success) {
               ChannelRegistry.getUserChannel().setTime(System.currentTimeMillis());
            }
            RewardDialog.this.busy = false;
            RewardDialog.this.dismissAndCallback();
            return Unit.INSTANCE;
         }
      }));
   }

   public final void dismissAndCallback() {
      this.dismiss();
      if (this.onDismiss != null) {
         this.onDismiss.invoke();
      }

   }

   public final void bindViews() {
      ImageView closeView = (ImageView)this.findViewById(ResId.CLOSE_BUTTON);
      if (closeView != null) {
         closeView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
               RewardDialog this_ = RewardDialog.this;
               Intrinsics.checkNotNullParameter(this_, StringDecoder.decode(""));
               EventTracker.trackClick(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null,
                       null, null, null, null, null, null, null, 131070, null);
               this_.showLoading();
            }
         }));
      }

      FrameLayout rewardButton = (FrameLayout)this.findViewById(ResId.REWARD_BUTTON);
      rewardButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
         public final void onClick(View it) {
            RewardDialog this_ = RewardDialog.this;
            Intrinsics.checkNotNullParameter(this_, StringDecoder.decode(""));
            EventTracker.trackClick(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 131070, null);
            ChannelRegistry.getRewardChannel().showProgress(context, 0.3, (Function1<Dialog, Unit>) (new Function1<Dialog, Unit>() {
               @Override
               public Unit invoke(Dialog dialog) {
                  Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
                  this_.requestReward(0.3);
                  return Unit.INSTANCE;
               }
            }), (Function0<Unit>) (new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  return Unit.INSTANCE;
               }
            }));
         }
      }));
      TextView titleText = (TextView)this.findViewById(ResId.TITLE_TEXT);
      titleText.setTypeface(Typeface.DEFAULT_BOLD);
   }

   public final void showLoading() {
      ImageView closeView = (ImageView)this.findViewById(ResId.CLOSE_BUTTON);
      if (closeView != null) {
         closeView.setEnabled(false);
      }
      closeView = (ImageView)this.findViewById(ResId.CLOSE_BUTTON);
      if (closeView != null) {
         closeView.setClickable(false);
      }

      (new AutoDismissDialog(this.context, null, null, 6, null)).show();
      AdListener listener = new AdListener() {
         @Override
         public void onRewarded(String type, String adName) {
            super.onRewarded(type, adName);
            RewardDialog.this.hideBanner();
         }

         @Override
         public void onLoadFailed() {
            super.onLoadFailed();
            RewardDialog.this.dismissAndCallback();
         }

         @Override
         public void onClosed() {
            super.onClosed();
            RewardDialog.this.dismissAndCallback();
            RewardDialog.this.loadBanner();
         }

         @Override
         public void onError() {
            super.onError();
            RewardDialog.this.dismissAndCallback();
         }
      };
      AdManager adManager = AdManager.INSTANCE;
      Context currentContext = context;
      adManager.showAd(false, (Activity)(currentContext instanceof Activity ? (Activity)currentContext : null), listener);

   }

   public final void hideBanner() {
      if (this.context instanceof Activity) {
         ChannelRegistry.getBannerChannel().detach((Activity) this.context, bannerView);
      }
   }

   public final void loadBanner() {
      if (this.context instanceof Activity) {
         this.bannerView = ChannelRegistry.getBannerChannel().createView(this.context);
         ChannelRegistry.getBannerChannel().attach(this.context, (Activity)this.context, this.bannerView);
      }
   }
}
