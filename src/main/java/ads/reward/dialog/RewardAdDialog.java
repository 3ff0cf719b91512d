package ads.reward.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldeza.bridge.ads.IAdsChannel;

import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import com.weldeza.service.listener.AdListener;
import app.coin.task.RewardStatus;
import app.coin.position.AdPosition;
import app.coin.sign.IdRes2;
import app.coin.sign.LayoutRes2;
import app.coin.sign.PrefsHolder;
import app.ui.dialog3.DialogHelper;
import app.timer.CallbackCountdownTimer;
import app.startup3.StringDecoder;
import app.core.feature.common.anim.ViewAnimations;
import app.ui.dialog2.AutoDismissDialog;
import app.ui.dialog2.BaseDialog;
import shared.base.util.thread.HandlerHolder;
import app.ui.toast.ToastCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.core.env.AppContext;

public final class RewardAdDialog extends BaseDialog implements DialogInterface.OnDismissListener {
   public final Context context;
   public AdPosition adPositionType;
   public final Function0<Unit> closeListener;
   public final Function2<Double, String, Unit> ecpmListener;
   public View adView;
   public boolean isAdRequested;
   public boolean isLoading;
   public final boolean needsAdOnDismiss;
   public CallbackCountdownTimer countDownTimer;
   public final Function0<Unit> timeoutRunnable = new Function0<Unit>() {
      public Unit invoke() {
         RewardAdDialog.this.isLoading = false;
         if (!RewardAdDialog.this.hasAdLoaded()) {
            final Context appContext = AppContext.getContext();
            ToastCompat.show(appContext, StringDecoder.decode(""), 0);
         }
         return Unit.INSTANCE;
      }
   };

   public RewardAdDialog(Context context, AdPosition adPositionType, Function0<Unit> closeListener, Function2<? super Double, ? super String, Unit> ecpmListener, boolean needsAdOnDismiss) {
      super(context, inflateView(context), -1, 0, 0, 24, null);
      this.context = context;
      this.adPositionType = adPositionType;
      this.closeListener = closeListener;
      this.ecpmListener = (Function2<Double, String, Unit>) ecpmListener;
      this.needsAdOnDismiss = needsAdOnDismiss;
   }

   private static final android.view.View inflateView(android.content.Context context){
      FrameLayout view = new FrameLayout(context);
      View adView =View.inflate(context, LayoutRes2.dialogRewardAd,view);
      return adView;
   }

