package app.reward.dialog2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldeza.bridge.ads.IAdsChannel;

import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import com.weldeza.service.listener.AdListener;
import app.coin.task.RewardStatus;
import app.coin.sign.IdRes2;
import app.coin.sign.LayoutRes2;
import app.coin.sign.PrefsHolder;
import app.ui.dialog3.DialogHelper;
import app.timer.CallbackCountdownTimer;
import app.startup3.StringDecoder;
import app.ui.toast.ToastCompat;
import app.ui.dialog2.AutoDismissDialog;
import app.ui.dialog2.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.core.env.AppContext;

public final class RewardAdDialog extends BaseDialog {
    public final Context context;
    public CallbackCountdownTimer countDownTimer;
    public final Function2<Double, String, Unit> onFailed;
    public final Function0<Unit> onRewarded;
    public View adView;

    private static View createView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        View inflate = View.inflate(context, LayoutRes2.rewardAdDialog, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    public RewardAdDialog(Context context2, int position, Function0<Unit> onDismiss, Function2<? super Double, ? super String, Unit> onRewarded2) {
        super(context2, createView(context2), -1, 0, 0, 24, null);
        this.context = context2;
        this.onRewarded = onDismiss;
        this.onFailed = (Function2<Double, String, Unit>) onRewarded2;
    }

    public static final void access$startAd(RewardAdDialog rewardAdDialog) {
        rewardAdDialog.startAd();
    }

    public static final void setupViews$lambda0(RewardAdDialog rewardAdDialog, View view) {
        Intrinsics.checkNotNullParameter(rewardAdDialog, StringDecoder.decode(""));
        rewardAdDialog.startAd();
    }

    public static final void access$complete(RewardAdDialog rewardAdDialog, boolean isSuccess, double rewardCount, String rewardName) {
        rewardAdDialog.complete(isSuccess, rewardCount, rewardName);
    }

    public static void complete$default(RewardAdDialog rewardAdDialog, boolean z, double d, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            d = 0.0d;
        }
        if ((i & 4) != 0) {
            str = "";
        }
        rewardAdDialog.complete(z, d, str);
    }

    public static final void access$updateProgress(RewardAdDialog rewardAdDialog) {
        rewardAdDialog.updateProgress();
    }

    public static final void setupViews$lambda1(RewardAdDialog rewardAdDialog, View view) {
        Intrinsics.checkNotNullParameter(rewardAdDialog, StringDecoder.decode(""));
        complete$default(rewardAdDialog, true, 0.0d, null, 6, null);
    }

    public static final void access$showAdView(RewardAdDialog rewardAdDialog) {
        rewardAdDialog.showAdView();
    }

