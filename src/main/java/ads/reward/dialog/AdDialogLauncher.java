package ads.reward.dialog;

import android.content.Context;

import app.analytics.ChannelRegistry;
import app.coin.position.AdPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdDialogLauncher {
    public static final AdDialogLauncher INSTANCE = new AdDialogLauncher();

    private AdDialogLauncher() {
    }

    public final void show(
            Context context,
            AdPosition type,
            Function0<Unit> onRewarded,
            Function0<Unit> onDismiss,
            Function0<Unit> onSkipped
    ) {
        ChannelRegistry.getCoinChannel().showCountdown(context, type, onRewarded, onDismiss, onSkipped);
    }

    public final void reset() {
    }

    public final void prepare() {
        ChannelRegistry.getInstance().clearPending();
    }

    public final void destroy() {
        ChannelRegistry.getAdManager().destroy();
    }




    public final void show(
            Context context,
            AdPosition adPositionType,
            Function0<Unit> closeListener,
            Function2<? super Double, ? super String, Unit> ecpmListener,
            Function0<Unit> requestCoinListener,
            Function0<Unit> onCompleteListener,
            boolean isShowAdOnDismissed
    ) {
        RewardAdDialog dialog = new RewardAdDialog(
                context,
                adPositionType,
                closeListener,
                new Function2<Double, String, Unit>() {
                    public Unit invoke(Double ecpm, String id) {
                        if(ecpmListener != null) ecpmListener.invoke(ecpm, id);
                        AdDialogLauncher.INSTANCE.show(context,adPositionType, closeListener,requestCoinListener,onCompleteListener);
                        return Unit.INSTANCE;
                    }
                },
                isShowAdOnDismissed);
        dialog.show();
    }

    // Applies the default arguments selected by the bit mask.
    public static /* synthetic */ void show(
            AdDialogLauncher instance,
            Context context,
            AdPosition adPositionType,
            Function0<Unit> closeListener,
            Function2<? super Double, ? super String, Unit> ecpmListener,
            Function0<Unit> requestCoinListener,
            Function0<Unit> onCompleteListener,
            boolean isShowAdOnDismissed,
            int i, Object object) {
        if ((i & 4) != 0) closeListener = null;
        if ((i & 8) != 0) ecpmListener = null;
        if ((i & 16) != 0) requestCoinListener = null;
        if ((i & 32) != 0) onCompleteListener = null;
        if ((i & 64) != 0) isShowAdOnDismissed = false;
        instance.show(context, adPositionType, closeListener, ecpmListener, requestCoinListener, onCompleteListener, isShowAdOnDismissed);
    }
}