   @Override
   public void dismiss() {
      super.dismiss();
      final ImageView closeIcon = this.findViewById(IdRes2.claimImage);
      final ImageView it;
      if (closeIcon != null) {
         it = closeIcon;
         ViewAnimations.stopPulse(it);
      }
      if (this.adPositionType== AdPosition.WALLET_RED_PACKAGE) {
         if (this.needsAdOnDismiss) {
            ChannelRegistry.getAdsChannel().showWalletDismissAd(this.context instanceof Activity ? (Activity)this.context : null, null);
         }
      }

      this.releaseAd();
      CallbackCountdownTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.cancel();
      }
      this.countDownTimer = null;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initViews();
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
   }

   @Override
   public void show() {
      super.show();
      this.reportShow();
   }

   public final void showMessage(final Function0<Unit> dismissListener) {
      AutoDismissDialog autoDismissDialog;
      AutoDismissDialog createdDialog;
      createdDialog = new AutoDismissDialog(this.context, StringDecoder.decode(""), new Function0<Unit>() {
         public Unit invoke() {
            if (dismissListener != null) {
               dismissListener.invoke();
            }
            return Unit.INSTANCE;
         }
      });
      autoDismissDialog = createdDialog;
      autoDismissDialog.show();
   }
   public final void loadAd(final Function2<? super Double, ? super String, Unit> ecpmCallback) {
      if (this.isAdRequested) {
         return;
      }
      this.isAdRequested = true;
      AdListener adListener = new AdListener() {
         @Override
         public void onEcpm(String ecpm, String id) {
            super.onEcpm(ecpm, id);
            ecpmCallback.invoke(ecpm != null ?Double.parseDouble(ecpm) : 0.0, id == null ? "":id);
         }
         @Override
         public void onFailed() {
            super.onFailed();
            RewardAdDialog.this.isAdRequested = false;
         }
         @Override
         public void onClosed() {
            super.onClosed();
            RewardAdDialog.this.isAdRequested = false;
         }

         @Override
         public void onRewarded() {
            super.onRewarded();
            ChannelRegistry.getAdsChannel().notifyRewarded();
            RewardAdDialog.this.attachAdView();
         }

         @Override
         public void onShown() {
            super.onShown();
         }
      };
      switch (this.adPositionType) {
         case WALLET_RED_PACKAGE:
            IAdsChannel walletChannel = ChannelRegistry.getAdsChannel();
            Context walletContext = this.context;
            Activity actvt = walletContext instanceof Activity ? (Activity)walletContext : null;
            walletChannel.loadWalletRewardAd(actvt,adListener);
            break;
         case HOME_POP:
            IAdsChannel homeChannel = ChannelRegistry.getAdsChannel();
            Context homeContext = this.context;
            Activity actvt2 = homeContext instanceof Activity ? (Activity)homeContext : null;
            homeChannel.loadHomePopRewardAd(actvt2,adListener);
            break;
      }
   }

   public final boolean hasAdLoaded() {
      return ChannelRegistry.getAdsChannel().isRewardAdLoaded();
   }
   public final void initViews() {
      this.setCanceledOnTouchOutside(false);
      this.setCancelable(false);
      this.showAdContainer();
      final ImageView claimButton = (ImageView)this.findViewById(IdRes2.claimImage);
      if (claimButton != null) {
         claimButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
               RewardAdDialog.this.claimReward();
            }
         }));
      }
      final ImageView closeBtn = (ImageView)this.findViewById(IdRes2.closeImage);
      if (closeBtn != null) {
         closeBtn.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
               RewardAdDialog.finish$default(RewardAdDialog.this, true, 0.0, null, 6, null);
            }
         }));
      }
      final ImageView countdownBtn = (ImageView)this.findViewById(IdRes2.countdownImage);
      if (countdownBtn != null) {
         countdownBtn.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
               if (ChannelRegistry.getMineChannel().isLoggedIn()) {
                  DialogHelper.INSTANCE.show(RewardAdDialog.this.context, new Function0<Unit>() {
                     public Unit invoke() {
                        RewardAdDialog.this.updateProgress();
                        return Unit.INSTANCE;
                     }
                  });
               } else {
                  final Context context = AppContext.getContext();
                  ToastCompat.show$default(context,StringDecoder.decode(""),0, 4, null);
               }
            }
         }));
      }
      final ImageView claimBtn = (ImageView)this.findViewById(IdRes2.claimImage);
      if (claimBtn != null) {
         ViewAnimations.startPulse$default(claimBtn, 0L, null, 3, null);
      }
      this.updateProgress();
   }
   public final void updateProgress() {
      final int maxTask = PrefsHolder.INSTANCE.getTaskCount();
      int completed = maxTask - RewardStatus.INSTANCE.getLeftCount();
      if(completed > 5){
         completed = 5;
      } else if (completed < 0) {
         completed = 0;
      }
      final int progress = completed * 100 / 5;
      ProgressBar progressBar = (ProgressBar)this.findViewById(IdRes2.rewardProgress);
      if (progressBar != null) {
         progressBar.setProgress(progress);
      }
      TextView progressText = (TextView)this.findViewById(IdRes2.progressLabel);
      if (progressText != null) {
         progressText.setText((CharSequence)(completed + StringDecoder.decode("")));
      }
   }
   public final void reportShow() {
      String event = null;
      switch (this.adPositionType) {
         case HOME_POP:
            event = StringDecoder.decode("");
            break;
         case WALLET_RED_PACKAGE:
            event = StringDecoder.decode("");
            break;
      }
      if(event == null) return;
      EventTracker.track$default(event, null, null, null, null, null, null, null, null, null, null, 2046,null);
   }
   public final void releaseAd() {
      switch (this.adPositionType) {
         case WALLET_RED_PACKAGE:
            ChannelRegistry.getAdsChannel().releaseWalletNativeAd();
            ChannelRegistry.getAdsChannel().releaseWalletRewardAd();
            break;
         case HOME_POP:
            ChannelRegistry.getAdsChannel().releaseHomePopNativeAd();
            ChannelRegistry.getAdsChannel().releaseHomePopRewardAd();
            break;
      }
   }

   public final void showAdContainer() {
      switch (this.adPositionType) {
         case WALLET_RED_PACKAGE:
            ChannelRegistry.getAdsChannel().showWalletNativeAd((FrameLayout)this.findViewById(IdRes2.adFrame), null);
            break;
         case HOME_POP:
            ChannelRegistry.getAdsChannel().showHomePopNativeAd((FrameLayout)this.findViewById(IdRes2.adFrame), null);
            break;
      }
   }

   public final void attachAdView() {
      if (this.context instanceof Activity) {
         this.adView = ChannelRegistry.getAdsChannel().createAdView(this.context);

         Context activityContext = this.context;
         ChannelRegistry.getAdsChannel().attachAdView(activityContext, (Activity)activityContext, this.adView);
      }
   }
   // Applies the default arguments selected by the bit mask.
   public static void finish$default(RewardAdDialog dialog, boolean game, double adid, String ecpm, int mask, Object marker) {
      if ((mask & 2) != 0) {
         adid = 0.0;
      }

      if ((mask & 4) != 0) {
         ecpm = "";
      }

      dialog.finish(game, adid, ecpm);
   }

   public final void finish(final boolean game, final double adid, final String ecpm) {
      Handler handler = HandlerHolder.INSTANCE.getHandler();
      final Function0<Unit> timeout = this.timeoutRunnable;
      handler.removeCallbacks(() -> {
         timeout.invoke();
      });
      this.dismiss();
      if (!game) {
         Function2<? super Double, ? super String, Unit> listener = this.ecpmListener;
         if (listener != null) {
            listener.invoke(adid,ecpm);
         }
      } else {
         Function0<Unit> closeCallback = this.closeListener;
         if (closeCallback != null) {
            closeCallback.invoke();
         }
      }
   }
   public final void claimReward() {
      CallbackCountdownTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.cancel();
      }
      this.countDownTimer = null;
      final TextView countdownText = (TextView)this.findViewById(IdRes2.countdownLabel);
      if (countdownText != null) {
         countdownText.setVisibility(View.GONE);
      }
      if (!ChannelRegistry.getHomeChannel().canShow(this.context)) {
         return;
      }
      if (!this.isAdRequested) {
         showMessage$default(this, (Function0<Unit>)null, 1, null);
      }
      loadAd(new Function2<Double, String, Unit>() {
         public Unit invoke(Double ecpm,String id) {
            RewardAdDialog.this.finish(false,ecpm,id);
            return Unit.INSTANCE;
         }
      });
   }
   // Applies the default arguments selected by the bit mask.
   public static void showMessage$default(RewardAdDialog dialog, Function0<Unit> dismissListener, int mask, Object marker) {
      if ((mask & 1) != 0) {
         dismissListener = null;
      }
      dialog.showMessage(dismissListener);
   }
}
