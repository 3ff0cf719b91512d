package app.reward.dialog2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldeza.bridge.ads.IAdsChannel;

import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.coin.task.RewardStatus;
import com.weldeza.service.listener.AdListener;
import app.startup3.StringDecoder;
import app.coin.sign.IdRes2;
import app.coin.sign.LayoutRes2;
import app.coin.sign.PrefsHolder;
import app.ui.dialog3.DialogHelper;
import app.timer.CallbackCountdownTimer;
import app.ui.toast.ToastCompat;
import app.ui.dialog2.AutoDismissDialog;
import app.ui.dialog2.BaseDialog;
import app.core.env.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 带倒计时和进度条的奖励广告弹框
 */
public final class CoinRewardDialog extends BaseDialog {
    public final Context context;

    public final Function0<Unit> dismissListener;

    public final Function2<Double, String, Unit> ecpmListener;


    public View adContainer;

    public CallbackCountdownTimer timer;


    private static View inflateView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        View view = View.inflate(context, LayoutRes2.coinRewardDialog, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));

        return view;
    }

    public CoinRewardDialog(Context context, int r, Function0<Unit> when, Function2<? super Double, ? super String, Unit> when2) {
        super(context, inflateView(context), -1, 0, 0, 24, null);
        this.context = context;
        this.dismissListener = when;
        this.ecpmListener = (Function2<Double, String, Unit>) when2;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        ChannelRegistry.getAdsChannel().destroyBannerAd();
        ChannelRegistry.getAdsChannel().destroyNativeAd();
        ChannelRegistry.getAdsChannel().destroyRewardAd();
        CallbackCountdownTimer t = this.timer;
        if (t != null) t.cancel();
        this.timer = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
    }

    @Override
    public void show() {
        super.show();
        EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        startCountDown();
    }

    public final void showAutoDismissDialog(Function0<Unit> actionCallback) {
        new AutoDismissDialog(context, StringDecoder.decode(""), new DismissCallback(actionCallback)).show();
    }

    public final void requestAd(Function2<? super Double, ? super String, Unit> function2) {
        AdListener adListener = new AdListener() {
            @Override
            public void onClosed() {
                super.onClosed();
            }

            @Override
            public void onFailed() {
                super.onFailed();
                ChannelRegistry.getAdsChannel().resetRewardAd();
                attachAdView();
            }

            @Override
            public void onLoaded() {
                super.onLoaded();
            }

            @Override
            public void onRewarded(String str, String str2) {
                super.onRewarded(str, str2);
                function2.invoke(str != null ? Double.parseDouble(str) : 0.0d, str2 == null ? "" : str2);
                showAd();
            }

            @Override
            public void onShown() {
                super.onShown();
            }
        };
        IAdsChannel adsChannel = ChannelRegistry.getAdsChannel();
        Context context2 = context;
        adsChannel.loadRewardAd(context2 instanceof Activity ? (Activity) context2 : null, adListener);
    }

    public final void complete(boolean z, double d, String str) {
        dismiss();
        if (z) {
            Function0<Unit> when = dismissListener;
            if (when != null) {
                when.invoke();
            }
        } else {
            Function2<Double, String, Unit> function2 = ecpmListener;
            if (function2 != null) {
                function2.invoke(d, str);
            }
        }
    }

    public final void reloadAd() {
        TextView textView = (TextView) findViewById(IdRes2.countdownText);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        CallbackCountdownTimer t = this.timer;
        if (t != null) t.cancel();
        timer = null;
        if (!ChannelRegistry.getHomeChannel().canShow(context)) {
            return;
        }
        final class EcpmCallback extends Lambda implements Function2 {
            public EcpmCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object object, Object object2) {
                invoke(((Number) object).doubleValue(), (String) object2);
                return Unit.INSTANCE;
            }

            public final void invoke(double ecpm, String str) {
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
                CoinRewardDialog.this.complete(false, ecpm, str);
            }
        }
        requestAd(new EcpmCallback());
        final class CloseButtonAction extends Lambda implements Function0 {
            public CloseButtonAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                showCloseButton();
                return Unit.INSTANCE;
            }

            public final void showCloseButton() {
                EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                ImageView imageView = (ImageView) CoinRewardDialog.this.findViewById(IdRes2.confirmButton);
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }
        showAutoDismissDialog(new CloseButtonAction());
    }

    public final void startCountDown() {
        final class CountdownTick extends Lambda implements Function1 {
            public CountdownTick() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                invoke(((Number) object).longValue());
                return Unit.INSTANCE;
            }

            public final void invoke(long j) {
                TextView textView = (TextView) CoinRewardDialog.this.findViewById(IdRes2.countdownText);
                if (textView != null) {
                    textView.setText(j + StringDecoder.decode(""));
                }
            }
        }
        final class CountdownFinish extends Lambda implements Function0 {
            public CountdownFinish() {
                super(0);
            }

            @Override
            public Object invoke() {
                onFinished();
                return Unit.INSTANCE;
            }

            public final void onFinished() {
                CoinRewardDialog.this.reloadAd();
            }
        }
        CallbackCountdownTimer callbackCountdownTimer = new CallbackCountdownTimer(6000L, 1000L, new CountdownTick(), new CountdownFinish());
        timer = callbackCountdownTimer;
        if (callbackCountdownTimer != null) {
            callbackCountdownTimer.start();
        }
    }

    public final void initViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initAdLayout();
        ImageView imageView = (ImageView) findViewById(IdRes2.playButton);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onReloadClick(this, view));
        }
        ImageView imageView2 = (ImageView) findViewById(IdRes2.confirmButton);
        if (imageView2 != null) {
            imageView2.setOnClickListener(view -> onConfirmClick(this, view));
        }
        ImageView imageView3 = (ImageView) findViewById(IdRes2.refreshButton);
        if (imageView3 != null) {
            imageView3.setOnClickListener(view -> onRewardClick(this, view));
        }
        updateProgress();
    }

    public static final void onReloadClick(CoinRewardDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.reloadAd();
    }

    public static final void onConfirmClick(CoinRewardDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.complete(true, 0.0d, "");
    }

    public static final void onRewardClick(CoinRewardDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        if (ChannelRegistry.getMineChannel().isLoggedIn()) {
            DialogHelper.INSTANCE.show(this$0.context, new ProgressRefreshAction(this$0));
            return;
        }
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        ToastCompat.show(context, StringDecoder.decode(""), 0, 4, null);
    }

    public final void updateProgress() {
        int videoCount = PrefsHolder.INSTANCE.getCount() - RewardStatus.INSTANCE.getLeftCount();
        // 限制在 0..5 之间，进度从 80% 起步
        int videoTimesLimit = videoCount > 5 ? 5 : videoCount < 0 ? 0 : videoCount;
        int i = (videoTimesLimit * 20) / 5 + 80;
        ProgressBar progressBar = (ProgressBar) findViewById(IdRes2.progressBar);
        if (progressBar != null) {
            progressBar.setProgress(i);
        }
        TextView textView = (TextView) findViewById(IdRes2.progressText);
        if (textView != null) {
            textView.setText(i + "%");
        }
    }

    public final void showAd() {
        Context context2 = this.context;
        if (context2 instanceof Activity) {
            ChannelRegistry.getAdsChannel().showNativeAd((Activity) context2, this.adContainer);
        }
    }

    public final void initAdLayout() {
        ChannelRegistry.getAdsChannel().showBannerAd((ConstraintLayout) findViewById(IdRes2.adLayout), null);
    }

    public final void attachAdView() {
        if (this.context instanceof Activity) {
            this.adContainer = ChannelRegistry.getAdsChannel().createNativeAdView(this.context);
            IAdsChannel adsChannel = ChannelRegistry.getAdsChannel();
            Context context2 = this.context;
            adsChannel.renderNativeAd(context2, (Activity) context2, this.adContainer);
        }
    }
}
