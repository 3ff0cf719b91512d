package app.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import com.weldeza.service.listener.AdListener;
import app.coin.sign.IdRes2;
import app.coin.sign.LayoutRes2;
import app.timer.CallbackCountdownTimer;
import app.ui.dialog2.AutoDismissDialog;
import app.ui.dialog2.BaseDialog;
import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CoinRewardDialog extends BaseDialog {

    private static View inflateDialogView(Context context) {
        return View.inflate(context, LayoutRes2.coinRewardLayout, new FrameLayout(context));
    }

    public CallbackCountdownTimer countdownTimer;

    public View contentView;
    public final Function0<Unit> dismissListener;
    public final Function2<Double, String, Unit> ecpmListener;
    public final Context hostContext;

    public CoinRewardDialog(Context context, Function0<Unit> dismissListener, Function2<? super Double, ? super String, Unit> ecpmListener) {
        super(context, inflateDialogView(context), -1, 0, 0, 24, null);
        hostContext = context;
        this.dismissListener = dismissListener;
        this.ecpmListener = (Function2<Double, String, Unit>) ecpmListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ChannelRegistry.getAdChannel().recycle();
        ChannelRegistry.getAdChannel().clearCache();
        CallbackCountdownTimer callbackCountdownTimer = countdownTimer;
        if (callbackCountdownTimer != null) {
            callbackCountdownTimer.cancel();
        }
        countdownTimer = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupViews();
    }

    @Override
    public void show() {
        super.show();
        EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        startCountdown();
    }

    public final void showAutoDismiss(Function0<Unit> callback) {
        AutoDismissDialog autoDismissDialog = new AutoDismissDialog(
                hostContext,
                StringDecoder.decode(""),
                new
                        AutoDismissCallback(callback)
        );
        autoDismissDialog.show();
    }

    public final void complete(boolean closed, double ecpm, String ritId) {
        dismiss();
        if (closed) {
            Function0<Unit> listener = dismissListener;
            if (listener != null) {
                listener.invoke();
            }
        } else {
            Function2<Double, String, Unit> function = ecpmListener;
            if (function != null) {
                function.invoke(ecpm, ritId);
            }
        }
    }

    // Fills in 0.0 for ecpm and "" for ritId when the matching mask bit is set
    public static void complete$default(CoinRewardDialog coinRewardDialog, boolean closed, double ecpm, String ritId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ecpm = 0.0d;
        }
        if ((mask & 4) != 0) {
            ritId = "";
        }
        coinRewardDialog.complete(closed, ecpm, ritId);
    }

    public final void loadAndShowAd() {
        TextView textView = (TextView) findViewById(IdRes2.countdownLabel);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        CallbackCountdownTimer callbackCountdownTimer = countdownTimer;
        if (callbackCountdownTimer != null) {
            callbackCountdownTimer.cancel();
        }
        countdownTimer = null;
        if (!ChannelRegistry.getHomeChannel().canShow(hostContext)) {
            return;
        }

        final class EcpmCallback extends Lambda implements Function2 {
            EcpmCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke(((Number) o).doubleValue(), (String) o1);
                return Unit.INSTANCE;
            }

            public final void invoke(double ecpm, String ritId) {
                dispatchResult(CoinRewardDialog.this, false, ecpm, ritId);
            }
        }
        requestReward(new EcpmCallback());

        if (!isAdLoaded()) {
            final class NoAdFallback extends Lambda implements Function0 {
                NoAdFallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invokeFallback();
                    return Unit.INSTANCE;
                }


                public final void invokeFallback() {
                    if (!checkAdLoaded(CoinRewardDialog.this)) {
                        EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                        ImageView imageView = (ImageView) findViewById(IdRes2.closeButton);
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            showAutoDismiss(new NoAdFallback());
        }
    }

    public final boolean isAdLoaded() {
        return ChannelRegistry.getAdChannel().isReady();
    }

    public final void startCountdown() {
        final class CountdownTick extends Lambda implements Function1 {
            CountdownTick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke(((Number) o).longValue());
                return Unit.INSTANCE;
            }

            public final void invoke(long seconds) {
                TextView textView = (TextView) findViewById(IdRes2.countdownLabel);
                if (textView != null) {
                    textView.setText(seconds + StringDecoder.decode(""));
                }
            }
        }
        final class CountdownFinish extends Lambda implements Function0 {
            CountdownFinish() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeTimeout();
                return Unit.INSTANCE;
            }

            public final void invokeTimeout() {
                onTimerFinished(CoinRewardDialog.this);
            }
        }
        CallbackCountdownTimer callbackCountdownTimer = new CallbackCountdownTimer(6000L, 1000L, new CountdownTick(), new CountdownFinish());
        this.countdownTimer = callbackCountdownTimer;
        if (callbackCountdownTimer != null) {
            callbackCountdownTimer.start();
        }
    }

    public final void setupViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initAdContainer();

        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(IdRes2.rewardPanel);
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(v -> {
                EventTracker.trackClick(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, 131070, null);
                CallbackCountdownTimer timer = CoinRewardDialog.this.countdownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                CoinRewardDialog.this.loadAndShowAd();
            });
        }

        ImageView imageView = (ImageView) findViewById(IdRes2.closeButton);
        if (imageView != null) {
            imageView.setOnClickListener(v -> {
                EventTracker.trackClick(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, 131070, null);
                CoinRewardDialog.complete$default(CoinRewardDialog.this, true, 0.0, null, 6, null);
            });
        }
    }

    public static final void dispatchResult(CoinRewardDialog coinRewardDialog, boolean closed, double ecpm, String ritId) {
        coinRewardDialog.complete(closed, ecpm, ritId);
    }

    public static final boolean checkAdLoaded(CoinRewardDialog coinRewardDialog) {
        return coinRewardDialog.isAdLoaded();
    }

    public static final void onRewardGranted(CoinRewardDialog coinRewardDialog) {
        coinRewardDialog.showAd();
    }

    public static final void rebindAd(CoinRewardDialog coinRewardDialog) {
        coinRewardDialog.bindAdView();
    }

    public static final void onTimerFinished(CoinRewardDialog coinRewardDialog) {
        coinRewardDialog.loadAndShowAd();
    }

    public final void showAd() {
        if (hostContext instanceof Activity) {
            ChannelRegistry.getAdChannel().unbindView((Activity) hostContext, contentView);
        }
    }

    public final void requestReward(Function2<? super Double, ? super String, Unit> listener) {
        if (hostContext instanceof Activity) {
            ChannelRegistry.getAdChannel().showRewardAd((Activity) hostContext, new AdListener() {
                @Override
                public void onReward(String ecpm, String ritId) {
                    super.onReward(ecpm, ritId);
                    listener.invoke(ecpm != null ? Double.parseDouble(ecpm) : 0.0d, ritId == null ? "" : ritId);
                    onRewardGranted(CoinRewardDialog.this);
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
                    ChannelRegistry.getAdChannel().hideRewardAd();
                    rebindAd(CoinRewardDialog.this);
                }

                @Override
                public void onAdFail() {
                    super.onAdFail();
                }
            });
        }
    }

    public final void initAdContainer() {
        FrameLayout frameLayout = (FrameLayout) findViewById(IdRes2.adContainer);
        if (frameLayout != null) {
            ChannelRegistry.getAdChannel().attachLayout(frameLayout, new AdListener() {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                }
            });
        }
    }

    public final void bindAdView() {
        if (hostContext instanceof Activity) {
            contentView = ChannelRegistry.getAdChannel().createAdView(hostContext);
            ChannelRegistry.getAdChannel().bindView(hostContext, (Activity) hostContext, contentView);
        }
    }
}