    public static final void setupViews$lambda2(RewardAdDialog rewardAdDialog, View view) {
        Intrinsics.checkNotNullParameter(rewardAdDialog, StringDecoder.decode(""));
        if (ChannelRegistry.getMineChannel().isLoggedIn()) {
            DialogHelper.INSTANCE.show(rewardAdDialog.context, () -> {
                access$updateProgress(rewardAdDialog);
                return Unit.INSTANCE;
            });
        } else {
            Context context2 = AppContext.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, StringDecoder.decode(""));
            ToastCompat.show$default(context2, StringDecoder.decode(""), 0, 4, null);
        }
    }

    public static final void access$attachAdView(RewardAdDialog rewardAdDialog) {
        rewardAdDialog.attachAdView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ChannelRegistry.getAdsChannel().hideBanner();
        ChannelRegistry.getAdsChannel().releaseRewardAd();
        ChannelRegistry.getAdsChannel().destroyBanner();
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.countDownTimer = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupViews();
    }

    @Override
    public void show() {
        super.show();
        EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        startCountDown();
    }

    public final void showErrorDialog(Function0<Unit> close) {
        new AutoDismissDialog(this.context, StringDecoder.decode(""), () -> {
            close.invoke();
            return Unit.INSTANCE;
        }).show();
    }

    public final void requestAd(Function2<? super Double, ? super String, Unit> callback) {
        AdListener listener = new AdListener() {
            @Override
            public void onRewarded(String rewardCount, String rewardName) {
                super.onRewarded(rewardCount, rewardName);
                callback.invoke(rewardCount != null ? Double.parseDouble(rewardCount) : 0.0d, rewardName == null ? "" : rewardName);
                RewardAdDialog.access$showAdView(RewardAdDialog.this);
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
            }

            @Override
            public void onAdClick() {
                super.onAdClick();
            }

            @Override
            public void onAdClose() {
                super.onAdClose();
                ChannelRegistry.getAdsChannel().clearRewardAd();
                RewardAdDialog.access$attachAdView(RewardAdDialog.this);
            }

            @Override
            public void onAdError() {
                super.onAdError();
            }
        };
        IAdsChannel adsChannel = ChannelRegistry.getAdsChannel();
        Context context2 = this.context;
        adsChannel.showRewardAd(context2 instanceof Activity ? (Activity) context2 : null, listener);
    }

    public final void complete(boolean isSuccess, double rewardCount, String rewardName) {
        dismiss();
        if (isSuccess) {
            Function0<Unit> action = this.onRewarded;
            if (action != null) {
                action.invoke();
            }
        } else {
            Function2<Double, String, Unit> action2 = this.onFailed;
            if (action2 != null) {
                action2.invoke(Double.valueOf(rewardCount), rewardName);
            }
        }
    }

    public final void startAd() {
        TextView close = (TextView) findViewById(IdRes2.countdownText);
        if (close != null) {
            close.setVisibility(View.GONE);
        }
        CallbackCountdownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.countDownTimer = null;
        if (!ChannelRegistry.getHomeChannel().canShow(this.context)) {
            return;
        }
        requestAd((rewardCount, rewardName) -> {
            Intrinsics.checkNotNullParameter(rewardName, StringDecoder.decode(""));
            access$complete(this, false, rewardCount, rewardName);
            return Unit.INSTANCE;
        });
        showErrorDialog(() -> {
            EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
            ImageView skipButton = (ImageView) findViewById(IdRes2.skipButton);
            if (skipButton != null) {
                skipButton.setVisibility(View.VISIBLE);
            }
            return Unit.INSTANCE;
        });
    }

    public final void startCountDown() {
        CallbackCountdownTimer ua = new CallbackCountdownTimer(6000L, 1000L, millisLeft -> {
            TextView countdownText = (TextView) findViewById(IdRes2.countdownText);
            if (countdownText != null) {
                countdownText.setText(millisLeft + StringDecoder.decode(""));
            }
            return Unit.INSTANCE;
        }, () -> {
            access$startAd(this);
            return Unit.INSTANCE;
        });
        this.countDownTimer = ua;
        if (ua != null) {
            ua.start();
        }
    }

    public final void setupViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        loadBanner();
        ImageView playButton = (ImageView) findViewById(IdRes2.playButton);
        if (playButton != null) {
            playButton.setOnClickListener(v -> setupViews$lambda0(this, v));
        }
        ImageView skipButton = (ImageView) findViewById(IdRes2.skipButton);
        if (skipButton != null) {
            skipButton.setOnClickListener(v -> setupViews$lambda1(this, v));
        }
        ImageView optionButton = (ImageView) findViewById(IdRes2.optionButton);
        if (optionButton != null) {
            optionButton.setOnClickListener(v -> setupViews$lambda2(this, v));
        }
        updateProgress();
    }

    public final void updateProgress() {
        int upNum = PrefsHolder.INSTANCE.getCount() - RewardStatus.INSTANCE.getLeftCount();
        if (upNum > 5) {
            upNum = 5;
        } else if (upNum < 0) {
            upNum = 0;
        }
        int progress = (upNum * 100) / 5;
        ProgressBar progressBar = (ProgressBar) findViewById(IdRes2.progressBar);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        TextView progressText = (TextView) findViewById(IdRes2.progressText);
        if (progressText != null) {
            progressText.setText(upNum + StringDecoder.decode(""));
        }
    }

    public final void showAdView() {
        if (this.context instanceof Activity) {
            ChannelRegistry.getAdsChannel().showAdView((Activity) this.context, this.adView);
        }
    }

    public final void loadBanner() {
        ChannelRegistry.getAdsChannel().loadBanner((ConstraintLayout) findViewById(IdRes2.bannerContainer), null);
    }

    public final void attachAdView() {
        if (this.context instanceof Activity) {
            this.adView = ChannelRegistry.getAdsChannel().createAdView(this.context);
            Context context2;
            ChannelRegistry.getAdsChannel().attachAd(context2 = this.context, (Activity) context2, this.adView);
        }
    }
}
